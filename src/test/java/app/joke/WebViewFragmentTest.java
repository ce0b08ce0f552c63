/*
 * Runs TabActivity against a ConfigServer or an unreachable one. Checks what the web fragment
 * loads, what it keeps in the "yemian" preferences, how back is handled, and which links its
 * client hands to the system.
 */
package app.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import kaixin2.ydxiaoshuo3.R;
import kaixin2.ydxiaoshuo3.TabActivity;
import kaixin2.ydxiaoshuo3.WebActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
	@Rule
	public RemoteConfig config = new RemoteConfig();

	/** Starts TabActivity with the config server serving config, or unreachable when it is null. */
	private TabActivity start(String served) throws Exception {
		config.serve(served);
		TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
		WebView web = activity.findViewById(R.id.video_webview);
		// The page loads after a background config fetch, so start waits for the WebView's first
		// load.
		Waits.until(() -> shadowOf(web).getLastLoadedUrl() != null);
		return activity;
	}

	@Test
	public void loadsTheConfiguredAddressAndKeepsItsStatus() throws Exception {
		TabActivity activity = start(WebActivityTest.CONFIG);
		assertEquals("http://m.example.com/a", shadowOf((WebView) activity.findViewById(R.id.video_webview)).getLastLoadedUrl());
		// The served status is kept under status1, the key this fragment uses.
		assertEquals("1", activity.getSharedPreferences("yemian", 0).getString("status1", null));
	}

	@Test
	public void anUnreachableConfigLoadsTheHomePageAndBackGoesBackElseClosesOnTheSecondPress() throws Exception {
		TabActivity activity = start(null);
		assertEquals("https://xiaodiaodaya.cn", shadowOf((WebView) activity.findViewById(R.id.video_webview)).getLastLoadedUrl());
		// Static, so it keeps the last test's value; it is reset so the first press only warns.
		WebViewFragment.backPressedOnce = false;
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		WebView web = activity.findViewById(R.id.video_webview);
		shadowOf(web).setCanGoBack(true);
		// With history, the press goes back once and is consumed.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		// Without history, the first press only shows the toast and leaves the activity running.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aShortConfigLoadsTheHomePageAndANonNumericStatusStillLoadsTheAddress() throws Exception {
		// Two fields are too few, so the fragment falls back to its home page.
		assertEquals("https://xiaodiaodaya.cn", shadowOf((WebView) start("1,2").findViewById(R.id.video_webview)).getLastLoadedUrl());
		// Swaps the leading status digit for x; the configured address still loads.
		TabActivity activity = start("x" + WebActivityTest.CONFIG.substring(1));
		assertEquals("http://m.example.com/a", shadowOf((WebView) activity.findViewById(R.id.video_webview)).getLastLoadedUrl());
	}

	@Test
	public void otherSchemesGoToTheSystemAndWebLinksStay() throws Exception {
		TabActivity activity = start(null);
		WebView web = activity.findViewById(R.id.video_webview);
		assertTrue(shadowOf(web).getWebViewClient() instanceof PageClient);
		// Web links return false, so the WebView loads them itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.example.com/x"));
		// Other schemes return true and go out as an ACTION_VIEW intent carrying the same address.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("tel:10086", sent.getDataString());
	}
}
