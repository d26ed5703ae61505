package obtefen.awt;

/**
 * Presents a status message to the user.
 */
 
public interface IStub2 {
	/**
	 * Receives status text, one message per call, from DrawPanel.message.
	 */
	public void add(String s);
}
