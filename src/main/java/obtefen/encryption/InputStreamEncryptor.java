/*
 * Presents an engine's output as an input stream over the wrapped one. When the queue is empty,
 * read runs one translate step, whose charOut calls fill the queue while nextChar reads the
 * underlying stream.
 */
package obtefen.encryption;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class InputStreamEncryptor extends FilterInputStream
							implements EncryptorMaster {
	Vector responses = new Vector(); // queue for input stream
	GenericEncryptEngine encr;
	public InputStreamEncryptor(InputStream is,GenericEncryptEngine encr) {
		super(is);
		this.encr = encr;
		encr.setMaster(this);

	}
	boolean loadStack() throws IOException{
		return encr.translate();

	}
	public int read() {
		try {
			if(responses.isEmpty()) if(!loadStack()) return -1;
			Integer val = (Integer)responses.firstElement();
			responses.removeElement(val);
			return val.intValue();
		} catch(IOException e) {
			System.out.println("122"+e);
			return -1;
		}
	}
	public int read(byte b[], int off, int len) {
		int i = 0, c;
		while (i < len && (c = read()) != -1) b[off + i++] = (byte) c;
		return (i == 0 && len > 0) ? -1 : i;
	}
	// Encryption Master Interface
	public int nextChar() throws IOException {
		// Calls super.read for the raw stream; this class's own read would re-enter translate.
		return super.read();
	}
	public void charOut(int c) throws IOException {
		// A -1 is queued as is, so read reports end of stream after the last group.
		if (c==-1) responses.addElement(new Integer(c)); else charOut((char) c);
	}
	public void charOut(char c) throws IOException {
		responses.addElement(new Integer(c));
	} 
	
}
