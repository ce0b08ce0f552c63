/*
 * A search screen. Tapping the search image matches the typed text as a substring of joke content
 * in the prebuilt database and shows every match through a RecordAdapter. Each search opens a
 * fresh helper and copies all matching rows into maps. It then closes the cursor and the helper
 * before the list is bound, so the adapter never holds the cursor.
 */
package kaixin2.ydxiaoshuo3;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;

import app.joke.JokeDatabaseHelper;
import app.joke.RecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoCompleteTextViewActivity extends Activity implements View.OnClickListener {

	public AutoCompleteTextView searchEdit;
	public ListView resultList;
	public ImageView searchButton;
	public Cursor cursor;
	public JokeDatabaseHelper dbHelper;
	public List<Map<String,Object>> results;
	public RecordAdapter adapter;


	public final List<Map<String, Object>> queryContent() {
		List<Map<String,Object>> results = new ArrayList<>();
		dbHelper = new JokeDatabaseHelper(getApplicationContext());

		// The typed text is bound as a parameter and wrapped in % on both sides. "cat" matches any
		// content containing cat, and empty input matches every non-null content. A % or _ typed
		// by the user still acts as a wildcard.
		cursor = dbHelper.getReadableDatabase().query("tb_content", new String[] { "content", "id", "is_favorite", "answer"},
				"content like ?", new String[] { "%" + searchEdit.getText().toString() + "%" }, null, null, null);

		while (cursor.moveToNext()) {
			Map<String, Object> m = new HashMap<>();
			// The favourite flag goes under the "detail" key here, while CContentActivity stores
			// it under "check".
			m.put("image", R.drawable.publicite_list_bg_pressed);
			m.put("title",cursor.getString(cursor.getColumnIndex("content")));
			m.put("info",cursor.getString(cursor.getColumnIndex("answer")));
			m.put("id",cursor.getString(cursor.getColumnIndex("id")));
			m.put("detail",cursor.getString(cursor.getColumnIndex("is_favorite")));
			results.add(m);
		}
		cursor.close();
		dbHelper.close();
		return results;
	}

	@Override
	public void onClick(View view) {

		// onCreate registers this listener only on the search image, so this check covers the one
		// click source.
		if (view.getId() == R.id.serch) {
			results = queryContent();
			adapter = new RecordAdapter(this, results);
			resultList.setAdapter(adapter);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.query);
		searchEdit = findViewById(R.id.edit);
		resultList = findViewById(R.id.qureyList);
		searchButton = findViewById(R.id.serch);
		searchButton.setOnClickListener(this);
	}
}
