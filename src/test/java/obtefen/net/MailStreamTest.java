package obtefen.net;

import java.io.PrintWriter;

import jakarta.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Against an SMTP server on this machine's port 25.
 */
public class MailStreamTest {

	@Test
	public void sendsAMailWithItsHeadersAndBody() throws Exception {
		GreenMail server = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
		server.start();
		try {
			MailStream mail = new MailStream();
			mail.setHost("localhost");
			mail.mailFrom("sender@example.org");
			mail.mailFromName("Sender");
			mail.mailTo("friend@example.org");
			mail.mailToName("Friend");
			mail.mailSubject("A postcard");
			PrintWriter body = mail.sendConnect();
			// If sendConnect gives no writer, the error condition text becomes the failure
			// message.
			assertNotNull(mail.getErrorCondition(), body);
			// The body has a line that is only "." and a line that starts with ".", and SMTP ends
			// the data at a lone "." line, so the body check shows whether both lines arrive
			// whole.
			body.print("Greetings from the coast.\r\n.\r\n.See you.");
			assertTrue(mail.sendClose());

			assertTrue(server.waitForIncomingEmail(5000, 1));
			MimeMessage received = server.getReceivedMessages()[0];
			assertEquals("A postcard", received.getSubject());
			// The expected header form is the address followed by the name in parentheses.
			assertEquals("sender@example.org (Sender)", received.getHeader("From")[0]);
			assertEquals("friend@example.org (Friend)", received.getHeader("To")[0]);
			assertEquals("Greetings from the coast.\r\n.\r\n.See you.", GreenMailUtil.getBody(received).trim());
		} finally {
			server.stop();
		}
		MailStream mail = new MailStream();
		assertNull(mail.receiveConnect());
		assertEquals("Cannot receive mail.", mail.getErrorCondition());
	}
}
