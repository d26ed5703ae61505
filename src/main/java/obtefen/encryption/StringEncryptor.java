/*
 * Drives an engine over a string, an input stream or a URL, and returns the result as a string or
 * writes it to an output stream. Each translate overload sets one input field and one output
 * field, resets index, loops the engine until translate returns false, then clears the fields.
 * nextChar and charOut use whichever field is set, checking the string fields first. Errors inside
 * the loop are printed, and the output gathered so far is kept.
 */
package obtefen.encryption;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class StringEncryptor implements EncryptorMaster {
	GenericEncryptEngine encr;
	String inString;
	StringBuffer outString;
	InputStream inStream;
	OutputStream outStream;
	int index = 0;
	public StringEncryptor(GenericEncryptEngine encr) {
		this.encr = encr;
		encr.setMaster(this);
		inString = null;
		outString = null;
		inStream = null;
		outStream = null;
	}
	public String translate(String text) {
		index=0;
		// Text goes through the engine as its UTF-8 bytes, one char per byte, and comes back the same way.
		inString = new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		outString = new StringBuffer();
		try {
			while(encr.translate()){};
		} catch (Exception e) {
			System.out.println("115" + e);
		}
		// Reverses the per-byte mapping by reading the collected chars back as bytes and decoding
		// them as UTF-8.
		String out = new String(outString.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		inString = null;
		outString = null;
		return out;
	}
	public String translate(InputStream is) throws IOException {
		index=0;
		BufferedInputStream bufferedIn = new BufferedInputStream(is);
		DataInputStream refinedDataIn = new DataInputStream(bufferedIn);
		inStream = refinedDataIn;
		outString = new StringBuffer();
		try {
			while(encr.translate()){};
		} catch (Exception e) {
			System.out.println("116" + e);
		}
		String out = new String(outString.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		// Closing the wrappers also closes the stream passed in.
		refinedDataIn.close();
		bufferedIn.close();
		inStream = null;
		outString = null;
		return out;
	}
    public void translate(String s, OutputStream os)throws IOException {
       index=0;
		inString = new String(s.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		// No decode step follows here: each output char goes to the stream as a single byte
		// through OutputStream.write.
		outStream = os;
		try {
			while(encr.translate()){};
		} catch (Exception e) {
			System.out.println("121" + e);
		}
		inString = null;
		outStream = null;
	}
 	public String translate(URL context, String filename) throws 
			IOException, MalformedURLException{
		URL aURL = new URL(context, filename);
		InputStream rawDataIn = aURL.openStream();
		String out = translate(rawDataIn);
		rawDataIn.close();
		return out;
	}
	// Encryption Master Interface
	public int nextChar() throws IOException {
		if(inString  != null) {
			// Returns -1 once the string is used up, which ends the engine's loop.
			if(index >= inString.length()) return -1;
			else return inString.charAt(index++);
		} else if(inStream  != null) {
			return inStream.read();
		} else { // no input source set
			throw new IOException("No input source available");
		}
	}
	public void charOut(int c) throws IOException {
		// Drops the -1 end marker the engines send, so it never reaches the output.
		if (c != -1)  charOut ((char) c);
	}
	public void charOut(char c) throws IOException {
		if(outString != null)  outString.append(c);
		else if(outStream != null) outStream.write(c);
		else throw new IOException("No output source available");
	} 
	
}
