/*
 * Reflows text into lines of roughly 65 characters broken by CRLF. Non-whitespace bytes collect in
 * curWord. Each whitespace byte releases the word after one space, or after a CRLF once the line
 * passes 65 characters, and a CR or LF also ends the line.
 */
package obtefen.text;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WrappedOutputStream extends FilterOutputStream {
  int charCount;
  int wordSize;
  byte[] curWord;

  public WrappedOutputStream(OutputStream out) {
    super(out);
    if (out == null) {
      System.out.println("WrappedOutputStream created with null ref.");
      throw new NullPointerException("WrappedOutputStream created with null ref.");
    }
    charCount = 0;
    wordSize = 0;
    curWord = new byte[80];
  }

  /**
   * Goes through FilterOutputStream.write, which passes straight to the wrapped stream, so the
   * breaks bypass the reflow logic.
   */
  protected void writeCRLF() throws IOException{
      super.write('\r');
      super.write('\n');
  }

  protected boolean isReturn(int b) {
    if (b == '\n' || b == '\r') {
    return true;
    }
    return false;
  }

  protected boolean isWhiteSpace(int b) {
    if (b == '\t' || b == ' ' || b == '\n' || b == '\r') {
      return true;
    }
    return false;
  }

  public void write(int b) throws IOException {
    try {
      // Releasing a word once it reaches 66 bytes keeps the 80-byte curWord buffer from
      // overflowing; such a word gets a line to itself.
      if (wordSize > 70 - 5) {
        writeCRLF();
        out.write(curWord, 0, wordSize);
        writeCRLF();
        charCount = 0;
        wordSize = 0;
      }
      if (isWhiteSpace(b)) {
        if (charCount > 70 - 5) {
          writeCRLF();
          // The released word starts the new line, so its length becomes the line's length.
          charCount = wordSize;
        }
        else {
          out.write(' ');
        }
        out.write(curWord, 0, wordSize);
        wordSize = 0;
        if (isReturn(b)) {
          writeCRLF();
          charCount = wordSize;
        }
      }
      else {
        curWord[wordSize] = (byte) b;
        charCount += 1;
        wordSize += 1;
      }
    }
    catch (NullPointerException npe) {
      System.out.println("Internal Error222");
    }
  }

  public void write(byte[] b, int off, int len) throws IOException {
    try {
      for (int i = 0; i < len; i++) {
        write(b[off + i]);
      }
    }
    catch (NullPointerException npe) {
      System.out.println("Internal Error221");
    }
  }

  public void flush() throws IOException {
    // A pending word is written after one space, as write() does.
    if (wordSize > 0) {
      out.write(' ');
    }
    out.write(curWord, 0, wordSize);
    wordSize = 0;
    super.flush();
  }
}
