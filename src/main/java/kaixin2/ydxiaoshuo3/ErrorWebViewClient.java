/*
 * Extends the activity's link-routing client so that a failed page load swaps the WebView for the
 * owning activity's error text and retry button. SSL certificate errors cancel the load instead of
 * proceeding.
 */
package kaixin2.ydxiaoshuo3;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class ErrorWebViewClient extends WebActivity.UrlWebViewClient {

    public final WebActivity owner;

    public ErrorWebViewClient(WebActivity activity) {
        // UrlWebViewClient is an inner class of WebActivity, so the qualified super call binds it
        // to the same activity that is kept in owner.
        activity.super();
        owner = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means a page whose certificate fails validation is never shown.
        handler.cancel();
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * Shows the error text and retry button in place of the page.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        owner.errorText.setVisibility(View.VISIBLE);
        owner.retryButton.setVisibility(View.VISIBLE);
        owner.webView.setVisibility(View.GONE);
    }
}
