package obtefen.awt;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A basic button for use in a drawing context. The button is identified by an
 * id, and its icon is drawn with the brush itself.
 * 
 * @see MyPushButtonGroup
 */
public abstract class BrushPushButton  extends MyPushButton {

	/**
	 * Default constructor; doesn't do squat. Other constuctors...do something.
	 */
	public BrushPushButton() { super(); }
	
	/**
	 * Create a button with specified id.
	 * @param i the id for the button.
	 */	
	public BrushPushButton(int i) {
		super();
		id = i;
	}
	
	/**
	 * Draws the icon for this button by drawing with the brush itself.
	 */
	public void drawIcon(Graphics gr, int x, int y, int sizeID, Color c) {
		// The icon is one stroke of the brush itself, so it matches what the brush paints.
		draw(gr,x,y,sizeID,c);
	}
	
	/**
	 * Returns whichever of black or white has the better contrast against this color.
	 * 
	 * @param c the color against which we're setting contrast.
	 * @return the color which should be used as a contrast.
	 */
	static Color contrast(Color c) {
		// contrasting value:  Smallest if R,G,B are all 0...largest if they're all FF.
		return (Math.max(c.getRed(), Math.max(c.getGreen(),c.getBlue())) > (0xFF / 2)) 
				? Color.black:Color.white;

	}

}
