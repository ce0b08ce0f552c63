/*
 * Lists joke texts from the tb_content table through a JokeDatabaseHelper, loads more rows each
 * time scrolling stops at the end of the list, and filters the rows through a search box. One
 * shared Cursor holds the read position. loadInitialItems opens that cursor and takes the first
 * rows, and loadMore keeps reading from it after a five-second delay. queryItems closes the cursor
 * and opens a filtered one, so later paging continues through the search results. The items list
 * feeds ItemAdapter, and onDestroy cancels pending loads before closing the cursor and the helper.
 */
package loadlistview;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import ads.BannerAdHelper;
import app.joke.JokeDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import kaixin2.ydxiaoshuo3.R;

public class Listviewactivity extends Activity {
    /**
     * Last visible list position, refreshed on every scroll callback.
     */
    public int lastVisibleIndex;

    public ListView listView;
    public ItemAdapter adapter;

    public List<String> items;
    public View footer;
    public TextView loadingText;
    public LayoutInflater inflater;
    public Button searchButton;
    public SearchView searchView;
    public JokeDatabaseHelper dbHelper;
    public Cursor cursor;
    /**
     * Start of the label range in queryItems; its labels begin at pageOffset + 1.
     */
    public int pageOffset = 0;
    /**
     * The Handler is created along with the activity, so posted loads run on the main looper,
     * where views and the adapter may be touched.
     */
    public Handler handler = new Handler();
    /**
     * Records whether the search view is shown; the search button flips it.
     */
    public boolean searchVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_activity);
        
         // This must run before the adapter is created and set, because ItemAdapter reads items.
         // It also opens the cursor and helper that loadMore and queryItems use.
         loadInitialItems();
        inflater = LayoutInflater.from(this);
        listView = this.findViewById(R.id.lv);
        adapter = new ItemAdapter();
        footer = inflater.inflate(R.layout.footer, null);
        loadingText = footer.findViewById(R.id.loading);
        listView.addFooterView(footer);//添加底部视图  必须在setAdapter前
        listView.setAdapter(adapter);
        //添加滚动监听
        searchButton = findViewById(R.id.btn_search);
        searchView = findViewById(R.id.srv1);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // view.getCount() includes the footer, so this fires when scrolling stops with the
                // loading footer in view. Each such stop schedules another load.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadMoreDelayed();
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchVisible == false) {
                    searchView.setVisibility(View.VISIBLE);
                    searchVisible = true;
                } else {

                    searchView.setVisibility(View.GONE);
                    searchVisible = false;
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each change in the text rebuilds items from a fresh LIKE query, and the adapter
                // is then told to redraw.
                queryItems(newText);
                adapter.notifyDataSetChanged();

                
                return false;
            }
        });
        
        RelativeLayout bannerLayout = findViewById(R.id.showBannerButton);
		
        BannerAdHelper bannerAdHelper = new BannerAdHelper(this);
        
        bannerAdHelper.showBanner(bannerLayout);
    }

    public class ItemAdapter extends BaseAdapter {

        public int getCount() {
            // The footer is not counted here, so loadMore's numbering sees only the text rows.
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then recycled. The TextView is cached in a ViewHolder
            // tag, so a reused row skips findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list, parent, false);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(items.get(position));

            return convertView;
        }

        public class ViewHolder {
            public TextView text;
        }

    }

    public void loadMore() {
        // Numbering continues from the current size. With 19 rows shown, the next labels are 20
        // through 39, one for each row the cursor still has. Once the cursor is exhausted, nothing
        // is added.
        int count = adapter.getCount();
        for (int i = count + 1; i < count + 21; i++) {
            if (cursor.moveToNext()) {
                items.add(" " + i + "\ufffd\ufffd" + cursor.getString(cursor.getColumnIndex("content")));
            }

        }
    }

    /**
     * Shows the loading text at once. After 5000 ms it appends the next rows, hides the text and
     * tells the adapter to redraw.
     */
    public void loadMoreDelayed() {
        loadingText.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            public void run() {
                loadMore();
                loadingText.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }, 5000);
    }

    public final void queryItems(String text) {
        // The list is replaced rather than cleared. The adapter reads the items field on each
        // call, so it picks up the new list once it is notified.
        items = new ArrayList<String>();
        //构建查询信息
        cursor.close();
        dbHelper.close();
        dbHelper = new JokeDatabaseHelper(getApplicationContext());
        // The search text is passed as a bound argument wrapped in % signs, so it matches anywhere
        // inside content.
        cursor = dbHelper.getReadableDatabase().query("tb_content",
                new String[]{"content"},
                "content like ? ",
                new String[]{"%" + text + "%"},
                null, null, null);
        // Reads up to 20 matches; with pageOffset at 0 they are labelled 1 to 20.
        for (int i = pageOffset; i < pageOffset + 20; i++) {
            if (cursor.moveToNext()) {
                items.add(" " + (i + 1) + "\ufffd\ufffd" + cursor.getString(cursor.getColumnIndex("content")));
            }

        }
    }

    public final void loadInitialItems() {
        items = new ArrayList<String>();
        dbHelper = new JokeDatabaseHelper(getApplicationContext());
        int i;
        cursor = dbHelper.getReadableDatabase().query("tb_content", new String[]{"content"}, null, null, null, null, null);
        // i runs from 1 to 19, so at most 19 rows are read, labelled 1、 to 19、.
        for (i = 1; i < 20; i++) {

            if (cursor.moveToNext()) {
                items.add(i + "、" + cursor.getString(cursor.getColumnIndex("content")));
            }

        }

    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed loads are removed first, so none of them can run loadMore against the
        // cursor closed below.
        handler.removeCallbacksAndMessages(null);
        cursor.close();
        dbHelper.close();
    }

}
