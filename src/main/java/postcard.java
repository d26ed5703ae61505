/*
 * Builds the postcard applet. It lays out a drawing panel 390 by 200 with a Clear button, the
 * panel's standard buttons, six polygon buttons, and a background image named by the "image"
 * parameter or else rhino.gif. The Clear button wipes the panel through action. main runs the
 * applet outside a browser by calling init itself and placing it in a 400 by 400 frame.
 */
import obtefen.awt.DrawPanel;
import obtefen.awt.PolygonData;
import obtefen.awt.ProgressBar;
import obtefen.awt.TitlePageLayout;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.PrintStream;

public class postcard extends client {

    public static final boolean EMAIL_ENABLED = false;
    TextField address;
    TextField fromAddress;
    TextArea message;
    ProgressBar pb;
    DrawPanel dp;

    public void init() {
        setLayout(new TitlePageLayout());

        dp = new DrawPanel(390, 200, this);
        add(dp);
        add(new Button("Clear"));
        // Whatever the panel writes to its connection passes through an ActionPrintStream built on
        // the same panel, wrapped in a PrintStream.
        dp.setConnection(new PrintStream(new ActionPrintStream(dp)));
        dp.overlayBackground = true;
        dp.addStandardButtons();
        // Each polygon is given as an x array and a y array of points lying within -50 to 50. Its
        // last point repeats the first so the outline closes.
        int[] xs = {-30, -30, -11, 5, 18, 0, 33, -30};
        int[] ys = {-50, 35, 14, 50, 45, 11, 11, -50};
        PolygonData next = new PolygonData(xs, ys, 3, 12);
        // Polygon buttons are added after the standard buttons, in the order they are built here.
        dp.addButton(next);
        int[] xs1 = {31, 0, -30, -19, -50, -12, 0, 12, 50, 19, 31};
        int[] ys1 = {50, 27, 50, 12, -11, -11, -50, -11, -11, 12, 50};
        PolygonData next1 = new PolygonData(xs1, ys1, 3, 12);
        dp.addButton(next1);
        int[] xs2 = {
            -15, -15, -17, -20, -24, -28, -32, -36, -40, -44, -47, -49,
            -50, -50, -48, -44, -38, -31, -24, -17, -9, -2, 6, 13, 19,
            26, 32, 37, 41, 45, 48, 49, 50, 50, 48, 47, 44, 41, 37, 33, 29, 24, 19,
            14, 9, 4, -1, -6, -10, -17, -21, -22, -22, -20, -17, -16, -15
        };
        int[] ys2 = {
            -50, -50, -49, -48, -46, -44, -41, -37, -33, -29, -23, -18,
            -11, -4, 4, 12, 21, 30, 37, 42, 46, 48, 50, 50, 50, 49, 48, 46,
            44, 43, 41, 41, 40, 40, 40, 40, 40, 40, 39, 38, 37, 35, 33, 31,
            28, 24, 20, 14, 8, -4, -15, -25, -34, -40, -46, -49, -50
        };
        PolygonData next2 = new PolygonData(xs2, ys2, 3, 12);
        dp.addButton(next2);
        int[] xs3 = {
            0, 0, -1, -1, -2, -3, -5, -7, -9, -12, -15, -18, -22, -27, -32, -37, -40, -44, -46,
            -48, -50, -50, -49, -48, -45, -42, -38, -34, -30, -25, -20,
            -16, -12, -8, -5, -2, -1, 0, 1, 2, 5, 8, 12, 16, 20, 25, 30, 34,
            38, 42, 45, 48, 49, 50, 50, 48, 46, 44, 40, 37, 32, 27, 22, 18,
            15, 12, 9, 7, 5, 3, 2, 1, 1, 0, 0
        };
        int[] ys3 = {
            -29, -32, -34, -36, -38, -39, -41, -43, -45, -47, -48, -49,
            -50, -50, -49, -47, -44, -40, -35, -30, -24, -18, -14, -9, -4,
            1, 7, 12, 18, 24, 29, 34, 38, 42, 45, 48, 49, 50, 49, 48, 45,
            42, 38, 34, 29, 24, 18, 12, 7, 1, -4, -9, -14, -18, -24, -30,
            -35, -40, -44, -47, -49, -50, -50, -49, -48, -47, -45, -43,
            -41, -39, -38, -36, -34, -32, -29
        };
        // This polygon and the next pass 8 as the last PolygonData argument, where the first three
        // pass 12 and the last passes 14.
        PolygonData next3 = new PolygonData(xs3, ys3, 3, 8);
        dp.addButton(next3);
        int[] xs4 = {
            0, -8, -16, -26, -35, -43, -48, -50, -49, -47, -41,
            -32, -29, -24, -18, -14, -10, -7, -5, -3, -3, -13,
            13, 3, 3, 5, 7, 10, 14, 18, 24, 29, 32, 41, 47, 49,
            50, 48, 43, 35, 26, 16, 8, 0
        };
        int[] ys4 = {
            -50, -46, -41, -34, -26, -15, -3, 10, 16, 21, 27, 30,
            30, 29, 27, 24, 20, 16, 13, 11, 10, 50, 50, 10, 11, 13,
            16, 20, 24, 27, 29, 30, 30, 27, 21, 16, 10, -3, -15,
            -26, -34, -41, -46, -50
        };
        PolygonData next4 = new PolygonData(xs4, ys4, 3, 8);
        dp.addButton(next4);
        int[] xs5 = {
            -47, -42, -35, -28, -21, -15, -9, -6, -4, -5, -6, -7, -9, -12, -15, -18,
            -21, -25, -28, -32, -35, -39, -42, -45, -47, -49, -50, -50,
            -49, -47, -45, -42, -38, -34, -30, -26, -21, -17, -12, -8, -4, 3, 10, 15,
            19, 21, 21, 18, 12, 5, 0, -5, -8, -10, -10, -8, -4, 2, 9, 18, 27, 36, 43,
            48, 50, 48, 43, 36, 27, 18, 9, 2, -4, -8, -10, -10, -8, -5, 0, 5, 12, 18,
            21, 21, 19, 15, 10, 3, -4, -8, -12, -17, -21, -26, -30, -34, -38, -42, -45,
            -47, -49, -50, -50, -49, -47
        };
        int[] ys5 = {
            31, 35, 36, 34, 29, 23, 16, 8, 0, -3, -7, -11, -15, -19, -23, -26, -29, -31,
            -33, -35, -35, -35, -35, -33, -30, -27, -24, -21, -18, -15, -12,
            -9, -7, -4, -2, -1, 0, 1, 1, 1, 0, -3, -9, -17, -25, -33, -40, -46,
            -50, -50, -47, -41, -33, -24, -15, -7, 0, 6, 10, 13, 14, 14, 11,
            7, 0, -6, -11, -13, -14, -12, -10, -5, 0, 7, 16, 25, 33, 41, 47, 50, 50,
            46, 40, 33, 25, 17, 10, 4, 0, -1, -1, -1, 0, 1, 3, 5, 7, 9, 12, 15, 18,
            21, 25, 28, 31
        };
        PolygonData next5 = new PolygonData(xs5, ys5, 3, 14);
        dp.addButton(next5);
        int[] xss = {-21, -20, -16, -11, -5, 1, 6, 9, 11, 9, 6, 1, -5, -11, -16, -20, -21};
        int[] yss = {0, 7, 12, 15, 16, 15, 12, 7, 0, -7, -12, -15, -16, -15, -12, -7, 0};
        // Hangs a second polygon on the last button's polygon through its next field. The local
        // variable then refers to the new polygon.
        next5 = next5.next = new PolygonData(xss, yss, 8, 14);
        String filename;
        try {
            filename = getParameter("image");
        } // fails when there is no applet stub, as when run from main
        catch (Exception e) {
            filename = "rhino.gif";
        }
        // the page may not provide the parameter
        if (filename == null) {
            filename = "rhino.gif";
        }
        // With either fallback, the panel always gets a non-null file name.
        dp.loadBackground(filename);
    }

    public boolean action(Event evt, Object what) {
        // Old AWT passes a button's label as the action argument. Putting the constant first keeps
        // the test from failing on a null argument.
        if ("Clear".equals(what)) {
            dp.clearScreen();
        }
        // Every action is reported as handled, not only Clear.
        return true;
    }

    public static void main(String[] args) {
        // The version with no arguments does the work; the command-line arguments are ignored.
        main();
    }

    public static void main() {
        postcard theApplet = new postcard();
        // No browser drives the lifecycle here, so init runs by hand. getParameter then throws,
        // and the catch in init falls back to rhino.gif.
        theApplet.init();
        Frame theWindow = new Frame("Postcard");
        theWindow.add("Center", theApplet);
        // The frame is a little wider than the 390-pixel drawing panel it must hold.
        theWindow.resize(400, 400);
        theWindow.show();
    }
}
