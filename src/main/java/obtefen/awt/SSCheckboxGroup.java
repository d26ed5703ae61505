package obtefen.awt;

/**
 * Keeps one SSCheckbox of a group selected.
 */
public class SSCheckboxGroup {
	SSCheckbox current = null;

	public SSCheckbox getCurrent() {
		return current;
	}

	/**
	 * Makes the box current (null for none); the old one is turned off and repainted.
	 */
	public void setCurrent(SSCheckbox box) {
		SSCheckbox old = current;
		current = box;
		if ((old != null) && (old != box)) {
			old.setStateInternal(false);
			old.repaint();
		}
	}
}
