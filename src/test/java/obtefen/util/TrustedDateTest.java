package obtefen.util;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.*;

public class TrustedDateTest {

	@Test
	public void readsTheDaytimeServerElseTheLocalClock() throws Exception {
		final Date sent = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("1999-12-31 23:59");
		final ServerSocket daytime = new ServerSocket(13, 1, InetAddress.getByName("127.0.0.1"));
		Thread server = new Thread() {
			public void run() {
				try {
					Socket client = daytime.accept();
					OutputStream out = client.getOutputStream();
					// The reply has zero seconds, so it matches the date parsed only to the
					// minute.
					out.write("Fri Dec 31 23:59:00 1999\r\n".getBytes());
					client.close();
				} catch (Exception e) {
				}
			}
		};
		server.start();
		assertEquals(sent, TrustedDate.getDate("localhost"));
		assertEquals("Fri Dec 31 23:59:00 1999\r\n", TrustedDate.getDateString());
		assertEquals("12/31/1999", TrustedDate.shortStr(sent));
		daytime.close();

		// The time is taken before the call, so a local clock result is never earlier.
		long now = System.currentTimeMillis();
		assertTrue(TrustedDate.getDate("localhost").getTime() >= now);
		assertTrue(TrustedDate.getDate("").getTime() >= now);
	}
}
