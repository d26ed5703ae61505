package obtefen.awt;

/**
 * A progress bar that pulls a no-operation
 *
 */
class noop implements ProgressBar {
	/**
	 * Every method does nothing, so callers can report progress when no bar is shown.
	 */
	public void increment() { }
	public void animReset() { }
	public void finish() { }
	public void reset() { }
	public void paint() { }
}
