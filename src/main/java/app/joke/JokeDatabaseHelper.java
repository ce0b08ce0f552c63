/*
 * Opens a prebuilt SQLite file instead of building a schema. The one-argument constructor copies
 * the asset of the same name to a fixed absolute path, and the open helper opens that full path
 * when a database is requested. onCreate and onUpgrade are empty, so tables and data come only
 * from the copied file. Every other constructor chains down to the four-argument one, which always
 * passes a null cursor factory.
 */
package app.joke;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JokeDatabaseHelper extends SQLiteOpenHelper {
	public static String databasePath = "/data/data/kaixin2.ydxiaoshuo3/databases/";
	public static String databaseName = "source.db";
	public SQLiteDatabase database = null;
	public Context context;

	public JokeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, null, version);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	public synchronized void close() {

		if (this.database != null) {
			this.database.close();
		}
		super.close();
	}

	/**
	 * Copies the database shipped in the assets to databasePath when no file is there yet.
	 */
	public void checkDatabase() throws IOException {
		// An existing file is kept as is. A changed asset therefore reaches a device only after
		// the old file is removed.
		File file = new File(databasePath + databaseName);
		if (file.exists()) {
			return;
		}
		// Creates the parent directory on first run; the FileOutputStream would fail without it.
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(databaseName);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks. try-with-resources closes both streams even if a read or a
			// write throws.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		}
	}

	public JokeDatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public JokeDatabaseHelper(Context context, String name) {
		this(context, name, 1);
	}

	public JokeDatabaseHelper(Context context) {
		this(context, databasePath + databaseName);
		// A failed copy is only printed, so construction still succeeds.
		try {
			checkDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
