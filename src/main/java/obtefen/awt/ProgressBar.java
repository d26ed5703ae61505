package obtefen.awt;

/**
 * No concrete directly accessible progress bars here, sorry...
 */
public interface ProgressBar {
	public void increment();
	public void animReset();
	public void finish();
	public void reset();

	/**
	 * Takes no Graphics, so an implementation draws through a surface of its own.
	 */
	public void paint();
}
