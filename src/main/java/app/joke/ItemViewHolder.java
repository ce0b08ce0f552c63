/*
 * A plain holder that pairs one image view with one text view.
 */
package app.joke;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {
	public ImageView icon;
	public TextView title;
}
