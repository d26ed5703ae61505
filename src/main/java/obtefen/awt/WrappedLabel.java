/*
 * Breaks text at whitespace into rows no wider than width pixels in the given font, adds one
 * component per row, and stacks them in a one-column GridLayout of equal-height rows. Rows are
 * built by nuLabel, which subclasses override; the font field serves nuLabel only during
 * construction and is cleared afterwards.
 */
package obtefen.awt;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.StringTokenizer;

/**
 * WrappedLabel.java
 *
 * A label that wraps its text into several rows.
 */

public class WrappedLabel extends Panel {

	private static final long serialVersionUID = -634225266016553129L;
	String text;
	int width;
	Font font;
	FontFamily fontFamily;
	
    public WrappedLabel(String text,int width,Font theFont) {
    	this(text,width,theFont, null);
    }
    public WrappedLabel(String text,int width, FontFamily theFontFamily) {
    	this(text,width,theFontFamily.getFont(false, false, false),theFontFamily);
    }
    
    public WrappedLabel(String text,int width,Font theFont, FontFamily theFontFamily) {
    	
    	fontFamily = theFontFamily;
		setFont(theFont);
		FontMetrics fm = getFontMetrics(theFont);
		font = theFont;
		this.text = text;
		this.width = width;
		StringTokenizer st = new StringTokenizer(text);
		String nu = "";
		String old = "";
		while (st.hasMoreTokens()) {
	    	String tok = st.nextToken();
	    	// The fill is greedy. With width 100, if "aaa bbb" measures 70 and "aaa bbb ccc"
	    	// measures 105, the row "aaa bbb" is emitted and ccc starts the next one. A first word
	    	// that alone reaches width emits an empty row.
	    	if (!nu.equals(""))
	        	nu = nu + " " + tok;
	    	else
	    		nu = tok;
	    	// start a new row once the text no longer fits
	    	if (fm.stringWidth(nu) >= width) {
	    		add(nuLabel(old));
	    		nu = tok;
	    	} 
    		old = nu;
        }
		if (!old.equals("")) {
	    	add(nuLabel(old));
		}
		setLayout(new GridLayout(getComponentCount(),1));
		font = null;
    }
    
    /**
     * Called from the superclass constructor, before any subclass fields are set.
     */
    protected Component nuLabel(String s) {
    	Label label = new Label(s);
    	label.setFont(font);
    	return label;
    }
    
    public String getText() {
		return text;
    }
    
}
