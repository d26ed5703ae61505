/*
 * Brush tiles: each draws its mark at the tile's centre over the bevelled tile. A click makes the
 * tile the client's current shape and repaints the tile chosen before, so its bevel rises again.
 */
import obtefen.awt.IClient;
import obtefen.awt.IShape;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

public abstract class ShapeCanvas extends ToolCanvas implements IShape {

    public ShapeCanvas(postcard app, Color c) {
        super(app, c);
    }

    /**
     * Redefines the bevel test so a brush tile looks pressed while it is the current shape,
     * whatever the current colour is.
     */
    boolean pressed() {
        return ((IClient) applet).getShape() == this;
    }

    public void paint(Graphics g) {
        super.paint(g);
        // The mark is centred on the tile, so a 40x24 tile draws around (20, 12).
        doPaint(g, size().width / 2, size().height / 2);
    }

    public abstract void doPaint(Graphics g, int x, int y);

    public boolean mouseDown(Event evt, int x, int y) {
        // Clicking the shape that is already current changes nothing and skips every repaint.
        if (((IClient) applet).getShape() == this) {
            return true;
        }
        if (((IClient) applet).getShape() != null) {
            IShape old = ((IClient) applet).getShape();
            ((IClient) applet).setShape(this);
            // The old tile is repainted only after setShape, so its pressed() already reads false
            // and it draws raised.
            old.repaint();
        }
        ((IClient) applet).setShape(this);
        repaint();
        return true;
    }
}
