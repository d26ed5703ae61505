package obtefen.awt;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.io.PrintStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A class which contains a bit more than just a Canvas. This class
 * holds the drawing canvas together with the brush, size, color,
 * eraser and scrolling buttons, and sends the drawn strokes to the
 * connection.
 *
 */
public class DrawPanel extends Panel {
//------- Members -----	
	// The drawCanvas (where all the action is).
	drawCanvas dc;
	
	// Size of the overall Draw panel.
	int width;
	int height;
		
	// The buttons.
	MyPushButtonGroup theBrushes;
	MyPushButtonGroup theColors;
	MyPushButtonGroup theSizes;
	
	// A mapping of codes to colors.
	Vector colV;
	
	// A mapping to brushes.
	Hashtable brushH;
	
	// The applet (may be null); this enables me to call showStatus() easily;
	// if it is null, we stick with System.out.
	Applet theAplt;
	
	// Terminates every line sent over the connection.
	final String crlf = "\r\n";
	
	// This is where we print whatever we have to send.
	PrintStream ps;
	
	// Set once the "{Drawing}" notice has been sent.
	boolean drawNotified = false;
	
	// If set, the background image is painted over each received stroke.
	public boolean overlayBackground = false;
	
	// The panel holding the brush buttons.
	Panel brushes;
		
//------- Constructor -----------
	/**
	 * Builds the panel with a 3 x 3 grid for the brush buttons.
	 */
	public DrawPanel(int w, int h, Applet a) {
		// The two grid arguments go to GridLayout as rows, then columns.
		this(w, h, a, 3, 3);
	}

	public DrawPanel(int w, int h, Applet a, int brushGridWidth, int brushGridHeight) {
		super();
		
		// Ok, get the applet and width and height. Set up the mappings
		//  for colors and brushes.
		width = w;
		height = h;
		theAplt = a;
		// Brush ids key brushH, so a received stroke can name its brush by id.
		brushH = new Hashtable();
		colV = new Vector();
		ps = System.out;
		
		// No background image yet; we won't make the document till we start
		//  painting into it.
		bgImage = null;
		theImage = null;
		imageGraphics = null;
		screenGraphics = null;
		pts = new Vector();
		
		imgY = 0;
		imgX = 0;
		
		// Ok, put the various boxes (brush types, colors, eraser, etc.) in place.
		//  Do in grids, put grids in bag.
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
		
		// Standard; minimal insets.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0,0,1,1);
		
		// ---- Buttons go here, there's a panel at index 0 ...
		Panel buttons = new Panel();
		buttons.setLayout(new GridLayout(2,1,2,2));
		buttons.setBackground(Color.gray);
		add(buttons);
		gbl.setConstraints(buttons, gbc);
		
		// ... having a panel for brushes...
		brushes = new Panel();
		// GridLayout takes rows first, so brushGridWidth is the row count.
		brushes.setLayout(new GridLayout(brushGridWidth,brushGridHeight,1,1));
		buttons.add(brushes);
		theBrushes = new MyPushButtonGroup();
			
		// ... and one for sizes.
		Panel sizesAndScroll = new Panel();
		sizesAndScroll.setLayout(new GridLayout(2,1,2,2));
		buttons.add(sizesAndScroll);
		
		Panel brushSizes = new Panel();
		brushSizes.setLayout(new GridLayout(2,5,1,1));
		sizesAndScroll.add(brushSizes);
		theSizes = new MyPushButtonGroup();
		for (int i = 0; i < SizePushButton.sizes.length; i++) {
			SizePushButton next = new SizePushButton(i);
			brushSizes.add(next);
		}
		
		// Eraser corner.
		MyPushButtonGroup scrollGroup = new MyPushButtonGroup();
		Panel scrPlusErase = new Panel();
		scrPlusErase.setLayout(new GridLayout(1,2));
		sizesAndScroll.add(scrPlusErase);

		Panel extraButtons = new Panel();
		extraButtons.setLayout(new GridLayout(2,2,1,1));
		scrPlusErase.add(extraButtons);
		EraserButton theEraser = new EraserButton(this);
		extraButtons.add(theEraser);
		// The eraser is registered under its id so strokes naming it are drawn by it like any
		// other brush.
		brushH.put(new Integer(theEraser.id), theEraser);
		// The eraser belongs to the brush group, so choosing it deselects the current brush.
		theEraser.mPBG = theBrushes;
		
		extraButtons.add(new Canvas());
		extraButtons.add(new Canvas());
		extraButtons.add(new Canvas());

		// Scrolling buttons, arranged in a 3 x 3 grid with blanks in between.
		Panel scrPanel = new Panel();
		scrPanel.setLayout(new GridLayout(3,3,1,1));
		scrPlusErase.add(scrPanel);

		// Entries of -1 are blank cells; the four scroll buttons take the top, left, right and
		// bottom cells, leaving the centre blank.
		int[] placement = { -1, 0, -1,
							1, -1,
							2, -1,
							3, -1};
		for (int i = 0; i < placement.length; i++) {
			if (placement[i] >= 0) {
				scrPanel.add(new ScrollingButton(placement[i], this));
			} else {
				scrPanel.add(new Canvas());
			}
		}

		// ---- Colors go here as well.
		Panel colors = new Panel();
		colors.setLayout(new GridLayout(ColorPushButton.rs.length,1,1,1));
		colors.setBackground(Color.gray);
		add(colors);
		gbl.setConstraints(colors, gbc);
		
		// Default active panel: colors.
		theColors = new MyPushButtonGroup();
		for (int i = 0; i < ColorPushButton.rs.length; i++) {
			// The button's id equals its index in colV, so a color id in a stroke indexes colV
			// directly.
			ColorPushButton next = new ColorPushButton(i);
			colV.addElement(next);
			colors.add(next);
		}
		
		// --- Finally, are things in a drawCanvas...
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(dc = new drawCanvas());
		gbl.setConstraints(dc, gbc);
		
		// Ok, now the default mPBG of all buttons should be theBrushes.
		MyPushButton.defaultPBG = theBrushes;
	}
	
