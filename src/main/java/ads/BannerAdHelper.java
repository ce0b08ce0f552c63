/*
 * Puts a banner view into a caller's layout and drives that layout's visibility from the ad
 * callbacks. showBanner stores the layout, adds the banner and starts the load; onADReceive then
 * shows the layout and onNoAD hides it. The container field is shared state that showBanner must
 * set before any callback arrives. isAllowed is a separate static check on the package's INTERNET
 * grant.
 */
package ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Shows a banner ad in a layout, and hides the layout when no ad comes.
 */
public class BannerAdHelper implements UnifiedBannerADListener {
	public Activity activity;
	public ViewGroup container;
	public UnifiedBannerView bannerView;

	public BannerAdHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Whether the app holds the INTERNET permission, which ads and web pages need.
	 */
	public static boolean isAllowed(Context context) {
		return context.getPackageManager().checkPermission(Manifest.permission.INTERNET,
				context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	public void showBanner(ViewGroup container) {
		this.container = container;
		bannerView = new UnifiedBannerView(activity, "YOUR_APP_ID", "YOUR_BANNER_POS_ID", this);
		// Added before loading, so the layout holds the banner view even when onNoAD then hides
		// it.
		container.addView(bannerView);
		bannerView.loadAD();
	}

	@Override
	public void onNoAD(AdError error) {
		container.setVisibility(View.GONE);
	}

	@Override
	public void onADReceive() {
		container.setVisibility(View.VISIBLE);
	}

	@Override
	public void onADExposure() {
	}

	@Override
	public void onADClosed() {
	}

	@Override
	public void onADClicked() {
	}

	@Override
	public void onADLeftApplication() {
	}

	@Override
	public void onADOpenOverlay() {
	}

	@Override
	public void onADCloseOverlay() {
	}
}
