/*
 * Four arrow buttons, ids 0 to 3 pointing up, left, right and down, that act on release. mouseUp
 * clears the pressed button, repaints it and sends the DrawPanel a scroll command with imgX and
 * imgY moved by 5 pixels in the arrow's direction. The id indexes dx and dy and picks the arrow
 * shape.
 */
package obtefen.awt;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

public class ScrollingButton extends MyPushButton{
	static final int[] dx = new int[]{0, -5, 5, 0};
	static final int[] dy = new int[]{-5, 0, 0, 5};
	
	DrawPanel dp;

	public ScrollingButton(int i, DrawPanel dp){
		// Clears the pressed button that the superclass constructor may have set, so no arrow
		// starts pressed.
		mPBG.cur=null;
		// Replaces the counter id; it must be 0 to 3 to index dx and dy.
		id=i;
		this.setColor(new Color(32, 32, 128));
		this.dp=dp;
	}
	
	@Override
	public boolean mouseDown(Event ev, int x, int y){
		return super.mouseDown(ev, x, y);
	}
	
	@Override
	public boolean mouseUp(Event ev, int x, int y){
		MyPushButton cur=mPBG.cur;
		mPBG.cur=null;
		cur.repaint();
		// For example imgX 100, imgY 40 and id 0 send the coordinates 100 and 35 after the SCROLL
		// code.
		dp.transmit("__XY__ "+DrawPanel.SCROLL+" "+(dp.imgX+dx[id])+" "+(dp.imgY+dy[id]));
		
		// Returning false leaves the event unconsumed.
		return false;
	}
	
	@Override
	public void draw(Graphics gr, int x, int y, int sizeID, Color c){
		gr.setColor(c);
		
		if(id==0){
			int[] xs=new int[]{-50, 0, 50, 25, 25, -25, -25, -50};
			int[] ys=new int[]{0, -50, 0, 0, 50, 50, 0, 0};
			myFillPolygon(xs, ys, x, y, sizeID, gr, Color.black, MyPushButton.TRACE);
		}else if(id==1){
			int[] xs=new int[]{0, -50, 0, 0, 50, 50, 0, 0};
			int[] ys=new int[]{-50, 0, 50, 25, 25, -25, -25, -50};
			myFillPolygon(xs, ys, x, y, sizeID, gr, Color.black, MyPushButton.TRACE);
		}else if(id==2){
			int[] xs=new int[]{0, 50, 0, 0, -50, -50, 0, 0};
			int[] ys=new int[]{-50, 0, 50, 25, 25, -25, -25, -50};
			myFillPolygon(xs, ys, x, y, sizeID, gr, Color.black, MyPushButton.TRACE);
		}else if(id==3){
			int[] xs=new int[]{-50, 0, 50, 25, 25, -25, -25, -50};
			int[] ys=new int[]{0, 50, 0, 0, -50, -50, 0, 0};
			myFillPolygon(xs, ys, x, y, sizeID, gr, Color.black, MyPushButton.TRACE);
		}
	}
}
