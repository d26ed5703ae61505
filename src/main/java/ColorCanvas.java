import obtefen.awt.IClient;
import obtefen.awt.IColor;

import java.awt.Color;
import java.awt.Event;

public class ColorCanvas extends ToolCanvas implements IColor {

    public ColorCanvas(postcard app, Color c) {
        super(app, c);
    }

    /**
     * Clicking the colour that is already the foreground changes nothing and skips the repaint.
     */
    public boolean mouseDown(Event evt, int x, int y) {
        if (applet.getForeground().equals(myC)) {
            return true;
        }
        // Makes this canvas's colour the applet's foreground, then redraws the tile.
        applet.setForeground(myC);
        // The tile becomes the client's colour; the one chosen before is drawn raised again.
        IColor old = ((IClient) applet).getColor();
        ((IClient) applet).setColor(this);
        if (old != null) {
            old.repaint();
        }
        repaint();
        return true;
    }
}
