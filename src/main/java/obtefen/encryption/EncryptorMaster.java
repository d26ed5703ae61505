/*
 * The input source and output sink that an engine reads from and writes to.
 */
package obtefen.encryption;

import java.io.IOException;

public interface EncryptorMaster {
	public int nextChar() throws IOException;
	public void charOut(char c) throws IOException;
	public void charOut(int c) throws IOException;

}
