/*
 * Sets the helper's static database path to a fresh folder before each test; TemporaryFolder
 * deletes the folder afterwards.
 */
package app.joke;

import org.junit.rules.TemporaryFolder;

/** Keeps the joke database in a temporary folder for one test. */
public class TemporaryDatabase extends TemporaryFolder {
	@Override
	protected void before() throws Throwable {
		super.before();
		JokeDatabaseHelper.databasePath = getRoot() + "/";
	}
}
