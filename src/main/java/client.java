/*
 * Keeps the applet's current shape and colour selections, which the palette tiles read and set
 * when clicked. Both stay null until a tile is first clicked.
 */
import obtefen.awt.IClient;
import obtefen.awt.IColor;
import obtefen.awt.IShape;
import obtefen.awt.IStub2;

import java.applet.Applet;

class client extends Applet implements IClient {

    private IShape currentShape;
    private IColor currentColor;
    private stub2 dialog;

    public void setShape(IShape newShape) {
        currentShape = newShape;
    }

    public IShape getShape() {
        return currentShape;
    }

    public IStub2 getDialog() {
        return dialog;
    }

    public void setColor(IColor c) {
        currentColor = c;
    }

    public IColor getColor() {
        return currentColor;
    }
}
