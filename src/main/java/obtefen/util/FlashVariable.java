/*
 * Contract for a name, a string value, and whether to include the pair.
 */
package obtefen.util;

public interface FlashVariable {
	public boolean useInFlash();
	public String getFlashName();
	public String getFlashValue();
}
