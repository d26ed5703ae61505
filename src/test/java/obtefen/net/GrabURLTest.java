/*
 * Checks GrabURL.getString against two sources: a JDK HttpServer on a free loopback port that
 * echoes the request path, and a URLStreamHandler serving from memory. In both, note.txt is
 * resolved against /cards/index.html, so the path requested is /cards/note.txt.
 */
package obtefen.net;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import static org.junit.Assert.*;

public class GrabURLTest {

	@Test
	public void readsADocumentNamedRelativeToItsContext() throws Exception {
		// Port 0 lets the system pick a free port, read back afterwards through
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cards/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// Echoing the path puts the resolved name into the body the test compares.
				byte[] page = ("page " + exchange.getRequestURI().getPath()).getBytes();
				exchange.sendResponseHeaders(200, page.length);
				OutputStream out = exchange.getResponseBody();
				out.write(page);
				out.close();
			}
		});
		server.start();
		try {
			URL context = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/cards/index.html");
			assertEquals("page /cards/note.txt", GrabURL.getString(context, "note.txt"));
		} finally {
			server.stop(0);
		}

		// The stream is closed once the document is read.
		final boolean[] closed = {false};
		// The memory scheme has no built-in handler, so the URL is given one whose stream the test
		// controls.
		URL card = new URL(null, "memory:/cards/index.html", new URLStreamHandler() {
			protected URLConnection openConnection(final URL u) {
				return new URLConnection(u) {
					public void connect() {}
					public InputStream getInputStream() {
						return new ByteArrayInputStream(("page " + u.getPath()).getBytes()) {
							// Records the close instead of doing anything else.
							public void close() { closed[0] = true; }
						};
					}
				};
			}
		});
		assertEquals("page /cards/note.txt", GrabURL.getString(card, "note.txt"));
		assertTrue(closed[0]);
	}
}
