/*
 * A stand-in applet host, not a browser: it runs postcard as a page would.
 * The code base and document base are a folder (target/classes unless an
 * argument without '=' names another); each argument name=value is a page
 * parameter. It shows the applet in a 400x400 Frame titled Postcard, then
 * calls init and start. It has no applet context.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

public class AppletHost implements AppletStub {

    URL base;
    Hashtable params = new Hashtable();

    public AppletHost(String[] args) throws Exception {
        String folder = "target/classes";
        for (int i = 0; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 0) {
                folder = args[i];
            } else {
                params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
            }
        }
        base = new File(folder).getAbsoluteFile().toURI().toURL();
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return base;
    }

    public URL getCodeBase() {
        return base;
    }

    public String getParameter(String name) {
        return (String) params.get(name);
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }

    /**
     * Shows the applet in its window, then starts it; returns the applet.
     */
    public static postcard run(String[] args) throws Exception {
        postcard theApplet = new postcard();
        theApplet.setStub(new AppletHost(args));
        Frame theWindow = new Frame("Postcard");
        theWindow.add("Center", theApplet);
        theWindow.resize(400, 400);
        theWindow.show();
        theApplet.init();
        theApplet.validate();
        theApplet.start();
        return theApplet;
    }

    public static void main(String[] args) throws Exception {
        run(args);
    }
}
