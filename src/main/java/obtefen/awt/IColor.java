package obtefen.awt;

/**
 * A class used to deternime the current color/type used by myself/others.
 */
 
public interface IColor {
	/**
	 * Asks the color to redraw itself once its state has changed.
	 */
	void repaint();
}
