/*
 * Brush tile that stamps a filled 12-pixel circle centred on the given point.
 */
import java.awt.Color;
import java.awt.Graphics;

public class BigBrush extends ShapeCanvas {

    public BigBrush(postcard app, Color c) {
        super(app, c);
    }

    public void doPaint(Graphics g, int x, int y) {
        g.fillOval(x - 6, y - 6, 12, 12);
    }
}
