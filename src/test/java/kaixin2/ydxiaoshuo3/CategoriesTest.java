/*
 * Checks the category list both in WpHm and in the tab fragment, and checks WpHm's back dialog.
 * Each test gets the database in a temporary folder. The fragment test also needs an unreachable
 * config, since TabActivity's first tab fetches it.
 */
package kaixin2.ydxiaoshuo3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import app.joke.RemoteConfig;
import app.joke.TemporaryDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
	@Rule
	public TemporaryDatabase database = new TemporaryDatabase();

	@Rule
	public RemoteConfig config = new RemoteConfig();

	private static void assertOpensCategories(android.app.Activity activity, ListView list) {
		assertEquals(16, list.getAdapter().getCount());
		// Row positions start at 0 and category numbers at 1, so position 4 must open index 5.
		list.performItemClick(list, 4, 4);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
		// The category travels as an int extra named index, which ContentActivity reads.
		assertEquals(5, opened.getExtras().getInt("index"));
		activity.findViewById(R.id.btn_favorite).performClick();
		assertEquals(CContentActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rowsOpenTheirCategoryAndTheFavoriteButtonOpensFavorites() {
		WpHm activity = Robolectric.buildActivity(WpHm.class).setup().get();
		assertOpensCategories(activity, activity.findViewById(R.id.wpHmView));
	}

	@Test
	public void theFragmentOffersTheSameCategories() throws Exception {
		// The web tab starts first and fetches the config; null keeps it from reaching any server.
		config.serve(null);
		TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
		activity.tabHost.setCurrentTab(1);
		// Runs the pending fragment transaction so the category fragment's views exist.
		ShadowLooper.idleMainLooper();
		assertOpensCategories(activity, activity.findViewById(R.id.wpHmView));
	}

	private static void pressBackAndChoose(WpHm activity, int button) {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Idling the looper lets the button's posted work run before the test checks finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void backAsksToLeaveToReviewOrToStay() {
		WpHm activity = Robolectric.buildActivity(WpHm.class).setup().get();
		// Negative keeps the activity; neutral starts the store page and keeps it; positive
		// finishes it.
		pressBackAndChoose(activity, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		pressBackAndChoose(activity, DialogInterface.BUTTON_NEUTRAL);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.example.jokes", market.getDataString());
		assertFalse(activity.isFinishing());

		pressBackAndChoose(activity, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
