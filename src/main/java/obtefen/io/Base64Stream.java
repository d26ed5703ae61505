package obtefen.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Base64;

/**
 * Writes what goes through it as MIME base64, in lines of at most 76
 * characters ended by CRLF. A partial group waits for endMime(), which pads
 * it; the stream underneath is never closed.
 */
public class Base64Stream extends FilterOutputStream {
	byte[] group = new byte[3];
	int count = 0;
	int column = 0;

	public Base64Stream(OutputStream os) {
		super(os);
	}

	public void write(int b) throws IOException {
		group[count++] = (byte) b;
		if (count == 3) {
			writeGroup();
		}
	}

	void writeGroup() throws IOException {
		if (column == 76) {
			out.write('\r');
			out.write('\n');
			column = 0;
		}
		out.write(Base64.getEncoder().encode(Arrays.copyOf(group, count)));
		column += 4;
		count = 0;
	}

	/**
	 * Writes the last partial group with its '=' padding.
	 */
	public void endMime() throws IOException {
		if (count > 0) {
			writeGroup();
		}
		out.flush();
	}

	public void close() throws IOException {
		endMime();
	}
}
