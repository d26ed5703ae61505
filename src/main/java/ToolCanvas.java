/*
 * Base palette tile: a canvas filled with its colour and edged with a bevel. The bevel looks
 * sunken while pressed() is true and raised otherwise. Here pressed() checks the client's current
 * colour, and brush subclasses redefine it to check the current shape.
 */
import obtefen.awt.IClient;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

class ToolCanvas extends Canvas {

    protected postcard applet;

    /**
     * The tile colour is also the background, and the bevel colours are derived from it twice over
     * for stronger contrast.
     */
    Color myC;
    Color darkColor,
            lightColor;

    public ToolCanvas(postcard app, Color c) {
        applet = app;
        myC = c;
        setBackground(myC);
        darkColor = myC.darker().darker();
        lightColor = myC.brighter().brighter();
    }

    /**
     * The cast relies on the owning applet implementing IClient, which postcard does through
     * client.
     */
    boolean pressed() {
        return ((IClient) applet).getColor() == this;
    }

    public Dimension minimumSize() {
        return new Dimension(7, 7);
    }

    public Dimension preferredSize() {
        return new Dimension(40, 24);
    }

    /**
     * Top and left edges take one colour and bottom and right the other; swapping them when
     * pressed turns a raised look into a sunken one.
     */
    public void paint(Graphics g) {
        Color top, bottom;
        if (pressed()) {
            top = darkColor;
            bottom = lightColor;
        } else {
            top = lightColor;
            bottom = darkColor;
        }
        g.setColor(top);
        g.drawLine(0, 0, size().width, 0);
            g.drawLine(0, 0, 0, size().height);
        g.setColor(bottom);
        // Bottom and right lines sit on the last pixel row and column, so on a 40x24 tile that is
        // y = 23 and x = 39.
        g.drawLine(0, size().height - 1, size().width - 1, size().height - 1);
        g.drawLine(size().width - 1, 0, size().width - 1, size().height - 1);
    }

    public Color getColor() {
        return myC;
    }
}
