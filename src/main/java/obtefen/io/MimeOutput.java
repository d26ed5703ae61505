package obtefen.io;

import obtefen.text.WrappedOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/** Manages the code for putting data into a multipart MIME output stream.
  * Use attachment() or plainText() to start a new part, each of which
  * writes the boundary and the part headers, and remember to close() this
  * class when done.
  */

public class MimeOutput {

    /**
     * Part boundaries and header lines both end in CRLF.
     */
    protected final static String CRLF = "\r\n";
    /**
     * Must not occur inside any part's data. getContentType publishes it to the receiver.
     */
    public final static String bound = "============_-1347976977==_============";

    protected OutputStream out;
    OutputStream cur;
    PrintStream printer;

    /**
     * printer writes headers to the same stream the parts write to, so headers and bodies appear
     * on out in call order.
     */
    public MimeOutput(OutputStream os) throws IOException {
        if (os == null) {
            throw new NullPointerException("MimeOutput created with null ref.");
        }
        out = os;
        cur = null;
        printer = new PrintStream(os);
    }

    public Base64Stream get64Stream() throws IOException {
        // The previous part is finished and a boundary is written before the new stream is handed
        // out.
        transition(CRLF);
        return (Base64Stream) (cur = new Base64Stream(out));
    }

    public OutputStream getStream() throws IOException {
        transition(CRLF);
        return cur = out;
    }

    public PrintStream getPrintStream() throws IOException {
        transition(CRLF);
        return (PrintStream) (cur = new PrintStream(new WrappedOutputStream(out)));
    }

    /**
     * The open part is flushed and, if Base64, ended before the boundary is printed, so none of
     * its bytes follow the boundary. end follows the boundary: CRLF, or "--" + CRLF for the last.
     */
    protected void transition(String end) throws IOException {
        if (cur != null) {
            cur.flush();
            if (cur instanceof Base64Stream) {
                ((Base64Stream) cur).endMime();
            }
        }
        printer.print(CRLF + CRLF + CRLF + "--" + bound + end);
    }

    /** add a GIF attachment. */
    public OutputStream attachment(String filename) throws IOException {
        return attachment(filename, "image/gif");
    }

    public OutputStream attachment(String filename, String type) throws IOException {
        return attachment(filename, type, "BASE64");
    }

    /** add content (non-plain text).
      * filename is written into the name and filename header fields.
      * type is an arbitrary type; encoding "BASE64" makes the returned
      * stream encode the data, any other encoding returns the raw stream.
      */
    public OutputStream attachment(String filename, String type, String encoding) throws IOException {
        // Passes fixed x-mac-type and x-mac-creator values.
        return attachment(filename, type, encoding, "47494666", "3842494D");
    }

    public OutputStream attachment(String filename, String type, String encoding, String macType, String macCreator) throws IOException {

        // Only the exact, case-sensitive string "BASE64" selects the encoding stream. Any other
        // value writes data raw.
        if (encoding.equals("BASE64")) {
            get64Stream();
        } else {
            getStream();
        }

        printer.print("Content-Type: " + type + "; " +
                "name=\"" + filename + "\"" + CRLF);
        printer.print(" ; x-mac-type=\"" + macType + "\"" + CRLF);
        printer.print(" ; x-mac-creator=\"" + macCreator + "\"" + CRLF);
        printer.print("Content-Disposition: attachment; " +
                "filename=\"" + filename + "\"" + CRLF);
        // The empty line after this header ends the part headers. Body bytes must come after it.
        printer.print("Content-Transfer-Encoding: " + encoding + CRLF + CRLF);

        // Flushed so the headers reach out before the caller writes body data through the returned
        // stream.
        printer.flush();
        return cur;
    }

    /** add a plain text BODY to be displayed by.
      * think of this like an attachment without a filename.
      */
    public PrintStream plainText() throws IOException {
        getPrintStream();

        printer.print("Content-Type: text/plain; charset=\"us-ascii\"" + CRLF + CRLF);

        return (PrintStream) cur;
    }

    /**
     * Writes the closing boundary and flushes without closing out. Every field is cleared, so this
     * object cannot be used afterwards.
     */
    public void close() throws IOException {
        transition("--" + CRLF);
        printer.flush();

        out.flush();

        out = null;
        printer = null;
        cur = null;
    }

    public static String getContentType() {
        // Header value for the enclosing message. It quotes the same boundary the parts use.
        return "MULTIPART/MIXED; BOUNDARY=\"" + bound + "\"";
    }
}
