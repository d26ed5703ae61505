package obtefen.awt;

import java.awt.Canvas;
import java.awt.Dimension;

/**
 * An empty component that only takes up space in a layout.
 */
public class Space extends Canvas {

	private static final long serialVersionUID = 4569194674745812978L;
	Dimension preferred;
	/**
	 * Minimum size is a tenth of the preferred size, e.g. 50x30 gives 5x3.
	 */
	Dimension minimum;
	public Space(int w, int h) {
		preferred = new Dimension(w,h);
		minimum = new Dimension(w/10,h/10);
	}
	@Override
	public Dimension getMinimumSize() {
		return minimum;
	}
	@Override
	public Dimension getPreferredSize() {
		return preferred;
	}
	
}
