package obtefen.awt;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A button for determining the drawn color. Called with an id, this button
 * determines a color from that id and sets it to itself.
 * 
 */
public class ColorPushButton extends MyPushButton {
	// r,g,b, used to set the color.
	static final int[] rs = { 0, 255, 0, 0, 255, 0, 255, 0xFF, 0x6B, 0x5C, 0xFF };
	/**
	 * rs, gs and bs are parallel tables; each must stay as long as rs, whose length sets how many
	 * color buttons exist.
	 */
	static final int[] gs = { 0, 0, 255, 0, 255, 255, 0, 0x91, 0x17, 0x3D, 0xFF };
	static final int[] bs = { 0, 0, 0, 255, 0, 255, 255, 0x26, 0xB0, 0x17, 0xFF };
	
	/**
	 * Create a button with specified id, setting color based on id.
	 * @param i the id for the button.
	 */
	public ColorPushButton(int i) {
		super();
		setColor(i);
	}
	
	/**
	 * The id doubles as the table index, so it must lie in 0 to rs.length - 1.
	 */
	public void setColor(int i) {
		id = i;
		setColor(new Color(rs[i], gs[i], bs[i]));
	}

	/**
	 * Do not draw anything.
	 * 
	 */
	public void draw(Graphics gr, int x, int y, int sizeID, Color c) { }
}
