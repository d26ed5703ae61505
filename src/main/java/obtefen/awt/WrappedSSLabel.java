/*
 * Wraps text as WrappedLabel does but builds each row as an SSLabel from the font family.
 */
package obtefen.awt;

import java.awt.Component;

/**
 * WrappedSSLabel.java
 *
 * A wrapped label whose rows are SSLabels.
 */

public class WrappedSSLabel extends WrappedLabel {

	private static final long serialVersionUID = 4635843416125178457L;

	public WrappedSSLabel(String text, int width, FontFamily theFontFamily) {
		super(text, width, theFontFamily);
	}

	@Override
	protected Component nuLabel(String s) {
		// fontFamily is assigned before the superclass builds rows.
		return new SSLabel(s, fontFamily);
	}
	


}
