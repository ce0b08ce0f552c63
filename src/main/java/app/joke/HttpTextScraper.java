/*
 * Fetches a page with HttpURLConnection and buffers its whole body, then decodes it as UTF-8 and
 * runs the regex over that text, returning only the first match's first capture group.
 */
package app.joke;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a page's text over HTTP and picks a piece of it out with a regular expression.
 */
public class HttpTextScraper {

	/**
	 * Returns group 1 of the first match in the page at url, or null when nothing matches. A failed
	 * fetch throws.
	 */
	public static String scrape(String url, String regex) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			byte[] buffer = new byte[4096];
			// Copies until read reports end of stream, so the whole body is in memory before
			// matching.
			for (int n; (n = in.read(buffer)) > 0; ) {
				page.write(buffer, 0, n);
			}
		} finally {
			connection.disconnect();
		}
		Matcher matcher = Pattern.compile(regex).matcher(new String(page.toByteArray(), StandardCharsets.UTF_8));
		// The regex needs at least one capture group; group(1) throws otherwise.
		return matcher.find() ? matcher.group(1) : null;
	}
}
