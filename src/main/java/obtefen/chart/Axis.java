/*
 * Draws one chart axis, made of a line, ticks and labels, mapping integer values from min to max
 * onto numPixels pixels measured from zeroPixel, upward for vertical axes and rightward for
 * horizontal ones. Ticks are walked with the myTickCount cursor through resetTickCount, moreTicks,
 * curTick and nextTick, either over text labels with their own coordinates or over numeric values.
 * getThickness measures the room the ticks and labels need and caches it until a setter marks it
 * stale. The font metrics must be set before getThickness or drawAxis, since both measure with fm.
 */
package obtefen.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

/**
 * This is a flexible class for drawing chart axes.
 *
 */
public class Axis {

    static final int VERTICAL = 0;
    static final int HORIZONTAL = 1;
    
    int max = 1;
    int min = 0;
    int orientation = VERTICAL;
    int tickSize = 5;
    int numPixels = 10;
    int zeroPixel = 0;
    /**
     * Cross-axis position: the left edge of the label band for a vertical axis, and the y of the
     * line for a horizontal one.
     */
    int otherPosition = 0;
    int thickness = 10;
    boolean thicknessNeedsUpdate = true;
    Font f;
    FontMetrics fm;
    /**
     * These are parallel arrays: alphaLabels[i] is drawn at value alphaCoords[i], and moreTicks
     * bounds the walk by alphaCoords.length.
     */
    String[] alphaLabels;
    int[] alphaCoords;
    int firstNum = 0;
    int labelSpacing = 1;
    int minorTickSpacing = 1;
    boolean useAlpha = false;

    public Axis() { }

    public synchronized void setFont(Font f) {
		thicknessNeedsUpdate = true;
		this.f = f;
    }

    public synchronized void setOrientation(int o) {
		thicknessNeedsUpdate = true;
		if ((o == VERTICAL) || (o == HORIZONTAL))
		    orientation = o;
    }

    public synchronized void setAlphaLabels(String[] labels, int[] coords) {
		thicknessNeedsUpdate = true;
		alphaLabels = labels;
		alphaCoords = coords;
		useAlpha = true;
    }

    public synchronized void setNumericLabels(int first, int spacing) {
		thicknessNeedsUpdate = true;
		firstNum = first;
		// Clamped to at least 1, since isLabeledTick takes a remainder by it and nextTick divides
		// by it.
		labelSpacing = Math.max(1,spacing);
		useAlpha = false;
    }

    public synchronized void setMinorTickSpacing(int spacing) {
		minorTickSpacing = Math.max(1,spacing);
    }

    public synchronized void setFontMetrics(FontMetrics f) {
		thicknessNeedsUpdate = true;
		fm = f;
    }

    public synchronized void setTickSize(int s) {
		thicknessNeedsUpdate = true;
		tickSize = s;
    }

    /**
     * A thickness set here stays until a setter marks it stale.
     */
    public synchronized void setThickness(int s) {
		thicknessNeedsUpdate = false;
		thickness = s;
    }

    public int getThickness() {
		if (thicknessNeedsUpdate) {
	    	// Vertical axes reserve at least 25 pixels.
	    	thickness = (orientation == VERTICAL) ? 25 : 0;
	    int curThick = 0;
	    resetTickCount();
	    while (moreTicks()) {
	        			curThick = curTickSize();
	        if (orientation == VERTICAL) {
	            if (isLabeledTick())
				curThick += 2 + fm.stringWidth(curTick());
	        } else { // HORIZONTAL
	            // Comma-separated labels stack as lines, so each one adds a line height. This
	            // counts every tick, labeled or not.
	            curThick += 2 + fm.getHeight() * (new StringTokenizer(curTick(),",")).countTokens();
	        }
		    thickness = Math.max(curThick, thickness);
		    nextTick();
		}
		thicknessNeedsUpdate = false;
		}
		return thickness;
    }
   
