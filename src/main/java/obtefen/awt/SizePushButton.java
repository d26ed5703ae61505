/*
 * Button showing a brush diameter taken from the sizes table by index, with id holding the
 * diameter itself. draw ignores its position and size arguments and uses the button's own size.
 * Diameters that fit draw a centred dot; larger ones draw a full disc labelled with the number.
 */
package obtefen.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class SizePushButton extends MyPushButton{
	static final int[] sizes = new int[]{1, 2, 4, 7, 11, 16, 22, 29, 37, 46};
	Font myFont;
	FontMetrics myFM;

	public SizePushButton(int i){
		id=sizes[i];
		myFont=null;
		myFM=null;
	}

	@Override
	public void draw(Graphics gr, int x, int y, int sizeID, Color c){
		int minDim=Math.min(size().width, size().height);
		// On a 15 by 15 button the limit is 11, so sizes up to 11 draw a dot and 16 or more draw
		// the label.
		if(id>minDim-4){
			// too big to show: draw a full disc labelled with the size
			gr.setColor(shadow2);
			gr.fillOval((size().width-minDim)/2, (size().height-minDim)/2, minDim-4, minDim-4);
			if(myFM==null || myFont==null){
				// The font and metrics are made once, on the first labelled draw, and reused.
				myFont=new Font("times", Font.PLAIN, 7);
				myFM=gr.getFontMetrics(myFont);
				if(myFM==null || myFont==null){
					return;
				}
			}
			gr.setColor(hilite);
			gr.setFont(myFont);
			String sizeStr=""+id;
			int width=myFM.stringWidth(sizeStr);
			int height=myFM.getHeight();
			gr.drawString(sizeStr, (size().width-width)/2-2, (size().height+height)/2-2-myFM.getDescent());
		}else{
			gr.setColor(shadow2);
			gr.fillOval((size().width-id)/2-1, (size().height-id)/2-1, id, id);
		}
	}
}
