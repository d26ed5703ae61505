package obtefen.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Class for storing/managing an image that is loaded piecemeal.
 * Shows the message text while the image is still loading or if it
 * could not be loaded.
 */
public class ImageCanvas extends Canvas {
	private static final long serialVersionUID = 8827368183943814300L;
	Image theImage;
	String mesg;
	boolean loading = true;
	boolean failed = false;
	boolean firstNoLoad=true;
	Dimension dimensions;

	static Font messageFont = new Font("Helvetica", Font.PLAIN, 16);

	/**
	 * Shared by every canvas. It must be set before a canvas is built, or theImage stays null and
	 * that canvas only ever shows the message.
	 */
	static ImageLoader il = null;

	/**
	 * Loads the image through the current loader, if one has been set.
	 */
	public ImageCanvas(Object imgSpec){
		if(il!=null){
			theImage=il.loadImage(imgSpec);
		}
	}

	public static void setLoader(ImageLoader theIL){
		il=theIL;
	}

	public void setMessage(String m){
		mesg=m;
	}

	/**
	 * Sets the dimensions the image is scaled to when drawn.
	 * Without them, the natural size of the image is used.
	 */
	public void setDimensions(int w, int h){
		dimensions=new Dimension(w, h);
	}

	/**
	 * Defines loading behavior.
	 * If an AWT app just uses an ImageCanvas, it should behave as
	 * intended.
	 */
	@Override
	public boolean imageUpdate(Image img, int infoflags,
			int x, int y, int width, int height) {
		// An abort is only logged. loading keeps its value, so the message stays drawn.
		if ((infoflags & ABORT) != 0) {
			System.out.println("Load of Image Aborted  : x=" + x + " y=" + y
					+ " width=" + width + " height=" + height);
		}
		if ((infoflags & SOMEBITS) != 0) {
			loading=true;
		}
		if ((infoflags & ALLBITS) != 0) {
			loading=false;
			repaint();
		}
		// Returning false once ALLBITS or ERROR is set tells AWT to stop sending updates for this
		// image.
		return ((infoflags & (ALLBITS | ERROR))==0);
	}

	@Override
	public Dimension getPreferredSize(){
		return getMinimumSize();
	}
	@Override
	public Dimension getMinimumSize(){
		if(dimensions==null){
			// Width and height are -1 while the size of the image is still unknown. Without an image
			// the canvas keeps its own size and shows the message.
			if(theImage==null){return super.getMinimumSize();}
			return new Dimension(theImage.getWidth(this), theImage.getHeight(this));
		}else{
			return dimensions;
		}
	}

	public void altPaint(Graphics g){
		g.setFont(messageFont);
		g.setColor(Color.black);
		// mesg must be set before any paint that happens while loading or failed.
		g.drawString(mesg, 0, 30);
	}
	@Override
	public void paint(Graphics g){
		// A canvas without an image stays failed for good and only draws the message.
		if(theImage==null){failed=true;}
		if(loading || failed){
			altPaint(g);
			if(failed){return;}
		}else if(firstNoLoad){
			// The message is cleared once, on the first paint after loading finished. Later paints
			// draw straight over the old image.
			firstNoLoad=false;
			g.setColor(getBackground());
			g.fillRect(0, 0, getBounds().width, getBounds().height);
		}
		if(dimensions==null){
			g.drawImage(theImage, 0, 0, this);
		}else{
			g.drawImage(theImage, 0, 0, dimensions.width, dimensions.height, this);
		}
	}
}
