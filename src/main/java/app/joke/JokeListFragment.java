/*
 * Shows the joke category menu: sixteen image-and-label rows from getData, a favourites button and
 * a banner container. Tapping a row starts ContentActivity with a 1-based category number in the
 * "index" extra. The favourites button starts CContentActivity. Both are started for a result and
 * use the same left-slide transition. A SimpleAdapter binds each row map to the row layout's image
 * and text views.
 */
package app.joke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.BannerAdHelper;

import kaixin2.ydxiaoshuo3.CContentActivity;
import kaixin2.ydxiaoshuo3.ContentActivity;
import kaixin2.ydxiaoshuo3.R;

// 笑话分类列表页面
public class JokeListFragment extends Fragment {

	public View rootView;
	public Button favoriteButton;
	/**
	 * Sixteen images, one per row built in getData. Entry i pairs with row i.
	 */
	public int[] images = { R.drawable.funny1, R.drawable.funny2, R.drawable.funny3, R.drawable.funny4, R.drawable.funny5,
			R.drawable.funny6, R.drawable.funny7, R.drawable.funny8, R.drawable.funny9, R.drawable.funny10,
			R.drawable.funny11, R.drawable.funny12, R.drawable.funny13, R.drawable.funny14, R.drawable.funny15,
			R.drawable.funny16 };
	/**
	 * Static, so all instances share it. Only slot 0 is written in this class.
	 */
	public static String[] tags = new String[9];
	/**
	 * The 1-based number of the last tapped row; 0 until a row is tapped.
	 */
	public int selectedIndex = 0;

	/**
	 * Builds a new list on every call, in display order. Each map's "img" and "info" keys must
	 * match the from-keys passed to the SimpleAdapter in onCreateView.
	 */
	public final List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> map = new HashMap<>();
		map.put("img", images[0]);
		map.put("info", "民间笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[1]);
		map.put("info", "愚人笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[2]);
		map.put("info", "囧事笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[3]);
		map.put("info", "极品笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[4]);
		map.put("info", "趣味笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[5]);
		map.put("info", "二货笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[6]);
		map.put("info", "逗比笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[7]);
		map.put("info", "经典笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[8]);
		map.put("info", "幽默笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[9]);
		map.put("info", "整人笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[10]);
		map.put("info", "无厘笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[11]);
		map.put("info", "综合笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[12]);
		map.put("info", "成人笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[13]);
		map.put("info", "特色笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[14]);
		map.put("info", "经典笑话");
		list.add(map);

		map = new HashMap<>();
		map.put("img", images[15]);
		map.put("info", "休闲笑话");
		list.add(map);
		return list;
	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.main_listview, container, false);
		List<Map<String, Object>> listItems = getData();
		// Keys and view ids pair by position: "img" fills the image view and "info" fills the text
		// view.
		String[] listItemsKeys = new String[] { "img", "info" };
		int[] listItemResID = new int[] { R.id.img, R.id.info };
		tags[0] = "abc";
		SimpleAdapter adapter = new SimpleAdapter(getActivity(), listItems, R.layout.main_list, listItemsKeys, listItemResID);
		final ListView listView = rootView.findViewById(R.id.wpHmView);
		favoriteButton = rootView.findViewById(R.id.btn_favorite);
		favoriteButton.setOnClickListener(v -> {
			Intent intent = new Intent(JokeListFragment.this.getActivity(), CContentActivity.class);
			// Request code 1 marks the favourites screen. The category screen uses 0.
			startActivityForResult(intent, 1);
			// Called right after the start call so the slide animation applies to that launch.
			JokeListFragment.this.getActivity().overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
		});
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) -> {
			Bundle bundle = new Bundle();
			// 点击了标题，设置选中的标题索引
			selectedIndex = position + 1;
			// The list position is zero-based, so the first row (position 0) is sent as index 1
			// and the sixteenth as 16.
			bundle.putInt("index", selectedIndex);
			Intent intent = new Intent(JokeListFragment.this.getActivity(), ContentActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
			JokeListFragment.this.getActivity().overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
		});
		RelativeLayout bannerLayout = rootView.findViewById(R.id.showBannerButton);
		// Hands the banner container to BannerAdHelper each time the view is created.
		new BannerAdHelper(getActivity()).showBanner(bannerLayout);
		return rootView;
	}
}
