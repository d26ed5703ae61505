/*
 * Brush tile that stamps a filled 8-pixel circle centred on the given point.
 */
import java.awt.Color;
import java.awt.Graphics;

public class MiddleBrush extends ShapeCanvas {

    public MiddleBrush(postcard app, Color c) {
        super(app, c);
    }

    public void doPaint(Graphics g, int x, int y) {
        g.fillOval(x - 4, y - 4, 8, 8);
    }
}
