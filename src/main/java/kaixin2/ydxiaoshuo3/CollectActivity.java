/*
 * Lists the content of every joke with is_favorite = 1 through a SimpleAdapter. onCreate reads the
 * rows directly and closes the cursor and the helper before binding the list. The class also
 * inflates the main options menu, finishes the activity when onClick receives the left button, and
 * has a row click listener that reads the tapped item.
 */
package kaixin2.ydxiaoshuo3;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.joke.JokeDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectActivity extends Activity implements View.OnClickListener{

	public ListView listView;
	public Cursor cursor;
	public JokeDatabaseHelper dbHelper;
	/**
	 * Filled in onCreate. The adapter is given this same list object, so rows added to it before
	 * setAdapter are the rows shown.
	 */
	public List<Map<String, String>> items = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);
		listView = findViewById(R.id.lv_favorite);
		dbHelper = new JokeDatabaseHelper(getApplicationContext());
		cursor = dbHelper.getReadableDatabase().query("tb_content", new String[] { "content" },
				"is_favorite=?", new String[] { String.valueOf(1) }, null, null, null);
		// The adapter is built while items is still empty. This works because the loop below fills
		// that same list before setAdapter runs.
		SimpleAdapter adapter = new SimpleAdapter(this, items, R.layout.activity_listview, new String[] { "content" },
				new int[] { R.id.content });
		while (cursor.moveToNext()) {
			Map<String, String> m = new HashMap<>();
			m.put("content", cursor.getString(cursor.getColumnIndex("content")));
			this.items.add(m);
		}
		cursor.close();
		dbHelper.close();
		listView.setAdapter(adapter);

		ItemClickListener cl = new ItemClickListener();
		listView.setOnItemClickListener(cl);
	}


	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}

	public class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// getItemAtPosition returns the row's map, so info holds its string form, for example
			// {content=text}.
			final String info = listView.getItemAtPosition(position)+"";
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed with no further action. Every other item goes to the
		// default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
