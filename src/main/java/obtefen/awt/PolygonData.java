/*
 * Button icon built from a linked chain of polygons, each with its own draw mode and size offset,
 * all drawn in one colour through myFillPolygon.
 */
package obtefen.awt;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws a simple custom polygon, optionally followed by further chained ones.
 */
public class PolygonData extends BrushPushButton {
	public int[] xs;
	public int[] ys;
	public int drawMode;
	public int sizeAdjust;
	public PolygonData next;
	
	public PolygonData(){}
	
	public PolygonData(int xs[], int ys[]){
		this(xs, ys, 0);
	}
	
	public PolygonData(int xs[], int ys[], int drawMode){
		this(xs, ys, drawMode, 0);
	}
	
	public PolygonData(int xs[], int ys[], int drawMode, int sizeAdjust){
		this.xs=xs;
		this.ys=ys;
		this.drawMode=drawMode;
		this.sizeAdjust=sizeAdjust;
		next=null;
	}
	
	public PolygonData(int xs[], int ys[], int drawMode, int sizeAdjust, int id){
		this(xs, ys, drawMode, sizeAdjust);
		this.id=id;
	}
	
	public void add(PolygonData p){
		// Recursion walks to the end of the chain, so polygons are drawn in the order they were
		// added.
		if(next==null)next=p; else next.add(p);
	}
	
	@Override
	public void drawIcon(Graphics gr, int x, int y, int sizeID, Color c){
		// drawIcon subtracts the head's offset and draw adds each polygon's own, so with size 9,
		// head offset 2 and next offset 5 the head draws at 9 and the next at 12.
		draw(gr, x, y, sizeID-sizeAdjust, c);
	}
	
	@Override
	public void draw(Graphics gr, int x, int y, int sizeID, Color c){
		gr.setColor(c);
		Color dark=contrast(c);
		// drawMode holds the MyPushButton trace flags.
		myFillPolygon(xs, ys, x, y, sizeID+sizeAdjust, gr, dark, drawMode);
		if(next!=null){
			next.draw(gr, x, y, sizeID, c);
		}
	}
}
