package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent ad SDK's banner view (no ad service is rebuilt here): an empty view
 * that never has an ad, so loadAD always answers the listener's onNoAD.
 */
public class UnifiedBannerView extends FrameLayout {
    public final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        // Answers at once, inside loadAD; the SDK answers after a request.
        listener.onNoAD(new AdError(5004, "no ad"));
    }

    public void destroy() {
        removeAllViews();
    }
}