	/**
	 * Adds a brush button to this panel.
	 */
	public void addButton(MyPushButton mpb) {
		// A second button with the same id replaces the first in the map, though both stay on the
		// panel.
		brushH.put(new Integer(mpb.id), mpb);
		brushes.add(mpb);
	}
	
	/**
	 * Adds a few standard buttons into the panel.
	 */
	public void addStandardButtons() {
		MyPushButton rectButton = new MyPushButton() {
			public void draw(Graphics gr, int x, int y, int sizeID, Color c) {
				gr.setColor(c);
				// Fills a square of side sizeID centred on the point; size 10 at (20,20) covers 15
				// to 24 in both axes.
				gr.fillRect(x-sizeID/2,y-sizeID/2,sizeID,sizeID);
			}
		};
		addButton(rectButton);
		MyPushButton ovalButton = new MyPushButton() {
			public void draw(Graphics gr, int x, int y, int sizeID, Color c) {
				gr.setColor(c);
				gr.fillOval(x-sizeID/2,y-sizeID/2,sizeID,sizeID);
			}
		};
		addButton(ovalButton);
		int[] xs = {0,50,0,-50,0};
		// The first vertex is repeated at the end to close the diamond.
		int[] ys = {-50,0,50,0,-50};
		PolygonData diamondButton = new PolygonData(xs,ys,0,1);
		addButton(diamondButton);
	}
		
//------- Methods -----------
	public Image theImage;
	// One draws into the offscreen image, the other straight onto the canvas.
	Graphics imageGraphics;
	Graphics screenGraphics;
	
	// The background image.
	Image bgImage;

	// A workspace for storing the points.
	Vector pts;
	
	// Position of the background image.
	int imgX;
	int imgY;
	
	// What we're drawing with now; looked up again whenever the brush id changes.
	MyPushButton theBrush = null;
	int curBrushID = -1;
	
	// Commands following "__XY__".
	static final int PAINT = 1;
	static final int CLS = 2;
	static final int SCROLL = 3;
	
	/**
	 * Draws a single point with the given brush, size and color.
	 * @param x the x-coord of the point.
	 * @param y the y-coord of the point.
	 */	
	public void drawPt(Graphics gr, int x, int y, int brushID, int sizeID, int colID, boolean forReal) {
		// The brush is looked up only when the id changes or no brush is held yet.
		if ((curBrushID != brushID) || (theBrush == null)) {
			try {
				theBrush = (MyPushButton) brushH.get(new Integer(brushID));
				curBrushID = brushID;
			} catch (Exception e) {
				return;
			}
		}
		Color theCol;
		// Strokes being drawn locally use the greyed color; strokes received through processInput
		// use the full color.
		if (forReal) {
			theCol = ((ColorPushButton) colV.elementAt(colID)).col;
		} else {
			theCol = ((ColorPushButton) colV.elementAt(colID)).greyed;
		}
		theBrush.draw(gr,x,y, sizeID, theCol);
	}
	
