/*
 * Draws one run of text on a fixed-size canvas in a single font chosen from a FontFamily by the
 * superscript, subscript, italic and bold flags, optionally raising every character code by a
 * fixed offset first. The constructor sets the height from the largest ascent and descent over the
 * four unshifted italic and bold combinations, so labels placed side by side share one height and
 * one plain baseline. It then sets the width from the final font and text, and picks a baseline
 * for superscript or subscript. paint clears the bounds and draws the text at that baseline.
 */
package obtefen.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Single-line label drawn in one style of a FontFamily, optionally
 * superscripted, subscripted, italic, bold or Greek.
 */
public class LabelPlus extends Canvas {
	private static final long serialVersionUID = 8020030000569096665L;
	Font theFont;
	boolean italic, bold, sup, sub, greek;
	String theText;
	Dimension size;
	int ascent;

	public LabelPlus(FontFamily ff, String s){
		this(ff, s, false, false, false, false, false);
	}
	public LabelPlus(FontFamily ff, String s, boolean isSup, boolean isSub,
					 boolean isItalic, boolean isBold, boolean isGreek){
		theText=s;
		italic=isItalic;
		bold=isBold;
		sup=isSup;
		sub=isSub;
		greek=isGreek;
		size = new Dimension();
		Dimension bigs = new Dimension();
    	fixSize(bigs, getFontMetrics(ff.getFont(false, false, false, false)));
    	fixSize(bigs, getFontMetrics(ff.getFont(false, false, true, false)));
    	fixSize(bigs, getFontMetrics(ff.getFont(false, false, true, true)));
    	fixSize(bigs, getFontMetrics(ff.getFont(false, false, false, true)));
		// bigs reuses width for the largest ascent and height for the largest descent, so the
		// height is their sum, for example ascent 13 plus descent 4 gives 17.
		size.height = bigs.width + bigs.height;
		ascent=bigs.width;
		if(greek){
			StringBuffer sb=new StringBuffer(theText);
			for(int counter=0;counter<sb.length();counter++){
				// Every character is shifted before any measuring, so the width below is taken
				// from the shifted text.
				sb.setCharAt(counter, (char)(sb.charAt(counter)+848));//'a'+848
			}
			theText=sb.toString();
		}
		theFont=ff.getFont(sup, sub, italic, bold);
		setFont(theFont);
		FontMetrics fm = getFontMetrics(theFont);
		// The width is taken from the same font that paint draws with.
		size.width = fm.stringWidth(theText);
		Font unshifted=ff.getFont(false, false, italic, bold);
		FontMetrics unshiftedFM=getFontMetrics(unshifted);

		if(isItalic){
			// Only italic labels get two extra pixels of width.
			size.width+=2;
		}
		if(isSup){
			// Superscript puts the baseline at the smaller font's own ascent, higher than the
			// plain baseline taken from the largest ascent.
			ascent=fm.getAscent();
		}else if(isSub){
			// Subscript lowers the baseline by the height difference between the unshifted and
			// shifted fonts, for example unshifted height 16, shifted height 12 and ascent 9 give
			// 16 - 12 + 9 = 13.
			ascent=unshiftedFM.getHeight()-fm.getHeight()+fm.getAscent();
		}
	}
	/**
	 * Keeps the largest ascent in bigs.width and the largest descent in bigs.height.
	 */
    private void fixSize(Dimension bigs, FontMetrics fm){
    	// Values only grow, so the call order of the four fonts does not matter.
    	int curAscent = fm.getAscent();
    	int curDescent = fm.getDescent();
    	if(curAscent>bigs.width){
    		bigs.width=curAscent;
    	}
    	if(curDescent>bigs.height){
    		bigs.height=curDescent;
    	}
    }
	
	@Override
	public Dimension getPreferredSize() {
		// The same Dimension instance is returned on every call, so a caller that changes it
		// changes this label's size.
		return size;
	}

	@Override
	public Dimension getMinimumSize() {
		return size;
	}

	@Override
	public void paint(Graphics g){
		// The whole bounds are cleared before drawing the text.
		g.setColor(getBackground());
		g.fillRect(0, 0, getBounds().width, getBounds().height);
		g.setColor(getForeground());
		g.setFont(theFont);
		g.drawString(theText, 0, ascent);
	}
}
