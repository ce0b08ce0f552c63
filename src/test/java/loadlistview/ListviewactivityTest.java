/*
 * Checks Listviewactivity's paged list and search. It starts with the first 19 jokes and loads 20
 * more five seconds after the list rests at its footer. A search view filters the list by text.
 */
package loadlistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SearchView;

import app.joke.TemporaryDatabase;
import kaixin2.ydxiaoshuo3.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ListviewactivityTest {
	@Rule
	public TemporaryDatabase database = new TemporaryDatabase();

	/** Scrolls the list to its footer and lets it come to rest, as a user's fling does. */
	private static void scrollToFooter(ListView list) {
		// The last position is the footer row, one past the items.
		list.setSelection(list.getCount() - 1);
		ShadowLooper.idleMainLooper();
		for (int state : new int[] { AbsListView.OnScrollListener.SCROLL_STATE_FLING, AbsListView.OnScrollListener.SCROLL_STATE_IDLE }) {
			// setSelection reports no scroll states, so the fling-then-idle pair the listener
			// waits for is sent through AbsListView's non-public method.
			ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange", ClassParameter.from(int.class, state));
		}
	}

	@Test
	public void scrollingToTheFooterLoadsTwentyMoreAfterFiveSeconds() {
		Listviewactivity activity = Robolectric.buildActivity(Listviewactivity.class).setup().get();
		assertEquals(19, activity.items.size());
		assertEquals("1、老王去集市卖鸡蛋，一天只卖出一个。", activity.items.get(0));
		assertTrue(activity.items.get(18).startsWith("19、"));

		scrollToFooter(activity.listView);
		assertEquals(View.VISIBLE, activity.loadingText.getVisibility());
		// At four seconds nothing has loaded; the load lands at five.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(19, activity.items.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(39, activity.items.size());
		// Loaded rows start with a space before their number, unlike the first 19.
		assertTrue(activity.items.get(19).startsWith(" 20"));
		assertTrue(activity.items.get(38).startsWith(" 39"));
		assertEquals(View.GONE, activity.loadingText.getVisibility());
		// 39 items plus the footer row.
		assertEquals(40, activity.listView.getCount());

		scrollToFooter(activity.listView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Only 9 of the 48 remain, so the second load adds 9, not 20.
		assertEquals(48, activity.items.size());
	}

	@Test
	public void theSearchButtonShowsASearchThatFiltersByText() {
		Listviewactivity activity = Robolectric.buildActivity(Listviewactivity.class).setup().get();
		SearchView search = activity.findViewById(R.id.srv1);
		activity.findViewById(R.id.btn_search).performClick();
		assertEquals(View.VISIBLE, search.getVisibility());
		Cursor all = activity.cursor;
		search.setQuery("拨快", false);
		// Filtering closes the cursor that backed the full list.
		assertTrue(all.isClosed());
		// Minus one for the footer: a single joke matches.
		assertEquals(1, activity.listView.getAdapter().getCount() - 1);
		assertTrue(activity.items.get(0).endsWith("小明把闹钟拨快了十分钟。"));
		search.setQuery("", false);
		// Clearing the query reloads a first page of 20 items, one more than at start.
		assertEquals(20, activity.items.size());
		activity.findViewById(R.id.btn_search).performClick();
		assertEquals(View.GONE, search.getVisibility());
	}
}
