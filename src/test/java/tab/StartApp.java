/*
 * Runs the whole app against a local config page and prints its screen as text. Nothing is
 * asserted, so the test fails only if a step throws. The order matters: the server and proxy, then
 * the database folder, then building MyTab, then an optional tab switch, and last the view walk.
 */
package tab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import app.joke.JokeDatabaseHelper;
import configserver.ConfigServer;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app's launcher, MyTab, in Robolectric and prints what its screen shows: the tab
 * titles, then the shown tab's texts, list rows and web address. -Dtab=N shows tab N (0 to 3)
 * instead of the one the app opens on. The remote config comes from configserver.ConfigServer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ConfigServer config = new ConfigServer("1,50,0,0,path:\u6b22\u8fce,2,\u63a8\u8350,m.example.com/jokes,\u70ed\u95e8,m.example.com/hot");
		// This is set before MyTab is built, so the app's first plain-http request already goes to
		// the local server.
		config.proxyTo();
		// Each run gets a fresh folder, and the trailing slash is added because the Path string
		// has none.
		JokeDatabaseHelper.databasePath = Files.createTempDirectory("jokes") + "/";
		MyTab tab = Robolectric.buildActivity(MyTab.class).setup().get();
		TabHost host = tab.getTabHost();
		String tabs = System.getProperty("tab");
		if (tabs != null && !tabs.isEmpty()) {
			host.setCurrentTab(Integer.parseInt(tabs));
		}
		// The one-second wait on the real clock lets work on other threads finish. idleMainLooper
		// then runs what they posted. Slower work is missed by the printout.
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		StringBuilder titles = new StringBuilder("Tabs:");
		for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {
			TextView title = host.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			// The shown tab is bracketed; with tab 1 current this prints "Tabs: a [b] c d".
			titles.append(i == host.getCurrentTab() ? " [" + title.getText() + "]" : " " + title.getText());
		}
		System.out.println(titles);
		Activity shown = tab.getCurrentActivity();
		System.out.println("Screen: " + shown.getClass().getName());
		print(shown.getWindow().getDecorView());
		config.stop();
	}

	/**
	 * Walks the visible view tree depth first, and a hidden view skips its whole subtree. A
	 * WebView prints its last loaded URL, an AdapterView prints one line per adapter row, other
	 * groups recurse, and non-empty TextViews print their text.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// WebView and AdapterView are ViewGroups too, so they are tested before the generic group
		// branch and their own children are not walked.
		if (view instanceof WebView) {
			System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each row is built fresh with no recycled view, so rows off screen print too.
				System.out.println("  row " + (i + 1) + ": " + texts(adapter.getView(i, null, (ViewGroup) view)));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
	}

	/**
	 * Joins, with no separator, the text of every visible TextView below view in child order; a
	 * row of TextViews showing "a" and "b" gives "ab".
	 */
	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}
}