	// Previous point of the stroke; -1000 means there is none.
	int lastX;
	int lastY;

	/**
	 * Ok, just set who prints to.
	 * @param ps <code>ps</code> is the pipe for us to print to.
	 */
	public void setConnection(PrintStream ps) {
		// Set up printstream.
		this.ps = ps;
		
		// If it's null, make it stdout.
		if (ps == null) {
			this.ps = System.out;
		}
	}
	
	/**
	 * Sends a message to the Dialog panel; if there isn't one, sends a message to the Status
	 * bar; if we have no applet for <code>this</code>, send it to System.out.
	 */
	private void message(String s) {
		try {
		((IClient) theAplt).getDialog().add(s);
		} catch (Exception e) {
			try {
				theAplt.showStatus(s);
			} catch (Exception ee) { System.out.println(s); }
		}
	}
	
	/**
	 * Draws from the last point to this one, or just this point if there is no last point.
	 * @param x the x-coord of the point.
	 * @param y the y-coord of the point.
	 */	
	public void draw(Graphics gr, int x, int y, int brushID,
			 			int sizeID, int colID, boolean forReal) {
		// Draw one point, simultaneously storing it.
		if (lastX != -1000) {
			// Continues the stroke from the previous point so quick mouse moves leave no gaps.
			draw(gr,x,y,lastX,lastY,brushID,sizeID,colID, forReal);
		} else {
			drawPt(gr,x,y,brushID,sizeID,colID, forReal);			
		}
		lastX = x;
		lastY = y;
	}
	
	/**
	 * Draws a line between two points.
	 * @param x the initial x-coord of the point.
	 * @param y the initial y-coord of the point.
	 * @param lx the final x-coord of the point.
	 * @param ly the final y-coord of the point.
	 */	
	public void draw(Graphics gr, int x, int y, int lx, int ly,
			 			int brushID, int sizeID, int colID, boolean forReal) {
		if (gr == null) {
			System.out.println("Can't get graphics.");
			return;
		}
		
		// Stamps one point per pixel of the longer axis, both ends included; going from (3,1) to
		// (0,0) stamps (3,1), (2,1), (1,1), (0,0). The minimum of 1 keeps the division defined
		// when both points coincide.
		int steps = Math.max(1,Math.max(Math.abs(x-lx),Math.abs(y-ly)));
		for (int t = 0; t <= steps; t++) {
			int curX = x + (lx - x)*t/steps;
			int curY = y + (ly - y)*t/steps;
			drawPt(gr,curX,curY,brushID,sizeID,colID, forReal);
		}
	}
		
	public void clearScreen() {
		clearScreen(imageGraphics);
		// ...Now repaint the darn box.
		dc.repaint();
	}
	
	/**
	 * Clears to white and draws the background image if there is one.
	 * @param g the Graphics context to which we're drawing.
	 */
	public void clearScreen(Graphics g) {
		// Now actually, throw it back to the background (since that's always white),
		// and the bgImage if there is one.
		g.setColor(Color.white);
		// This also serves as the eraser and the scroll fill; the caller's clip limits how much is
		// reset.
		g.fillRect(0,0,this.size().width,this.size().height);
		if (bgImage != null) {
			g.drawString("The image",imgX,imgY);
			g.drawImage(bgImage,imgX,imgY,null);
		}
	}

	/**
	 * Sends a command over the connection.
	 * @param command a string termiating just before the newline.
	 */
	public void transmit(String command) {
		// Each command ends with CRLF and is flushed at once, so it goes out as soon as the stroke
		// ends.
		ps.print(command + crlf);
		ps.flush();
	}

