/*
 * Drives the postcard on the real AWT event queue. Each test starts it through postcard.main or
 * AppletHost.run, then waits until the panel's drawing image exists and the canvas is showing. It
 * clicks tools by their place in the component tree and strokes the canvas with MouseEvents built
 * by hand, then reads the results straight from the pixels of the panel's backing image. show sets
 * window and app, and closeWindow disposes window after every test, so each test must call show,
 * directly or through startFromMain, before anything else.
 */
import obtefen.awt.DrawPanel;
import obtefen.awt.IClient;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The postcard as its starts join it: main, or the stand-in applet host.
 */
public class PostcardTest {

    /**
     * Colours as getRGB gives them for an opaque image: alpha byte FF, then red, green and blue;
     * the first test shows a fresh board is WHITE.
     */
    static final int RED = 0xFFFF0000, WHITE = 0xFFFFFFFF, BLUE = 0xFF0000FF;
    /**
     * The postcard's parent Frame, which show records and closeWindow disposes.
     */
    Frame window;
    postcard app;

    @After
    public void closeWindow() {
        // Closes the frame this test opened, so its window is gone before the next test starts.
        window.dispose();
    }

    /**
     * Polls every 50 ms until the panel has built its image and the canvas is on screen, which can
     * happen only after the start call returns; pixel and stroke need both.
     */
    void show(postcard started) throws Exception {
        app = started;
        window = (Frame) app.getParent();
        while (app.dp.theImage == null || !canvas().isShowing()) {
            Thread.sleep(50);
        }
        settle();
    }

    /**
     * main makes its own Frame, so the newest entry in Frame.getFrames is taken, and its first
     * component is the postcard.
     */
    void startFromMain() throws Exception {
        postcard.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        show((postcard) frames[frames.length - 1].getComponent(0));
    }

    /**
     * Waits briefly, then runs an empty task through invokeAndWait, so every event queued before
     * it has been handled before a test reads pixels.
     */
    static void settle() throws Exception {
        Thread.sleep(100);
        EventQueue.invokeAndWait(new Runnable() { public void run() { } });
    }

    // DrawPanel holds the button panel, the colour panel and the drawing canvas.
    Container part(int... path) {
        // Walks down one child index per level; for example, part(0, 1, 0) is child 0 of child 1
        // of child 0, the row that size picks from.
        Container c = app.dp;
        for (int i : path) {
            c = (Container) c.getComponent(i);
        }
        return c;
    }

    Component canvas() {
        return app.dp.getComponent(2);
    }

    Component colour(int i) {
        return part(1).getComponent(i);
    }

    Component size(int i) {
        return part(0, 1, 0).getComponent(i);
    }

    Component eraser() {
        return part(0, 1, 1, 0).getComponent(0);
    }