    public void drawAxis(Graphics g) {

		g.setColor(Color.black);
		g.setFont(f);
		int x, y;
		getThickness();
	    String label;
	    
		if (orientation == VERTICAL) {
		    // Line to right of labels
		    g.drawLine(otherPosition + getThickness() - 1, zeroPixel,
			       otherPosition + getThickness() - 1, zeroPixel - numPixels);
		    resetTickCount();
		    while (moreTicks()) {
				x = otherPosition + getThickness() - 1;
				y = getPosition(curTickValue());
				g.drawLine(x, y, x - curTickSize(), y);
				if (isLabeledTick()) {
				    // Half the ascent drops the baseline so the text sits roughly centered on the
				    // tick, and the label is then right-aligned against the tick.
				    y += fm.getAscent() / 2;
				    label = curTick();
				    x -= curTickSize() + fm.stringWidth(label);
				    g.drawString(label, x, y);
				}
				nextTick();
		    }

		} else { // HORIZONTAL
		    // line above labels
		    g.drawLine(zeroPixel, otherPosition, zeroPixel + numPixels, otherPosition);
		    resetTickCount();
		    while (moreTicks()) {
				y = otherPosition;
				x = getPosition(curTickValue());
				g.drawLine(x, y, x, y + curTickSize());
				if (isLabeledTick()) {
				    label = curTick();
				    y += curTickSize() + fm.getAscent();
				    StringTokenizer st = new StringTokenizer(label , ",");
				    String next;
				    while (st.hasMoreTokens()) {
						next = st.nextToken().trim();
						// Each comma-separated line is centered under the tick.
						x = getPosition(curTickValue());
						x -= fm.stringWidth(next) / 2;
						g.drawString(next, x, y);
						y += fm.getHeight();
				    }
				}
				nextTick();
		    }

		}
    }
    
    int myTickCount;
    
    boolean isLabeledTick() {
	return (myTickCount % labelSpacing) == 0;
    }

    void resetTickCount() {
    	// Numeric ticks start at the larger of firstNum and min.
    	myTickCount = useAlpha ? 0 : Math.max(firstNum, getMin());
    }

    String curTick() {
    	return useAlpha ? alphaLabels[myTickCount] : String.valueOf(myTickCount);
    }

    int curTickSize() {
    	return tickSize;
    }

    int curTickValue() {
    	return useAlpha ? alphaCoords[myTickCount] : myTickCount;
    }

    boolean moreTicks() {
    	return useAlpha ? myTickCount < alphaCoords.length : myTickCount <= getMax();
    }

    void nextTick() {
	    if (useAlpha)
	        myTickCount++;
	    else {
    		// With labelSpacing 5 and minor spacing 2, ticks run 0, 2, 4, 5, 7, 9, 10, because a
    		// minor step that would pass a multiple of 5 lands on it instead. floorDiv handles
    		// negatives, so from -1 the next tick is 0 rather than 1.
    		int nextBigTick = (Math.floorDiv(myTickCount, labelSpacing) + 1) * labelSpacing;
    		if ((myTickCount + minorTickSpacing) < nextBigTick)
    			myTickCount += minorTickSpacing;
    		else
    			myTickCount = nextBigTick;
	    }
    }

    public synchronized void setMin(int min) {
		this.min = min;
    }

    public int getMin() {
		return min;
    }

    public synchronized void setNumPixels(int numPixels) {
		this.numPixels = numPixels;
    }

    public int getNumPixels() {
    	return numPixels;
    }

    public synchronized void setZeroPixel(int zeroPixel) {
    	this.zeroPixel = zeroPixel;
    }

    public synchronized void setOtherPosition(int otherPosition) {
		this.otherPosition = otherPosition;
    }

    public int getPosition(int value) {
		// Multiplies before dividing to keep precision: numPixels 200, a range of 0..50 and value
		// 10 give 40 pixels, drawn at zeroPixel - 40 on a vertical axis. max must differ from min.
		int delta = getNumPixels() * (value - getMin());
		delta /= getRange();
		return zeroPixel + ((orientation == VERTICAL) ? -1 : 1) * delta;
    }

    public synchronized void setMax(int max) {
		this.max = max;
    }

    public int getMax() {
    	return max;
    }

    public int getRange() {
    	return max-min;
    }

    public int getMinSizeOfEach() {
    	// Whole pixels per unit, truncated.
    	return getNumPixels() / getRange();
    }

}
