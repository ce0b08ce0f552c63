/*
 * Lets code outside WebViewFragment build its inner UrlOverrideClient around a given fragment.
 */
package app.joke;

/**
 * WebViewFragment's WebViewClient: its UrlOverrideClient, bound to the fragment.
 */
public class PageClient extends WebViewFragment.UrlOverrideClient {

	public PageClient(WebViewFragment fragment) {
		fragment.super();
	}
}
