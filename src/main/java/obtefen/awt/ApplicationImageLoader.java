package obtefen.awt;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * An application image loader - this loads through the default toolkit.
 *
 */
public class ApplicationImageLoader implements ImageLoader {
	Toolkit theToolkit;
	
	public ApplicationImageLoader() {
		super();
		theToolkit = Toolkit.getDefaultToolkit();
	}
	
	/**
	 * Loads an image, designed to be reusable.
	 * @param imgSpec the string or url specifying the location of the image to load.
	 */	
	public Image loadImage(Object imgSpec) {
		// A String goes to the toolkit as a file name, not a URL; any other type or null yields
		// null.
		if (imgSpec instanceof String) {
			return theToolkit.getImage((String) imgSpec);
		} else if (imgSpec instanceof URL) {
			return theToolkit.getImage((URL) imgSpec);
		}
		return null;
	}
}
