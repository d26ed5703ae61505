/*
 * Brush tile whose mark is four small filled ovals above one wider 10-by-5 oval, all placed
 * relative to the given point.
 */
import java.awt.Color;
import java.awt.Graphics;

public class PuppyBrush extends ShapeCanvas {

    public PuppyBrush(postcard app, Color c) {
        super(app, c);
    }

    public void doPaint(Graphics g, int x, int y) {
        g.fillOval(x - 7, y - 4, 4, 5);
        g.fillOval(x - 2, y - 7, 4, 5);
        g.fillOval(x + 3, y - 4, 4, 5);
        g.fillOval(x - 2, y - 1, 4, 4);
        g.fillOval(x - 5, y + 1, 10, 5);
    }
}
