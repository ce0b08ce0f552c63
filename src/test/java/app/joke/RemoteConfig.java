/*
 * JUnit rule that starts a ConfigServer on demand. After each test it stops the server and clears
 * the http proxy properties, so later tests connect directly.
 */
package app.joke;

import configserver.ConfigServer;

import org.junit.rules.ExternalResource;

/** Points the app's config address at a ConfigServer for one test, and away again after it. */
public class RemoteConfig extends ExternalResource {
	public ConfigServer server;

	/** Serves config, or leaves the address unreachable when it is null. */
	public void serve(String config) throws Exception {
		server = new ConfigServer(config == null ? "" : config);
		server.proxyTo();
		if (config == null) {
			// Stopped right after proxying, so requests sent through it fail.
			server.stop();
		}
	}

	@Override
	protected void after() {
		if (server != null) {
			server.stop();
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
