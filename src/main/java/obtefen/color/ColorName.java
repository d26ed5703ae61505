package obtefen.color;

import java.io.Serializable;

/**
 * A color with a name, for ColorLingo's list.
 */
public class ColorName implements Serializable {
	private static final long serialVersionUID = 1L;
	int r;
	int g;
	int b;
	String name;

	public ColorName(int r, int g, int b, String name) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.name = name;
	}

	/**
	 * The RGB distance, each channel taken on 0..1; 0 for the same color.
	 */
	public double calcDist(ColorName c) {
		double dr = (r - c.r) / 255.0;
		double dg = (g - c.g) / 255.0;
		double db = (b - c.b) / 255.0;
		return Math.sqrt(dr*dr + dg*dg + db*db);
	}
}
