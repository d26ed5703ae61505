package obtefen.awt;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implementation of the ImageLoader interface that loads images as resources
 * relative to this class, typically from the JAR.
 */
public class JARImageLoader implements ImageLoader {
	Toolkit theToolkit = Toolkit.getDefaultToolkit();

	/**
	 * <B>Do not include a leading slash!</B>  It is assumed that this resource is in the
	 * same location as this class file, typically in the JAR.
	 */
	public Image loadImage(Object imgSpec) {
		// A non-String spec, a missing resource, an IOException or a NoSuchMethodError all yield
		// null.
		if(imgSpec instanceof String){
			try {
				// Without a leading slash the name resolves in this class's package.
				InputStream is = JARImageLoader.class.getResourceAsStream((String)imgSpec);
				if(is==null){
					return null;
				}
				byte[] imageData = is.readAllBytes();
				is.close();
				return theToolkit.createImage(imageData);
			} catch (IOException e) {
				return null;
			}catch(java.lang.NoSuchMethodError nsme){
				return null;
			}
		}
		return null;
	}
}
