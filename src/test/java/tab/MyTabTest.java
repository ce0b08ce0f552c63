/*
 * Builds MyTab under the TemporaryDatabase and RemoteConfig rules. It then checks the four tab
 * titles, that the app opens on tab 1 showing WpHm's list, and that switching to tab 0 shows a
 * WebActivity. serve(null) is called before the activity is built, so MyTab's start-up sees that
 * config.
 */
package tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import app.joke.RemoteConfig;
import app.joke.TemporaryDatabase;
import kaixin2.ydxiaoshuo3.R;
import kaixin2.ydxiaoshuo3.WebActivity;
import kaixin2.ydxiaoshuo3.WpHm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
	@Rule
	public TemporaryDatabase database = new TemporaryDatabase();

	@Rule
	public RemoteConfig config = new RemoteConfig();

	@Test
	public void opensOnCategoriesAndSwitchesTabs() throws Exception {
		config.serve(null);
		MyTab tab = Robolectric.buildActivity(MyTab.class).setup().get();
		TabHost host = tab.getTabHost();
		String[] titles = { "推荐", "分类", "搜索", "收藏" };
		for (int i = 0; i < 4; i++) {
			TextView title = host.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			assertEquals(titles[i], title.getText().toString());
		}
		assertEquals(1, host.getCurrentTab());
		WpHm categories = (WpHm) tab.getCurrentActivity();
		ListView list = categories.findViewById(R.id.wpHmView);
		// The category list must hold exactly 16 rows with this config.
		assertEquals(16, list.getAdapter().getCount());
		host.setCurrentTab(0);
		// Runs what the tab switch posted to the main looper before the current activity is
		// checked.
		ShadowLooper.idleMainLooper();
		assertTrue(tab.getCurrentActivity() instanceof WebActivity);
	}
}
