package obtefen.awt;

import java.applet.Applet;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * An applet-driven image loader - this calls the applet directly.
 *
 */
public class AppletImageLoader implements ImageLoader {
	Applet theApp;
	
	public AppletImageLoader(Applet a) {
		super();
		theApp = a;
	}
	
	/**
	 * Loads an image, designed to be reusable.
	 * @param imgSpec the string or url specifying the location of the image to load.
	 */	
	public Image loadImage(Object imgSpec) {
		// A String is resolved against the applet's document base; a malformed URL, any other type
		// or null yields null.
		if (imgSpec instanceof String) {
			try {
				return theApp.getImage(new URL(theApp.getDocumentBase(), (String) imgSpec));
			} catch (MalformedURLException mue) {}
		} else if (imgSpec instanceof URL) {
			return theApp.getImage((URL) imgSpec);
		}
		return null;
	}
}
