/*
 * A label with white 16sp text that carries an integer index. setSelectedState switches it to
 * black text with a drawable below it, loaded through the context kept at construction, and
 * switches it back again.
 */
package app.joke;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import kaixin2.ydxiaoshuo3.R;

public class IndexedTextView extends TextView {
	public int index;
	public Context context;
	public IndexedTextView(Context context) {
		super(context);
		this.context = context;
		initStyle();
	}

	public final void initStyle() {
		this.setTextColor(Color.WHITE);
		this.setTextSize(16.0F);
		this.setPadding(20, 0, 20, 2);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Only state 1 selects. Any other value, including 0 or a negative, restores white text and
	 * clears the bottom drawable.
	 */
	public void setSelectedState(int state) {

		if (state == 1)
		{
			setTextColor(Color.BLACK);
			setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					context.getResources().getDrawable(R.drawable.title_selected));
		}
		else{
			setTextColor(Color.WHITE);
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}
}
