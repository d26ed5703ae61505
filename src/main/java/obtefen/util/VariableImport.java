package obtefen.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public abstract class VariableImport {
  private final static boolean sDebug = false;
  /** Create a hashtable and add values if you can find them in the InputStream **/
  public static Hashtable doImport(InputStream is) {
    Hashtable variables = new Hashtable();
    try {
      for (;;) 
      {
        // Message format: name=value&name2=value2&name3=value3 etc.
        // Plus sign instead of space, %FD or such for encoding.

        // work on read
        StringBuffer name = null;
        StringBuffer value = null;
        StringBuffer cur = null;
        try {
          name = new StringBuffer();
          value = new StringBuffer();
          cur = name;
          for (;;) {
            int nextInt = is.read();
            char next = (char) nextInt; 
            if (sDebug) {
              System.err.print(next);
            }
            if (nextInt < 0) {
              // end of stream
              throw new IOException("Done");
            }

            // A literal plus must arrive as %2B, which is decoded after this check.
            if (next == '+') next = ' ';

            // done
            if (next == '&' || next == '\n' || next == '\r') break;

            // change output direction
            if (next == '=') {
              cur = value;
              continue;
            }
            // two hex digits encode one character
            if (next == '%') {
              String hex = "0123456789ABCDEF";
              // Only uppercase hex digits are recognised: "%41" yields 'A'.
              int h = hex.indexOf((char) is.read());
              int l = hex.indexOf((char) is.read());
              next = (char) (h*16+l);
            }
            cur.append(next);
          }
        }
        finally {
          // save
          if (name.length()>0) {
            variables.put(name.toString(), value.toString());
          }
        }
      }
    }
    catch (IOException ioe) {
      // done;
      return variables;
    }
  }

  public static void main(String [] args) {
  }
}
