/*
 * Word-wraps its text to the canvas's current width and draws each row centered horizontally, with
 * the block centered vertically. stackString does the wrapping for both getPreferredSize and
 * paint, so the preferred size depends on the size already assigned. Changing the text or font
 * re-lays out the parent and repaints.
 */
package obtefen.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * class centeredLabel.java
 * Writes centered text.
 */
public class centeredLabel extends Canvas {

	private static final long serialVersionUID = 1L;
	Font f;

    String label;

    public centeredLabel() {
   		this("");
    }

    public centeredLabel(String S) {
		setFont(new Font("TimesRoman", Font.ITALIC, 12));
		setForeground(new Color( 255, 255, 255) );
		setText(S);
    }

    public void setText(String S) {
		label = S;
		Container parent = getParent();
		if (parent != null)
			parent.doLayout();
		repaint();
    }
    
    @Override
    public void setFont(Font ft) {
    	f = ft;
		Container parent = getParent();
		if (parent != null)
			parent.doLayout();
		repaint();
    }

    @Override
    public Dimension getMinimumSize() {
		return getPreferredSize();
    }

    @Override
    public Dimension getPreferredSize() {
    	FontMetrics fm = getFontMetrics(f);
        int w = 0, h = 0;
        // Before the canvas has a width, every word gets its own row after a leading empty one,
        // which adds to this height.
        Stack rows = stackString(label);
        for (int i = 0; i < rows.size(); i++) {
        	w = Math.max(w, fm.stringWidth((String) rows.elementAt(i)));
        	h += fm.getHeight();
        }
        return new Dimension(w, h);
    }
    
    Stack stackString(String S) {
		Stack rows = new Stack();
		Stack reverse = new Stack();
		int x = 0;
   		String row = "";
		FontMetrics fm = getFontMetrics(f);
		int space = fm.stringWidth(" ");
		StringTokenizer t = new StringTokenizer(S);
		while (t.hasMoreTokens()) {
			String newWord = t.nextToken();
			int newx = fm.stringWidth(newWord);
			// The first word that fits is appended after a space, so the first row starts with a
			// space.
			if (x + newx + space > getSize().width) {
				rows.push(row);
				x = newx;
				row = newWord;
			}
			else {
				x += newx + space;
				row = row + " " + newWord;
			}
		}
		rows.push(row);
		// Reversed so the first row sits on top of the stack and paint can pop rows in reading
		// order.
		while (!rows.isEmpty()) {
			reverse.push(rows.pop());
       }
       return reverse;
    }

    @Override
    public void paint(Graphics g) {
		Stack rows = stackString(label);
		g.setColor(getForeground());
		g.setFont(f);
		FontMetrics fm = g.getFontMetrics();
		int spacing = f.getSize();
		// Rows are spaced by the font's point size, while getPreferredSize uses the metrics' line
		// height.
		int pad = (getSize().height - (rows.size() * spacing))/2;
		int y = pad;
		while (!rows.isEmpty()) {
			g.drawString((String)rows.peek(), (getSize().width - fm.stringWidth((String)(rows.pop())))/2, y + fm.getAscent());
       		y += spacing;
       }
    }
}
