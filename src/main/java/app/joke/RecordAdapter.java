/*
 * Adapts a list of maps to rows of the record_item layout. A row is inflated only when no recycled
 * view is offered, and its two views are cached in a tag holder for reuse.
 */
package app.joke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

import kaixin2.ydxiaoshuo3.R;

/**
 * List rows of an icon and a title, from each map's "image" (a drawable id) and "title".
 */
public class RecordAdapter extends BaseAdapter {
	public Activity activity;
	/**
	 * Held by reference, so the caller's later changes show after notifyDataSetChanged.
	 */
	public List<Map<String, Object>> items;

	public RecordAdapter(Activity activity, List<Map<String, Object>> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.record_item, parent, false);
			holder = new ItemViewHolder();
			holder.icon = convertView.findViewById(R.id.icon);
			holder.title = convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		Map<String, Object> item = items.get(position);
		// Every map needs an Integer under "image" and a String under "title"; a missing image
		// throws on unboxing.
		holder.icon.setImageResource((Integer) item.get("image"));
		holder.title.setText((String) item.get("title"));
		return convertView;
	}
}
