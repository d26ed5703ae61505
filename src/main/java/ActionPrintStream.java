import obtefen.awt.DrawPanel;

import java.io.OutputStream;
import java.util.StringTokenizer;

/**
 * The postcard's connection: each line the panel transmits comes back to
 * that same panel. The tokens after "__XY__" go to processInput; any other
 * line is no command and is dropped.
 */
class ActionPrintStream extends OutputStream {

    DrawPanel dp;
    StringBuffer line = new StringBuffer();

    public ActionPrintStream(DrawPanel d) {
        dp = d;
    }

    public void write(int b) {
        if (b == '\n') {
            StringTokenizer st = new StringTokenizer(line.toString());
            line.setLength(0);
            if (st.hasMoreTokens() && st.nextToken().equals("__XY__")) {
                dp.processInput(st);
            }
        } else if (b != '\r') {
            line.append((char) b);
        }
    }
}
