/*
 * A red fill on a green background shows val, with the fill width val*width/(val+max), so the bar
 * approaches the right edge without reaching it while counting. Construction and reset record this
 * instance in ProgressBarFactory.cur. Each state change draws immediately through paint() with
 * getGraphics rather than waiting for a repaint, and finishing sweeps the fill to the right edge.
 */
package obtefen.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * An animated progress bar
 * 
 */
class gui extends Canvas implements ProgressBar {
	private static final long serialVersionUID = -997890860896388928L;
	int max, val;
    boolean finish = false;
    
    gui() {
    	this(25);
    }
    
    gui(int max) {
    	this.max = max;
    	val = 0;
    	
    	setBackground(Color.green);
    	
    	ProgressBarFactory.cur = this;
    }
    
	public void increment() {
		val++;
		paint();
	}
	
    public void animReset() {
        finish = true;
        paint();
		reset( );
    }

	public void finish() {
	    finish = true;
	    paint();
	}

	public void reset() {
		finish = false;
		val = 0;
		ProgressBarFactory.cur = this;
		paint();
	}
	
    // width of the filled part for the current value
	@Override
	public int getX() {
		return getX(val);
	}
	
	private int getX(int v) {
		// With width 300 and max 25, val 25 fills 150 pixels and val 75 fills 225.
		return getSize().width * v / (v + max);
	}
	
    @Override
    public Dimension getPreferredSize() {
    	return new Dimension(300, 8);
    }
    @Override
    public Dimension getMinimumSize() {
    	return new Dimension(200, 5);
    }

    /**
     * getGraphics returns null until the canvas is displayable, so early updates draw nothing.
     */
    public void paint() {
    	Graphics g = getGraphics();
    	if (g != null) {
    		paint(g);
    		g.dispose();
    	}
    }
    
    @Override
    public void paint(Graphics g) {
		int right = getSize().width;
        int ht = getSize().height;
   		int x = getX();
   		// Finishing fills every intermediate width one after another on the calling thread, which
   		// produces the sweep.
   		if (finish) {
        	// animate
        	for (int i = x;i <= right;i++) {
        		g.setColor(Color.red);
        		g.fillRect(0, 0, i, ht);
        		g.setColor(Color.green);
        		g.fillRect(i, 0, right - i, ht);
        	}
        } else {
        	g.setColor(Color.red);
            g.fillRect(0, 0, x, ht);
        	g.setColor(Color.green);
            g.fillRect(x, 0, right - x, ht);    		
        }
    }
}
