/*
 * Marks jokes as favorites through ContentActivity, then checks how CContentActivity and
 * CollectActivity list them. Each test starts with a fresh copy of the database, so only the rows
 * tapped by favorite are marked. The favorite helper must run first, because both list screens
 * read the marks when they start.
 */
package kaixin2.ydxiaoshuo3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import app.joke.TemporaryDatabase;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
	@Rule
	public TemporaryDatabase database = new TemporaryDatabase();

	/**
	 * Reads the title key of the adapter's map at a position.
	 */
	private static String title(ListView list, int position) {
		return (String) ((Map<?, ?>) list.getAdapter().getItem(position)).get("title");
	}

	/** Opens category 2 and taps its jokes at the given rows; returns their texts. */
	private static String[] favorite(int... rows) {
		Intent intent = new Intent().putExtra("index", 2);
		ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
		ListView list = content.findViewById(R.id.lv_content);
		// Category 2 holds three jokes, the second of which the search test later finds.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("有人说今天是愚人节，不要相信任何话。", title(list, 1));
		String[] texts = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			list.performItemClick(list, rows[i], rows[i]);
			// The text is read from the ContentActivity list, before any numbering is added.
			texts[i] = title(list, rows[i]);
		}
		// A toast appears on each tap; only the latest is checked.
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
		return texts;
	}

	@Test
	public void aTappedJokeIsListedNumberedAmongFavoritesAndShared() {
		String[] jokes = favorite(0, 2);
		CContentActivity favorites = Robolectric.buildActivity(CContentActivity.class).setup().get();
		ListView list = favorites.findViewById(R.id.lv_favorite);
		assertEquals(2, list.getAdapter().getCount());
		// Favorites are numbered from 1, with a leading space and 、 before the joke text.
		assertEquals(" 1、" + jokes[0], title(list, 0));
		assertEquals(" 2、" + jokes[1], title(list, 1));

		// Tapping a row shares its shown text, numbering included, through a chooser wrapping an
		// ACTION_SEND intent.
		list.performItemClick(list, 1, 1);
		Intent chooser = shadowOf(favorites).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(" 2、" + jokes[1], share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void searchTogglesAndFiltersFavoritesByText() {
		favorite(0, 1);
		CContentActivity favorites = Robolectric.buildActivity(CContentActivity.class).setup().get();
		SearchView search = favorites.findViewById(R.id.srv1);
		// The search view starts hidden, and btn_search toggles it.
		assertEquals(View.GONE, search.getVisibility());
		favorites.findViewById(R.id.btn_search).performClick();
		assertEquals(View.VISIBLE, search.getVisibility());
		search.setQuery("愚人节", false);
		// The cursor held in the field is closed once the query has filtered.
		assertTrue(favorites.cursor.isClosed());
		ListView list = favorites.findViewById(R.id.lv_favorite);
		assertEquals(1, list.getAdapter().getCount());
		// Filtered rows show the bare text, without the number prefix, and share it that way too.
		assertEquals("有人说今天是愚人节，不要相信任何话。", title(list, 0));
		list.performItemClick(list, 0, 0);
		Intent share = shadowOf(favorites).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("有人说今天是愚人节，不要相信任何话。", share.getStringExtra(Intent.EXTRA_TEXT));
		favorites.findViewById(R.id.btn_search).performClick();
		assertEquals(View.GONE, search.getVisibility());
		// btn_left finishes the activity on both list screens.
		favorites.findViewById(R.id.btn_left).performClick();
		assertTrue(favorites.isFinishing());
	}

	@Test
	public void thePlainListShowsFavoritesWithASettingsMenu() {
		String[] jokes = favorite(1);
		CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
		ListView list = collect.findViewById(R.id.lv_favorite);
		assertEquals(1, list.getAdapter().getCount());
		// CollectActivity keys the joke text as content rather than title and adds no numbering.
		assertEquals(jokes[0], ((Map<?, ?>) list.getAdapter().getItem(0)).get("content"));
		Menu menu = new RoboMenu(collect);
		// Creating the menu inflates a settings item, and selecting it reports the event handled.
		assertTrue(collect.onCreateOptionsMenu(menu));
		assertEquals("设置", menu.findItem(R.id.action_settings).getTitle());
		assertTrue(collect.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		collect.findViewById(R.id.btn_left).performClick();
		assertTrue(collect.isFinishing());
	}
}
