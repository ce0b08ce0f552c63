/*
 * Runs WebActivity against a ConfigServer serving CONFIG, an altered copy, or nothing. Checks the
 * loaded page, saved status, bar heights, tab row, banner, error view, connectivity handling and
 * back key. Every run goes through start, which waits for the first load because the config is
 * fetched in the background.
 */
package kaixin2.ydxiaoshuo3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.joke.IndexedTextView;
import app.joke.RemoteConfig;
import app.joke.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
	/**
	 * A comma-separated config; the assertions tie it to status "1", a 50 dp top bar, a 40 dp
	 * bottom button and two named tabs with their addresses.
	 */
	public static final String CONFIG = "1,50,1,40,path:text,2,推荐,m.example.com/a,热门,m.example.com/b";

	@Rule
	public RemoteConfig config = new RemoteConfig();

	/** Starts WebActivity with the config server serving config, or unreachable when it is null. */
	private WebActivity start(String served) throws Exception {
		config.serve(served);
		WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
		Waits.until(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);
		return activity;
	}

	@Test
	public void loadsTheConfiguredHomeAndShowsItsTabs() throws Exception {
		WebActivity activity = start(CONFIG);
		assertEquals("http://m.example.com/a", shadowOf(activity.webView).getLastLoadedUrl());
		// Here the status is saved under status, unlike status1 in the tab fragment.
		assertEquals("1", activity.getSharedPreferences("yemian", 0).getString("status", null));
		// Heights are compared after dpToPx, so the result holds for any screen density.
		assertEquals(activity.dpToPx(activity, 50), activity.topBar.getLayoutParams().height);
		assertEquals(activity.dpToPx(activity, 40), activity.bottomButton.getLayoutParams().height);
		// The banner layout ends hidden, the no-ad outcome.
		assertEquals(View.GONE, activity.bannerContainer.getVisibility());

		LinearLayout tabs = activity.findViewById(R.id.tab_container);
		assertEquals(2, tabs.getChildCount());
		IndexedTextView first = (IndexedTextView) tabs.getChildAt(0);
		IndexedTextView second = (IndexedTextView) tabs.getChildAt(1);
		assertEquals("推荐", first.getText().toString());
		assertEquals("热门", second.getText().toString());
		// The selected tab is black and the others white; tapping a tab loads its address and
		// moves the selection.
		assertEquals(Color.BLACK, first.getCurrentTextColor());
		second.performClick();
		assertEquals("http://m.example.com/b", shadowOf(activity.webView).getLastLoadedUrl());
		assertEquals(Color.BLACK, second.getCurrentTextColor());
		assertEquals(Color.WHITE, first.getCurrentTextColor());
		// Index 3 of getCompoundDrawables is the bottom drawable, set on the selected tab.
		assertTrue(second.getCompoundDrawables()[3] != null);
	}

	@Test
	public void anUnreachableOrShortConfigLoadsTheFallbackPageAndANonNumericOneShowsNoTabs() throws Exception {
		// Each case pairs a served config with the page expected. Nothing or three fields gives
		// the fallback page; a non-numeric status still loads the configured address.
		String[][] cases = { { null, "http://m.4399er.com/gushi" }, { "1,50,1", "http://m.4399er.com/gushi" },
				{ "x" + CONFIG.substring(1), "http://m.example.com/a" } };
		for (String[] served : cases) {
			WebActivity activity = start(served[0]);
			assertEquals(served[1], shadowOf(activity.webView).getLastLoadedUrl());
			// None of the cases builds tabs, not even the one that loads its address.
			assertEquals(0, ((LinearLayout) activity.findViewById(R.id.tab_container)).getChildCount());
		}
	}

	private static void assertErrorShown(WebActivity activity) {
		assertEquals(View.VISIBLE, activity.errorText.getVisibility());
		assertEquals(View.VISIBLE, activity.retryButton.getVisibility());
		assertEquals(View.GONE, activity.webView.getVisibility());
	}

	@Test
	public void aPageErrorOffersARetryThatOpensWirelessSettings() throws Exception {
		WebActivity activity = start(CONFIG);
		assertEquals(View.GONE, activity.errorText.getVisibility());
		// A reported load error swaps the WebView for the error text and retry button.
		shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "offline", "http://m.example.com/a");
		assertErrorShown(activity);
		activity.retryButton.performClick();
		// Confirming the dialog opens wireless settings and finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void losingTheConnectionShowsTheError() throws Exception {
		WebActivity activity = start(CONFIG);
		// A broadcast while a network is active leaves the page showing.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.webView.getVisibility());
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the same broadcast shows the error view.
		shadowOf(manager).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertErrorShown(activity);
	}

	@Test
	public void backLeavesTheVideoThenGoesBackThenCloses() throws Exception {
		WebActivity activity = start(CONFIG);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		View video = new View(activity);
		// A custom view, as a full-screen video supplies, fills videoContainer.
		activity.chromeClient.onShowCustomView(video, () -> { });
		assertEquals(View.VISIBLE, activity.videoContainer.getVisibility());
		// The first back leaves the custom view and brings back the WebView.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(View.GONE, activity.videoContainer.getVisibility());
		assertEquals(View.VISIBLE, activity.webView.getVisibility());

		WebView web = activity.webView;
		shadowOf(web).setCanGoBack(true);
		// Back then walks the history while there is one, and finishes once it is empty, with no
		// toast step unlike the tab fragment.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		shadowOf(web).setCanGoBack(false);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}
}
