/*
 * The favourites screen. It loads every joke whose is_favorite is 1 into a numbered list. A button
 * shows or hides a SearchView that narrows the list by content as the query text changes, and
 * tapping a row shares that joke's text through the system chooser. Each query opens and closes
 * its own helper and copies rows into maps. The maps are kept in items so the click listener can
 * find the tapped row by position. onCreate also fills a banner container.
 */
package kaixin2.ydxiaoshuo3;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import app.joke.JokeDatabaseHelper;
import app.joke.RecordAdapter;

import ads.BannerAdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CContentActivity extends Activity implements View.OnClickListener {

	public ListView listView;
	public Cursor cursor;
	public Button searchButton;
	public SearchView searchView;
	public JokeDatabaseHelper dbHelper;
	/**
	 * Tracks whether the search button last showed the SearchView. It starts false, so the first
	 * tap sets it VISIBLE.
	 */
	public boolean searchVisible = false;
	/**
	 * Replaced on every load or filter. It must stay in step with the adapter, because the share
	 * listener indexes it with the clicked position.
	 */
	public List<Map<String, Object>> items;
	public RecordAdapter adapter;

	public CContentActivity() {
		String[] titles = { "蛋糕", "礼物", "邮票", "爱心", "鼠标", "音乐CD" };

		String[] descriptions = { "蛋糕：好好吃。", "礼物：礼轻情重。", "邮票：环游世界。", "爱心：世界都有爱。", "鼠标：反应敏捷。", "音乐CD：酷我音乐。", };
	}

	/**
	 * Runs on every text change, so each keystroke queries the database again and replaces the
	 * adapter. An empty query becomes "%%" and matches any non-null favourite content.
	 */
	public void filterItems(String newText) {
		items = queryFavoritesByKeyword(newText);
		adapter = new RecordAdapter(this, items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_search:
			if (!searchVisible) {
				searchView.setVisibility(View.VISIBLE);
				searchVisible = true;
			}
			else {
				// GONE hides the search box and also gives up the space it took in the layout.
				searchView.setVisibility(View.GONE);
				searchVisible = false;
			}
			break;
		}
	}

	/**
	 * Both query methods read only the first entry.
	 */
	public Integer[] images = { R.drawable.publicite_list_bg_pressed, R.drawable.publicite_list_bg_pressed,
			R.drawable.publicite_list_bg_pressed, R.drawable.publicite_list_bg_pressed, R.drawable.publicite_list_bg_pressed,
			R.drawable.publicite_list_bg_pressed, };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);
		listView = findViewById(R.id.lv_favorite);
		searchButton = findViewById(R.id.btn_search);
		searchView = findViewById(R.id.srv1);

		searchButton.setOnClickListener(this);

		items = queryFavorites();

		adapter = new RecordAdapter(this, items);
		listView.setAdapter(adapter);

		ShareItemClickListener cl = new ShareItemClickListener();
		listView.setOnItemClickListener(cl);

		RelativeLayout bannerLayout = findViewById(R.id.showBannerButton);
		new BannerAdHelper(this).showBanner(bannerLayout);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit handling to the SearchView's default behaviour.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				filterItems(newText);
				return false;
			}
		});
	}

	public class ShareItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Shares the displayed title. From the full list it carries the number prefix, as in "
			// 1、text"; after filtering it is the bare content.
			final String info = (String) items.get(position).get("title");
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "\ufffd\ufffd\ufffd\ufffd");
			intent.putExtra(Intent.EXTRA_TEXT, info);
			startActivity(Intent.createChooser(intent, "\ufffd\ufffd\ufffd\u0777\ufffd\ufffd\ufffd"));
		}
	}

	public final List<Map<String, Object>> queryFavorites() {
		List<Map<String, Object>> results = new ArrayList<>();
		dbHelper = new JokeDatabaseHelper(getApplicationContext());

		cursor = dbHelper.getReadableDatabase().query("tb_content",
				new String[] { "content", "id", "answer", "is_favorite" },
				"is_favorite=?", new String[] { String.valueOf(1) }, null, null, null);

		// Numbering starts at 1 and follows cursor order. No ORDER BY is given, so the order is
		// whatever SQLite returns.
		int cnt = 1;
		while (cursor.moveToNext()) {
			Map<String, Object> m = new HashMap<>();
			m.put("image", images[0]);
			// For content "abc" in the second row, the title becomes " 2、abc".
			m.put("title", " " + cnt + "、" + cursor.getString(cursor.getColumnIndex("content")));
			m.put("info", cursor.getString(cursor.getColumnIndex("answer")));
			m.put("id", cursor.getString(cursor.getColumnIndex("id")));
			m.put("check", cursor.getString(cursor.getColumnIndex("is_favorite")));
			cnt++;
			results.add(m);
		}
		cursor.close();
		dbHelper.close();
		return results;
	}

	/**
	 * Unlike queryFavorites, it adds no number prefix to titles, so the numbering disappears while
	 * a filter is active.
	 */
	public final List<Map<String, Object>> queryFavoritesByKeyword(String key) {
		List<Map<String, Object>> results = new ArrayList<>();
		dbHelper = new JokeDatabaseHelper(getApplicationContext());

		cursor = dbHelper.getReadableDatabase().query("tb_content",
				new String[] { "content", "id", "answer", "is_favorite" },
				"content like ? and is_favorite=?",
				new String[] { "%" + key + "%", String.valueOf(1) }, null, null, null);

		while (cursor.moveToNext()) {
			Map<String, Object> m = new HashMap<>();
			m.put("image", images[0]);
			m.put("title", cursor.getString(cursor.getColumnIndex("content")));
			m.put("info", cursor.getString(cursor.getColumnIndex("answer")));
			m.put("id", cursor.getString(cursor.getColumnIndex("id")));
			m.put("check", cursor.getString(cursor.getColumnIndex("is_favorite")));
			results.add(m);
		}
		cursor.close();
		dbHelper.close();
		return results;
	}
}
