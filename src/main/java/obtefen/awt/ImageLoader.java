package obtefen.awt;

import java.awt.Image;

/**
 * Interface for loading arbitrary images for use in ImageCanvas.
 * 
 * Example:
 * <PRE>	public Image loadImage(Object imgSpec){
		if(imgSpec instanceof String){
			//do something
		}
		return null;
	}</PRE>
 * The imgSpec is not necessarily a String, so that other ways of
 * specifying an image can be supported.
 */
interface ImageLoader {
	/**
	 * Return null when the spec is unsupported or the image cannot be loaded, and ImageCanvas then
	 * shows its message.
	 */
	public Image loadImage(Object imgSpec);
}