	/**
	 * Scrolling the background image (and anything over it) in the specified panel.
	 * @param parameters the parameters to the call (presumably from a StringTokenizer).
	 */
	public void scroll(Enumeration parameters) {
		int oldX = imgX;
		int oldY = imgY;

		try {
			// Parsing stops at the first bad or missing token; an offset already read keeps its
			// new value.
			imgX = (new Integer(parameters.nextElement().toString())).intValue();		
			imgY = (new Integer(parameters.nextElement().toString())).intValue();		
		} catch (Exception e) { }

		// The board is shifted by the change in offset, then the exposed strips are repainted.
		// With a clip width of 200, an old x of 30 and a new x of 10, the cleared column starts at
		// 200 - 30 + 10 = 180 and is 21 wide.
		try {
			// OK, this will be hairy.
			// First, copy what's in the current image area.
			// It's clipped to the size of the current window.
			imageGraphics.copyArea(0,0,imageGraphics.getClipRect().width+1,
										imageGraphics.getClipRect().height+1,
										imgX-oldX,imgY-oldY);
			// Now for the dreaded clear in the areas where nothing was on
			// the previous scroll.
			Graphics temp = imageGraphics.create();
			// When imgX - oldX is positive, we cover the left strip, and when
			//  it's negative, we cover the right strip.
			temp.clipRect(oldX > imgX ? imageGraphics.getClipRect().width - oldX + imgX : 0,
							0,
							Math.abs(oldX-imgX) + 1,
							imageGraphics.getClipRect().height+1);
			clearScreen(temp);
			temp.dispose();
			
			// Same effect now vertically...
			temp = imageGraphics.create();
			temp.clipRect(0,
							oldY > imgY ? imageGraphics.getClipRect().height - oldY + imgY : 0,
							imageGraphics.getClipRect().width+1,
							Math.abs(oldY-imgY) + 1);
			clearScreen(temp);
			temp.dispose();
		} catch (Exception e) {
			// If the scroll went wrong, just clear the entire board.
			clearScreen(imageGraphics);
		}
		dc.repaint();
	}

	/**
	 * Load an image into the background.
	 * @param parameters the parameters to the call (presumably from a StringTokenizer).
	 */
	public void loadBackground(Enumeration parameters) {
		String imgName = "";
		
		try {
			// A missing name leaves it empty, which removes the background.
			imgName = parameters.nextElement().toString();
		} catch (Exception e) { }

		// Ok, now I've got all the data. Load it and wait for an update.
		loadBackground(imgName);
	}
	
	// Waits for an image to load, then redraws the board.
	class imageWaiter implements Runnable {
		Image i;

		public imageWaiter(Image img) { i = img; }

		public void run() {
			// Runs on its own thread so the caller isn't blocked for up to two minutes.
			MediaTracker mt = new MediaTracker(DrawPanel.this);
			mt.addImage(i,0);
			try {
				mt.waitForAll(120000L);
				if (mt.isErrorAny()) {
					message("Image wasn't loaded.");
				}	
			} catch (Exception npe) {
				System.out.println(npe.toString());
			}
			// Redraws even on error or timeout so the background appears as soon as it is
			// available.
			clearScreen();
		}
     }

	/**
	 * Load an image into the background, relative to the code base; an empty
	 * or null name removes the background.
	 * @param imgName the name of the image.
	 */
	public void loadBackground(String imgName) {
		if ((imgName != null) && (!imgName.equals(""))) {
			message("Loading " + imgName +"; be patient!");

			try {
				// If the applet call throws, the applet's toolkit is tried; if that throws as
				// well, the failure is reported.
				bgImage = theAplt.getImage(theAplt.getCodeBase(), imgName);
				(new Thread(new imageWaiter(bgImage))).start();
			} catch (Exception e) {
				try {
				bgImage = theAplt.getToolkit().getImage(new URL(theAplt.getCodeBase(),imgName));
				(new Thread(new imageWaiter(bgImage))).start();
				} catch (Exception e2) {
					message("Cannot load image " +imgName+ ". (" + e2.toString() +")");
				}
			}			
		} else {
			// Annihilate any other image; there's no background.
			bgImage = null;
			clearScreen();
		}
	}
	
	/**
	 * Takes as input the stream of tokens past __XY__.
	 * This is really the crux of drawing. Ok.
	 * @param coords the tokens following the command.
	 */
	public void processInput(Enumeration coords) {
		try {
			// First token: 1 paints, 2 clears, 3 scrolls; other values are ignored. A parse error
			// anywhere is logged here.
			int whatToDo = (new Integer(coords.nextElement().toString())).intValue();
			if (whatToDo == PAINT) {
				doPaint(coords);
				// OK, in overlay mode, paint  the image in after everything's been drawn.
				//  Phew.
				if (overlayBackground && (bgImage != null)) {
					imageGraphics.drawImage(bgImage,imgX,imgY,null);
					screenGraphics.drawImage(bgImage,imgX,imgY,null);
				}
			} else if (whatToDo == CLS) {
				clearScreen();
			} else if (whatToDo == SCROLL) {
				scroll(coords);
			}
		} catch (Exception e) {
			// Ok, you've got a problem.
			System.out.println("processInput fried." + e.toString());
		}
	}

