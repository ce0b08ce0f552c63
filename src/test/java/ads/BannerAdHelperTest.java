/*
 * Starts WpHm under Robolectric with the database in a temporary folder. Checks that its banner
 * layout holds the banner view yet is hidden, the state onNoAD leaves, and that the INTERNET
 * permission is granted.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.joke.TemporaryDatabase;
import com.qq.e.ads.banner2.UnifiedBannerView;
import kaixin2.ydxiaoshuo3.R;
import kaixin2.ydxiaoshuo3.WpHm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdHelperTest {
	@Rule
	public TemporaryDatabase database = new TemporaryDatabase();

	@Test
	public void theBannerLayoutHidesWhenNoAdComes() {
		WpHm activity = Robolectric.buildActivity(WpHm.class).setup().get();
		ViewGroup banner = activity.findViewById(R.id.showBannerButton);
		// Child 0 shows that showBanner added the banner whatever the load outcome.
		assertTrue(banner.getChildAt(0) instanceof UnifiedBannerView);
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(BannerAdHelper.isAllowed(activity));
	}
}