    /**
     * Dispatches on the event thread with no modifiers and a click count of 1; the when argument
     * lets a test space two presses a set time apart.
     */
    void mouse(final Component c, final int id, final int x, final int y, final long when) throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                c.dispatchEvent(new MouseEvent(c, id, when, 0, x, y, 1, false));
            }
        });
    }

    /**
     * Press and release at (5, 5) in the tile's own coordinates.
     */
    void click(Component c) throws Exception {
        mouse(c, MouseEvent.MOUSE_PRESSED, 5, 5, System.currentTimeMillis());
        mouse(c, MouseEvent.MOUSE_RELEASED, 5, 5, System.currentTimeMillis());
    }

    /**
     * One drag takes the mouse straight from the start point to the end point, and settle lets the
     * drawn result reach the image before pixels are read.
     */
    void stroke(int x0, int y0, int x1, int y1) throws Exception {
        Component dc = canvas();
        mouse(dc, MouseEvent.MOUSE_PRESSED, x0, y0, System.currentTimeMillis());
        mouse(dc, MouseEvent.MOUSE_DRAGGED, x1, y1, System.currentTimeMillis());
        mouse(dc, MouseEvent.MOUSE_RELEASED, x1, y1, System.currentTimeMillis());
        settle();
    }

    // The board pixel under a canvas point; the image sits one pixel in.
    int pixel(int x, int y) {
        // Subtracts the one-pixel inset, so canvas point (100, 60) reads board pixel (99, 59).
        return ((BufferedImage) app.dp.theImage).getRGB(x - 1, y - 1);
    }

    /**
     * Colour tile 1 and size tile 4 are the choice every test here expects to paint RED along the
     * row y = 60, from x = 100 to x = 140.
     */
    void drawRedStroke() throws Exception {
        click(colour(1));
        click(size(4));
        stroke(100, 60, 140, 60);
    }

    /**
     * Fixes the child counts that the index paths in part, size, colour and eraser rely on: 9, 10
     * and 11 children in the three tool panels.
     */
    @Test
    public void mainOpensThePostcardWindowWithItsToolsAndClearButton() throws Exception {
        startFromMain();
        assertEquals("Postcard", window.getTitle());
        assertEquals(400, window.getSize().width);
        assertEquals(400, window.getSize().height);
        assertTrue(app.getComponent(0) instanceof DrawPanel);
        assertEquals("Clear", ((Button) app.getComponent(1)).getLabel());
        assertEquals(9, part(0, 0).getComponentCount());
        assertEquals(10, part(0, 1, 0).getComponentCount());
        assertEquals(11, part(1).getComponentCount());
        assertEquals(WHITE, pixel(200, 150));
    }

    @Test
    public void aStrokeComesBackThroughTheConnectionInFullColour() throws Exception {
        startFromMain();
        drawRedStroke();
        // Both ends come back red, while 20 pixels below stays white, so the brush at size 4 is
        // narrower than that.
        assertEquals(RED, pixel(100, 60));
        assertEquals(RED, pixel(140, 60));
        assertEquals(WHITE, pixel(100, 80));
    }

    @Test
    public void theEraserClearsAlongItsStroke() throws Exception {
        startFromMain();
        drawRedStroke();
        click(eraser());
        // A stroke that starts and ends at one point erases around x = 120 only; x = 100, 20
        // pixels away, stays red.
        stroke(120, 60, 120, 60);
        assertEquals(WHITE, pixel(120, 60));
        assertEquals(RED, pixel(100, 60));
    }

    @Test
    public void theEraserDoubleClickAndTheClearButtonClearTheBoard() throws Exception {
        startFromMain();
        drawRedStroke();
        long now = System.currentTimeMillis();
        mouse(eraser(), MouseEvent.MOUSE_PRESSED, 5, 5, now);
        // The same spot 100 ms after the first press; the pair clears the whole board, as the next
        // check shows.
        mouse(eraser(), MouseEvent.MOUSE_PRESSED, 5, 5, now + 100);
        settle();
        assertEquals(WHITE, pixel(100, 60));

        // The first button of the top row is clicked before redrawing, and the new stroke shows
        // red again.
        click(part(0, 0).getComponent(0));
        drawRedStroke();
        assertEquals(RED, pixel(100, 60));
        // Clear is fired as an ActionEvent on the event thread rather than with mouse events.
        final Button clear = (Button) app.getComponent(1);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                clear.dispatchEvent(new ActionEvent(clear, ActionEvent.ACTION_PERFORMED, "Clear"));
            }
        });
        settle();
        assertEquals(WHITE, pixel(100, 60));
    }

    @Test
    public void theRightArrowShiftsTheDrawingByFivePixels() throws Exception {
        startFromMain();
        drawRedStroke();
        // The right arrow takes the sixth cell of the 3 x 3 arrow grid.
        click(part(0, 1, 1, 1).getComponent(5));
        settle();
        assertEquals(WHITE, pixel(96, 60));
        assertEquals(RED, pixel(100, 60));
        assertEquals(RED, pixel(150, 60));
        assertEquals(WHITE, pixel(151, 60));
    }

    @Test
    public void theImageParameterIsPaintedOverEachStrokeThatComesBack() throws Exception {
        // Builds an all-blue GIF of 120 x 40 in a temporary folder, the folder and image parameter
        // AppletHost.run is given.
        File folder = Files.createTempDirectory("page").toFile();
        BufferedImage picture = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 40; y++) {
                picture.setRGB(x, y, BLUE);
            }
        }
        ImageIO.write(picture, "gif", new File(folder, "picture.gif"));
        show(AppletHost.run(new String[] {folder.getPath(), "image=picture.gif"}));
        // Waits up to 100 rounds of 50 ms for the picture to show at (30, 20).
        for (int i = 0; i < 100 && pixel(30, 20) != BLUE; i++) {
            Thread.sleep(50);
        }
        settle();
        assertEquals(BLUE, pixel(30, 20));
        click(colour(1));
        click(size(4));
        stroke(100, 30, 140, 30);
        // Canvas x = 100 is board x = 99, inside the 120-wide picture, so the picture stays on top
        // there; x = 130 lies past it and shows the red stroke.
        assertEquals(BLUE, pixel(100, 30));
        assertEquals(RED, pixel(130, 30));
    }

    @Test
    public void colourAndBrushTilesBecomeTheClientsChoice() throws Exception {
        startFromMain();
        // The tiles are made directly with the postcard as their client; mouseDown with a null
        // event makes a tile the client's choice and releases the tile chosen before it, and
        // pressing the chosen tile again keeps it chosen.
        ColorCanvas red = new ColorCanvas(app, Color.red);
        ColorCanvas blue = new ColorCanvas(app, Color.blue);
        red.mouseDown(null, 1, 1);
        assertEquals(Color.red, app.getForeground());
        assertSame(red, ((IClient) app).getColor());
        assertTrue(red.pressed());
        blue.mouseDown(null, 1, 1);
        assertTrue(blue.pressed());
        assertFalse(red.pressed());
        blue.mouseDown(null, 1, 1);
        assertSame(blue, ((IClient) app).getColor());

        ShapeCanvas big = new BigBrush(app, Color.gray);
        ShapeCanvas puppy = new PuppyBrush(app, Color.gray);
        big.mouseDown(null, 1, 1);
        assertSame(big, ((IClient) app).getShape());
        assertTrue(big.pressed());
        puppy.mouseDown(null, 1, 1);
        assertTrue(puppy.pressed());
        assertFalse(big.pressed());
        puppy.mouseDown(null, 1, 1);
        assertSame(puppy, ((IClient) app).getShape());

        // The tile draws its sample in the middle, over its own background.
        BufferedImage tile = new BufferedImage(40, 24, BufferedImage.TYPE_INT_RGB);
        big.setSize(40, 24);
        big.paint(tile.getGraphics());
        // A new TYPE_INT_RGB image is all opaque black, 0xFF000000, so any other colour at the
        // centre shows the tile painted its sample there.
        assertNotEquals(0xFF000000, tile.getRGB(20, 12));
    }
}
