package obtefen.awt;

/**
 * A class used to deternime the current shape used by myself/others.
 */
 
public interface IShape {
	/**
	 * Asks the shape to redraw itself once its state has changed.
	 */
	void repaint();
}
