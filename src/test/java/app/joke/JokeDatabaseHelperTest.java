/*
 * Checks JokeDatabaseHelper's copy step: into an absent folder it must place the shipped database,
 * and over an existing file it must do nothing.
 */
package app.joke;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JokeDatabaseHelperTest {
	@Rule
	public TemporaryDatabase folder = new TemporaryDatabase();

	@Test
	public void copiesTheShippedDatabaseIntoAMissingFolder() {
		// Overrides the rule's path with a subfolder that does not exist yet, so the helper must
		// create it.
		JokeDatabaseHelper.databasePath = folder.getRoot() + "/data/databases/";
		JokeDatabaseHelper helper = new JokeDatabaseHelper(RuntimeEnvironment.getApplication());
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"select count(*), count(distinct category), sum(is_favorite) from tb_content", null);
		cursor.moveToFirst();
		// The shipped data: 48 jokes across 16 categories, none marked favorite.
		assertEquals(48, cursor.getInt(0));
		assertEquals(16, cursor.getInt(1));
		assertEquals(0, cursor.getInt(2));
		helper.close();
	}

	@Test
	public void leavesAnExistingDatabaseAlone() throws Exception {
		File file = new File(folder.getRoot(), JokeDatabaseHelper.databaseName);
		// Three bytes are no valid database; an unchanged length proves checkDatabase did not copy
		// over it.
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		new JokeDatabaseHelper(RuntimeEnvironment.getApplication()).checkDatabase();
		assertEquals(3, file.length());
	}
}
