/*
 * Encrypts with a key through EncryptEngine and decrypts through DecryptEngine, on strings via
 * StringEncryptor or through streams. The first test checks round trips, line breaks and a wrong
 * key; the second checks that the stream paths give the same text as the string path.
 */
package obtefen.encryption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;

import static org.junit.Assert.*;

public class EncryptionTest {

	/**
	 * 71 characters long; doubled, it gives enough output to need a line break.
	 */
	static final String TEXT = "Meet me at the old pier at noon; bring the map and a warm coat, please!";

	@Test
	public void theSameKeyGivesTheTextBackAndAnotherDoesNot() {
		StringEncryptor encrypt = new StringEncryptor(new EncryptEngine("harbour"));
		StringEncryptor decrypt = new StringEncryptor(new DecryptEngine("harbour"));
		// Tails of 3, 1 and 2 bytes after the whole groups.
		for (String text : new String[] {TEXT + "abc", TEXT, TEXT + "a"}) {
			String secret = encrypt.translate(text);
			// The plain word pier must not appear in the encrypted text.
			assertFalse(secret.contains("pier"));
			assertEquals(text, decrypt.translate(secret));
		}
		// Characters above 255 come back whole.
		assertEquals("\u0141\u00f3d\u017a, 5 \u20ac", decrypt.translate(encrypt.translate("\u0141\u00f3d\u017a, 5 \u20ac")));
		String secret = new StringEncryptor(new EncryptEngine("harbour")).translate(TEXT + TEXT);
		// The doubled text's output breaks its first line after 76 characters with CRLF, and
		// decryption still returns the text.
		assertEquals(76, secret.indexOf("\r\n"));
		assertEquals(TEXT + TEXT, decrypt.translate(secret));
		// The key harbor differs from harbour by one letter, and that is enough to stop the text
		// coming back.
		assertNotEquals(TEXT, new StringEncryptor(new DecryptEngine("harbor")).translate(secret));
	}

	@Test
	public void streamsGiveWhatStringsGive() throws Exception {
		String secret = new StringEncryptor(new EncryptEngine("harbour")).translate(TEXT);

		// Reading byte by byte and readAllBytes both give exactly the string path's output for the
		// same key.
		InputStream reading = new InputStreamEncryptor(new ByteArrayInputStream(TEXT.getBytes()),
				new EncryptEngine("harbour"));
		StringBuffer read = new StringBuffer();
		for (int c = reading.read(); c != -1; c = reading.read()) {
			read.append((char) c);
		}
		assertEquals(secret, read.toString());
		assertEquals(secret, new String(new InputStreamEncryptor(new ByteArrayInputStream(TEXT.getBytes()),
				new EncryptEngine("harbour")).readAllBytes()));

		StringEncryptor decrypt = new StringEncryptor(new DecryptEngine("harbour"));
		// The decrypting StringEncryptor also reads from an InputStream and writes into an
		// OutputStream, giving the plain text either way.
		assertEquals(TEXT, decrypt.translate(new ByteArrayInputStream(secret.getBytes())));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		decrypt.translate(secret, out);
		assertEquals(TEXT, out.toString());
	}
}
