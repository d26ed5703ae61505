/*
 * Writes a MIME body into memory and parses it back by splitting on the boundary MimeOutput.bound.
 * The first test checks a text part, a base64 attachment of 200 bytes and the closing boundary;
 * the second checks an attachment sent with its own transfer encoding.
 */
package obtefen.io;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

import static org.junit.Assert.*;

public class MimeOutputTest {

	@Test
	public void writesATextPartAndABase64AttachmentBetweenBoundaries() throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		MimeOutput mime = new MimeOutput(body);
		PrintStream text = mime.plainText();
		text.println("Dear friend, the postcard is on its way.");
		// 200 bytes is 66 groups of 3 with 2 left over, so the encoded end needs '=' padding,
		// which the endsWith check below looks for.
		byte[] picture = new byte[200];
		for (int i = 0; i < picture.length; i++) {
			picture[i] = (byte) (i * 7);
		}
		OutputStream attachment = mime.attachment("card.gif");
		attachment.write(picture);
		mime.close();

		assertTrue(MimeOutput.getContentType().contains("\"" + MimeOutput.bound + "\""));
		// ISO-8859-1 maps each byte to one char, so the body splits and measures byte for byte.
		String all = body.toString("ISO-8859-1");
		assertTrue(all.endsWith("\r\n--" + MimeOutput.bound + "--\r\n"));
		// Drops the closing boundary, then splits at each opening boundary line: part 0 is what
		// comes before the first boundary, and parts 1 and 2 are the text and the attachment.
		String[] parts = all.substring(0, all.lastIndexOf("\r\n--")).split("\r\n--" + MimeOutput.bound + "\r\n");
		assertEquals(3, parts.length);
		assertTrue(parts[1].startsWith("Content-Type: text/plain"));
		assertTrue(parts[1].contains("Dear friend, the postcard is on its way."));
		assertTrue(parts[2].contains("filename=\"card.gif\"\r\nContent-Transfer-Encoding: BASE64\r\n\r\n"));
		// The data starts after the blank line that ends the headers; trim removes the CRLF before
		// the closing boundary.
		String encoded = parts[2].substring(parts[2].indexOf("\r\n\r\n") + 4).trim();
		// 200 bytes make 268 base64 characters, so four lines: three of 76 characters and one of
		// 40.
		for (String line : encoded.split("\r\n")) {
			assertTrue(line.length() <= 76);
		}
		assertTrue(encoded.endsWith("="));
		// The MIME decoder skips the CRLFs, so the decoded lines must match the original bytes
		// exactly.
		assertArrayEquals(picture, Base64.getMimeDecoder().decode(encoded));
	}

	@Test
	public void anotherEncodingWritesTheDataRaw() throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		MimeOutput mime = new MimeOutput(body);
		mime.attachment("note.txt", "text/plain", "7bit").write("as is".getBytes());
		mime.close();
		// With 7bit the bytes appear unchanged right after the headers, followed by CRLF.
		assertTrue(body.toString().contains("Content-Transfer-Encoding: 7bit\r\n\r\nas is\r\n"));
	}
}
