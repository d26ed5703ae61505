package obtefen.awt;

import java.awt.Canvas;
import java.awt.Dimension;

/**
 * An empty component that only takes up space in a layout.
 */
public class Space extends Canvas {

	private static final long serialVersionUID = 4569194674745812978L;
	Dimension D;
	/**
	 * Minimum size is a tenth of the preferred size, e.g. 50x30 gives 5x3.
	 */
	Dimension D0;
	public Space(int w, int h) {
		D = new Dimension(w,h);
		D0 = new Dimension(w/10,h/10);
	}
	@Override
	public Dimension getMinimumSize() {
		return D0;
	}
	@Override
	public Dimension getPreferredSize() {
		return D;
	}
	
}
