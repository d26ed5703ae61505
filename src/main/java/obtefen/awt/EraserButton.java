package obtefen.awt;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

/**
 * The eraser brush. Drawing with it clears to the background; double-clicking
 * it clears the whole board.
 * 
 */
public class EraserButton extends MyPushButton {
	// The draw panel this eraser works on.
	DrawPanel dp;
	
	// Last time a click came in...Used for double-click detection.
	long lastClickTime;
	
	/**
	 * Create the eraser for the given draw panel.
	 * @param d the draw panel.
	 */
	public EraserButton(DrawPanel d)  {
		super();
		// The color is fixed; the eraser ignores the color passed to draw.
		setColor(new Color(32,32,128));
		dp = d;
		// Must differ from every other brush id, since brushH is keyed by id.
		id = 500;
		lastClickTime = 0;
	}
	
	/**
	 * Draws the eraser icon.
	 * 
	 */
	public void drawIcon(Graphics gr, int x, int y, int sizeID, Color c) { 
		int[][] xss = { { -7, -50, -50, 7, 50, 43, 43, -7 },
						{ 36, 0, -36, 0, 36 },
						{ 36, 7, 7, 36, 36 },
						{ -43, 0, 0, -43, -43 } };
		int[][] yss = { { -35, 8, 36, 36, -7, -21, -35, -35 },
						{ -28, 8, 8, -28, -28 },
						{ -20, 8, 21, -7, -20 },
						{ 15, 15, 29, 29, 15 } };
		gr.setColor(shadow2);
		// Looks nicer.
		sizeID = (int) (sizeID*1.3);
		myFillPolygon(xss[0], yss[0], x, y, sizeID, gr, Color.black);
		gr.setColor(hilite);
		myFillPolygon(xss[1], yss[1], x,y,sizeID,gr,Color.black);
		myFillPolygon(xss[2], yss[2], x,y,sizeID,gr,Color.black);
		myFillPolygon(xss[3], yss[3], x,y,sizeID,gr,Color.black);
	}
	
	/**
	 * Clears the square around the point back to the background.
	 * @param gr the Graphics object being drawn into.
	 * @param x the x-coord of the object.
	 * @param y the y-coord of the object.
	 * @param sizeID the size of the eraser.
	 * @param c (unused) the color.
	 */ 
	public void draw(Graphics gr, int x, int y, int sizeID, Color c) { 
		// Make a graphics copy of gr; create a clipped region to draw in.
		// Clear and clip, painting the image into the clear.
		Graphics mine = gr.create();
		// A square of side sizeID around the point; size 10 at (20,20) gives the clip
		// (15,15,10,10).
		mine.clipRect(x - sizeID/2, y - sizeID/2, sizeID, sizeID);
		// clearScreen paints white and the background image, limited to that square.
		dp.clearScreen(mine);
		mine.dispose();
	}
	
	/**
	 * Either double-click (and thus annihilate everything on screen), or select.
	 * @param ev the event that went down.
	 * @param x the x-coordinate of the click.
	 * @param y the y-coordinate of the click.
	 * @return whatever the superclass returns.
	 */
	public boolean mouseDown(Event ev, int x, int y) {
		// Currently drawing with the eraser, and a double-click?
		if ((mPBG.cur == this) && (ev.when - lastClickTime < 300)) {
			// Only sends CLS ("__XY__ 2"); the board itself is cleared when processInput receives
			// it.
			dp.transmit("__XY__ " + dp.CLS);
			// Zero out last time to avoid triple-click.
			lastClickTime = 0;	
		} else {
			// A double-click counts only if the eraser was already current and the clicks were
			// under 300 ms apart.
			lastClickTime = ev.when;
		}
		return super.mouseDown(ev, x, y);	
	}
}