	/**
	 * Takes as input the stream of tokens past the __XY,PAINT__ command.
	 * @param coords brush, size, color, point count and then the points.
	 */
	public void doPaint(Enumeration coords) {

		// Token order: brush, size, color, point count, then x,y pairs; this matches what mouseUp
		// sends.
		int brushID = (new Integer(coords.nextElement().toString())).intValue();
		int sizeID = (new Integer(coords.nextElement().toString())).intValue();
		int colID = (new Integer(coords.nextElement().toString())).intValue();
		int numPts = (new Integer(coords.nextElement().toString())).intValue();

		// Point 1 is X,Y; the others are paint_x1, paint_y1, paint_y2,...}.
		int lX = (new Integer(coords.nextElement().toString())).intValue();
		int lY = (new Integer(coords.nextElement().toString())).intValue();
		// Each segment goes to the offscreen image and the screen alike, so a repaint from the
		// image shows the same picture.
		for (int i =0; i < numPts - 1; i++) {
			int x = (new Integer(coords.nextElement().toString())).intValue();
			int y = (new Integer(coords.nextElement().toString())).intValue();
			// Change X and Y, but keep everything else.
			draw(imageGraphics,x,y,lX,lY,brushID,sizeID,colID, true);
			draw(screenGraphics,x,y,lX,lY,brushID,sizeID,colID, true);
			// Finally, make the x,y the lastx,lasty.
			lX = x;
			lY = y;
		}
		// A single point has no segment, so it is stamped alone.
		if (numPts == 1) {
			drawPt(imageGraphics,lX,lY,brushID,sizeID,colID, true);
			drawPt(screenGraphics,lX,lY,brushID,sizeID,colID, true);
		}
	}


