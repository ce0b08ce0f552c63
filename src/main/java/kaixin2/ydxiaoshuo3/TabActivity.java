/*
 * Builds a two-tab FragmentTabHost and routes key presses to the web fragment when its tab is
 * current. The host must be set up with the fragment manager and content id before tabs are added.
 * The tab tags double as fragment tags, which onKeyDown uses to find the shown fragment.
 */
package kaixin2.ydxiaoshuo3;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import app.joke.JokeListFragment;
import app.joke.WebViewFragment;

/**
 * Tab screen of fragments: the web page (推荐) and the joke categories (分类). Back goes to the
 * web page while it shows.
 */
public class TabActivity extends FragmentActivity {

    public FragmentTabHost tabHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("推荐"), WebViewFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("分类"), JokeListFragment.class, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment shown = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        if (shown instanceof WebViewFragment) {
            // The fragment's answer is returned as is, so the activity's own key handling runs
            // only on the other tab.
            return ((WebViewFragment) shown).onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
