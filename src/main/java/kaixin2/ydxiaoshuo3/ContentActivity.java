/*
 * Lists the jokes of one category from tb_content and marks a tapped one as favorite. onCreate
 * reads the category number, queryCategory fills maps from the database, and RecordAdapter shows
 * them. The click listener then writes is_favorite through the same dbHelper, which queryCategory
 * creates and onDestroy closes. The items list is shared by adapter and listener, so a row's
 * position finds its map.
 */
package kaixin2.ydxiaoshuo3;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.joke.JokeDatabaseHelper;
import app.joke.RecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One category's jokes, the category number coming in the extra "index" (1 to 16). Tapping a
 * joke makes it a favorite.
 */
public class ContentActivity extends Activity {

	public ListView listView;
	public Cursor cursor;
	public JokeDatabaseHelper dbHelper;
	public List<Map<String, Object>> items;
	public RecordAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		listView = findViewById(R.id.lv_content);

		// Without the extra, category 1 is shown.
		items = queryCategory(getIntent().getIntExtra("index", 1));
		adapter = new RecordAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FavoriteItemClickListener());
	}

	public class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			ContentValues values = new ContentValues();
			values.put("is_favorite", 1);
			// The id was read as a string, matching the String[] selection argument, and the
			// update touches only the row with that id.
			dbHelper.getWritableDatabase().update("tb_content", values, "id=?",
					new String[] { (String) items.get(position).get("id") });
			Toast.makeText(ContentActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
		}
	}

	public final List<Map<String, Object>> queryCategory(int index) {
		List<Map<String, Object>> results = new ArrayList<>();
		// Kept in the field because the click listener and onDestroy use this helper after the
		// query.
		dbHelper = new JokeDatabaseHelper(getApplicationContext());

		cursor = dbHelper.getReadableDatabase().query("tb_content",
				new String[] { "content", "id", "answer" },
				"category=?", new String[] { String.valueOf(index) }, null, null, null);

		while (cursor.moveToNext()) {
			Map<String, Object> m = new HashMap<>();
			// Every row gets the same drawable; RecordAdapter shows image and title, and the
			// listener reads id.
			m.put("image", R.drawable.publicite_list_bg_pressed);
			m.put("title", cursor.getString(cursor.getColumnIndex("content")));
			m.put("info", cursor.getString(cursor.getColumnIndex("answer")));
			m.put("id", cursor.getString(cursor.getColumnIndex("id")));
			results.add(m);
		}
		cursor.close();
		return results;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dbHelper.close();
	}
}
