/*
 * Abstract square button whose instances sharing a MyPushButtonGroup act as radio buttons: the
 * group's cur field holds the pressed one, mouseDown moves it there and repaints the old and new
 * buttons, and paint draws a sunken or raised bevel depending on whether this button is cur.
 * Subclasses supply draw, which paint reaches through drawIcon with a clipped Graphics;
 * myFillPolygon helps them by scaling a shape given in percent. Frame colours all derive from one
 * base colour in setColor. A group must exist before any button is built, because each button
 * takes the static defaultPBG when constructed.
 */
package obtefen.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;

/**
 *@see MyPushButtonGroup
 */
public abstract class MyPushButton extends Canvas {
	Dimension size;
	final int WIDTH=15;
	final int HEIGHT=15;
	Color hilite;
	Color shadow;
	Color shadow2;
	Color col;
	Color greyed;

	static MyPushButtonGroup defaultPBG;
	/**
	 * The group is captured at construction, so creating a later group does not move existing
	 * buttons.
	 */
	MyPushButtonGroup mPBG=defaultPBG;

	int id;
	private static int idCt=0;
    /**
     * These are bit flags: OUTLINE equals TRACE plus DARK_TRACE (3), while SHADE and COMPLEMENT
     * are separate bits.
     */
    public static final int NO_TRACE=0;
    public static final int TRACE=1;
    public static final int DARK_TRACE=2;
    public static final int OUTLINE=3;
    public static final int SHADE=4;
	public static final int COMPLEMENT=8;

	public MyPushButton(){
		// The first button built in a group becomes its pressed one.
		if(mPBG.cur==null){mPBG.cur=this;}
	    size = new Dimension(WIDTH, HEIGHT);
	    setColor(Color.gray);
	    	// Ids count up across all subclasses; a subclass constructor may overwrite the value.
	    	id=idCt++;
	}
	/**
	 * Derives the highlight, shadow and greyed colors from the given color.
	 */
	public void setColor(Color c){
		col=c;
	    // Each channel is clamped to 0..255; gray (128,128,128) gives hilite 224, shadow2 32 and
	    // greyed 64 + 64 = 128.
	    hilite = new Color(Math.min(col.getRed()+96, 255), 
	    				   Math.min(col.getGreen()+96, 255), 
	    				   Math.min(col.getBlue()+96, 255));
	    shadow = c;
	    shadow2 = new Color(Math.max(col.getRed()-96, 0), 
				   Math.max(col.getGreen()-96, 0), 
				   Math.max(col.getBlue()-96, 0));
	    greyed = new Color(64+col.getRed()/2, 64+col.getGreen()/2, 
						   64+col.getBlue()/2);
	}

	@Override
	public Dimension getPreferredSize() {
		return size;
	}

	@Override
	public Dimension minimumSize() {
		return size;
	}
	
	@Override
	public boolean mouseDown(Event evt, int x, int y) {
			// The previous button is repainted so it redraws raised once it is no longer cur.
			MyPushButton old=mPBG.cur;
			mPBG.cur=this;
			if(old!=null){old.repaint();}
			repaint();
			return true;
	}

	@Override
	public void paint(Graphics g) {
		Color top;
		Color bottom;
		Color mid;
		// When pressed, the dark colour goes top and left and the light one bottom and right, so
		// the bevel looks sunken.
		if(mPBG.cur==this){
    		top = shadow2;
    		bottom = hilite;
    		mid = shadow;
		}else{
    		top = hilite;
    		bottom = shadow2;
    		mid = col;
		}
    	g.setColor(top);
    	// Each pair of overlapping rectangles leaves the top and left edges in top and the right
    	// and bottom edges in bottom, building a two-pixel bevel.
    	g.drawRect(0,0,this.size().width-1,this.size().height-1);
    	g.setColor(bottom);
    	g.drawRect(1,1,this.size().width-2,this.size().height-2);
    	g.setColor(top);
    	g.drawRect(1,1,this.size().width-3,this.size().height-3);
    	g.setColor(bottom);
    	g.drawRect(2,2,this.size().width-4,this.size().height-4);
    	g.setColor(mid);
    	g.fillRect(2,2,this.size().width-4,this.size().height-4);

    	// The child Graphics is translated by 2 and clipped to the interior; on a 15 by 15 button
    	// the icon centre is (5, 5) inside it, which is (7, 7) on the button, with sizeID 15 - 6 =
    	// 9.
    	g = g.create(2, 2, size().width-4, size().height-4);
    	drawIcon(g, size().width/2-2, size().height/2-2, 
    					Math.min(size().width, size().height)-6, Color.yellow);
    	// Only the child Graphics is disposed; the caller's Graphics is left as it was.
    	g.dispose();
	}

	/**
	 * Paints directly, without clearing the background first.
	 */
	@Override
	public void update(Graphics g){
		// paint itself covers every pixel of the button, so no clearing is lost.
		paint(g);
	}

	/**
	 * Hook between paint and draw that a subclass can override to change the size before drawing.
	 */
	public void drawIcon(Graphics gr, int x, int y, int sizeID, Color c){
		draw(gr, x, y, sizeID, c);
	}

	public abstract void draw(Graphics gr, int x, int y, int sizeID, Color c);
	

	static void myFillPolygon(int[] xPts, int[] yPts, int x, int y, int sizeID, Graphics gr, Color contrast){
		myFillPolygon(xPts, yPts, x, y, sizeID, gr, contrast, NO_TRACE);
	}

	/**
	 * Fills the polygon scaled by sizeID percent and moved to (x, y);
	 * trace selects shading, complement coloring and outlining.
	 */
	static void myFillPolygon(int[] xPts, int[] yPts, int x, int y, int sizeID, Graphics gr,
			Color contrast, int trace){
		int xs[]=new int[xPts.length];
		int ys[]=new int[yPts.length];
		for(int i=0;i<Math.min(xs.length, ys.length);i++){
			// Points are percentages of sizeID with integer division, so 50 at sizeID 9 becomes 4
			// before the offset x is added.
			xs[i]=(xPts[i]*sizeID/100)+x;
			ys[i]=(yPts[i]*sizeID/100)+y;
		}
		// SHADE wins when both SHADE and COMPLEMENT are set.
		if((trace&SHADE)!=0){
			gr.setColor(contrast);
        }else if((trace&COMPLEMENT)!=0){
        	float[] hsbvals=new float[3];
        	Color cur = gr.getColor();
        	Color.RGBtoHSB(cur.getRed(), cur.getGreen(), cur.getBlue(), hsbvals);
        	// The hue turns half a circle and brightness becomes cos(b(1-s)π/2), so a saturated
        	// colour keeps full brightness while a white one (s 0, b 1) becomes black.
        	hsbvals[0]=(float)(hsbvals[0]+0.5)%1;
        	hsbvals[2]=(float)Math.cos(hsbvals[2]*(1-hsbvals[1])*Math.PI/2);
        	cur=new Color(Color.HSBtoRGB(hsbvals[0], hsbvals[1], hsbvals[2]));
        	gr.setColor(cur);
        }
		gr.fillPolygon(xs, ys, Math.min(xs.length, ys.length));
		// DARK_TRACE only matters together with TRACE; otherwise the outline uses the fill colour.
		if((trace&TRACE)!=0){
			if((trace&DARK_TRACE)!=0){
				gr.setColor(contrast);
			}
			gr.drawPolygon(xs, ys, Math.min(xs.length, ys.length));
		}
	}
}