	// Keep receiving updates until the image is complete or has failed.
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
		// Returning false stops further updates once the image is complete or has failed.
		if ((infoflags & (ALLBITS | ERROR)) != 0) {
			return false;
		} else {
			return true;
		}
	}
	
	
	public Dimension minimumSize() {
		return new Dimension(width,height);
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(width,height);
	}
	
	public boolean mouseDown(Event ev, int x, int y) {
		return true;
	}

	/**
	 * The canvas the user draws on.
	 *
	 */
	class drawCanvas extends Canvas {

	// The first paint writes the instructions onto the canvas.
		boolean firstTime;
		
		public drawCanvas() {
			super();
			firstTime = true;
			setBackground(Color.white);
		}
		
		public void reshape(int x, int y, int width, int height) {
			super.reshape(x,y,width,height);
			establish();
		}

		public void paint(Graphics g) {
			// The image is built lazily; if establish can't make one, nothing is painted.
			if (theImage == null) {
				establish();
				if (theImage == null) {
					System.out.println("Bastard!");
					return;
				}
			}
			// Drawn at (1,1) inside the one-pixel black border drawn below.
			g.drawImage(theImage,1,1,null);
			g.setColor(Color.black);
			g.drawRect(0,0,size().width - 1, size().height - 1);
			// The instructions go to the screen only, not into theImage, so the next repaint
			// removes them.
			if (firstTime) {
				g.setFont(new Font("Times",Font.PLAIN,14));
				g.setColor(Color.orange);
				g.drawString("<--- Select a brush, a color....", 30,30);
				g.setColor(Color.green);
				g.drawString("<--- ... and a brush size", 30,130);
				g.setColor(Color.blue);
				g.drawString("<--- The eraser is a brush... double click it to erase the screen!", 30,160);
				firstTime = false;
			}
		}

		/**
		 * Overridden so the canvas isn't cleared to the background before paint, which would
		 * flicker.
		 */
		public void update(Graphics g) {
			paint(g);
		}

		Thread drawThread = null;
		int oldPriority = 0;

		// Starts a new stroke.
		public boolean mouseDown(Event evt, int x, int y) {
			// Marks that no previous point exists, so a new stroke doesn't join the last one.
			lastX = -1000;
			
			// Jack up the priority when I'm doing work, then
			//  put it back down when I'm done.
			try {
				// setPriority can throw a SecurityException; then the priority is left alone.
				drawThread = Thread.currentThread();
				oldPriority = drawThread.getPriority();
				drawThread.setPriority(Thread.MAX_PRIORITY);
			} catch (Exception se) {
				drawThread = null;
			}
			
			// Records the press point as the first point of the stroke.
			return mouseDrag(evt, x, y);
		}

		// We know it's a press.
		public boolean mouseDrag(Event evt, int x, int y) {
			pts.addElement(new Point(x,y));
			// getGraphics can return null before the canvas is shown; the point is still recorded.
			if (screenGraphics == null) {
				screenGraphics = this.getGraphics();
			}			
			if (screenGraphics != null) {
				draw(screenGraphics, x, y,theBrushes.cur.id,theSizes.cur.id,
						theColors.cur.id, false);
			}
			
			// A dangerous HACK to eliminate the nasty point drag that goes from
			//  the mouse-up to the first mouseDrag.
			evt.x = -1000;
			evt.y = -1000;
			return true;
		}

		// Finishes the stroke and sends it.
		public boolean mouseUp(Event evt, int x, int y) {
			if (drawThread != null) {
				try {
					drawThread.setPriority(oldPriority);
					drawThread = null;
				} catch (Exception se) {
					drawThread = null;
				}
			}

			StringBuffer output = null;
			try {
				output = new StringBuffer();
				// Message: "__XY__ 1 brush size color count x1 y1 x2 y2 ...", where 1 is PAINT.
				output.append("__XY__ ");
				output.append(PAINT + " ");

				output.append(theBrushes.cur.id + " ");
				output.append(theSizes.cur.id + " ");
				output.append(theColors.cur.id + " ");
				output.append(pts.size() + " ");
				
				// Replays the stroke from its first point into the offscreen image, which the drag
				// drew only onto the screen.
				lastX = -1000;
				Enumeration e = pts.elements();
				while(e.hasMoreElements()) {
					Point nextPt = (Point) e.nextElement();
					draw(imageGraphics, nextPt.x, nextPt.y, theBrushes.cur.id,
							 theSizes.cur.id, theColors.cur.id, false);				
					output.append(nextPt.x + " ");
					output.append(nextPt.y + " ");
				}			
				dc.repaint();
				// An empty stroke sends nothing; "{Drawing}" is sent once per panel, after the
				// first stroke.
				if ((ps != null) && (pts.size() > 0)) {
					transmit(output.toString());
					if (!drawNotified) {
							transmit("{Drawing}");
							drawNotified = true;					
					}
				}
				pts.removeAllElements();
			} catch (Exception e) {
				System.out.println("Drawing toasted." + e.toString() + output.toString());
			}
			return false;
		}
		
		/**
		 * Creates the offscreen image and the screen graphics for the current size,
		 * keeping what was drawn before.
		 */
		void establish() {
			// Try making an image to store everything in.
			Image oldImage = theImage;
 			// The image is two pixels smaller each way to leave room for the border.
 			theImage = createImage(size().width-2,size().height-2);
 			imageGraphics = theImage.getGraphics();
 			// With the image painted at (1,1), this lets canvas coordinates be used unchanged.
 			imageGraphics.translate(-1,-1);
 			// The clip is the size of the window; scroll reads it.
 			imageGraphics.clipRect(0,0,size().width,size().height);
 			// A new board is white with the background image, as after a clear.
 			clearScreen(imageGraphics);
 			// Clipped inside the border and shifted back, so the screen also takes canvas
 			// coordinates.
 			screenGraphics = this.getGraphics().create(1,1,size().width-2,size().height-2);
 			screenGraphics.translate(-1,-1);
 			screenGraphics.setColor(Color.white);
 			screenGraphics.fillRect(0,0,size().width,size().height);

			// Replace old image with new one.
 			if (oldImage != null) {
 				// Keeps the drawing across a resize, in place (both graphics take canvas
				// coordinates); anything outside the new size is lost.
 				imageGraphics.drawImage(oldImage,1,1,null);
 				screenGraphics.drawImage(oldImage,1,1,null);
			}
		}		
	}
}
