/*
 * Brush tile that stamps a filled 4-pixel circle centred on the given point.
 */
import java.awt.Color;
import java.awt.Graphics;

public class LittleBrush extends ShapeCanvas {

    public LittleBrush(postcard app, Color c) {
        super(app, c);
    }

    public void doPaint(Graphics g, int x, int y) {
        g.fillOval(x - 2, y - 2, 4, 4);
    }
}
