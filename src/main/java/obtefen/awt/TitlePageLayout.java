/*
 * Stacks a container's components in a single column, top to bottom in container order, giving
 * each its preferred size capped to the container's width and height. layoutContainer makes two
 * passes: the first sums preferred heights to find the free vertical space, and the second places
 * each component. The justification bit mask chooses the horizontal placement and whether free
 * space goes above, below or between the components. When the static is11Compat flag is set,
 * ScrollPane children count as zero height in the first pass and split the free height evenly in
 * the second.
 */
package obtefen.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * class TitlePageLayout.java
 * 
 * A basic layout manager, for arranging title pages.  Puts stuff into columns.  That's about all it does.
 * All components get their preferred size, naturally, but if the size is too big,
 * it's capped to the container's width and height.
 */

public class TitlePageLayout implements LayoutManager {

	/**
	 * Flags are combined with |. layoutContainer never tests LEFT or REVERSE, and left alignment
	 * is what remains when CENTER, RIGHT and JUSTIFIED are all absent.
	 */
	public static final int LEFT = 1;
	public static final int CENTER = 2;
	public static final int RIGHT = 8;
	public static final int TOP = 4;
	public static final int MIDDLE = 16;
	public static final int BOTTOM = 32;
	public static final int REVERSE = 64;
	public static final int JUSTIFIED = 128;
	private int just;
	public static boolean is11Compat = false;
	public TitlePageLayout() {
		this(CENTER | MIDDLE);
	}
	
	public TitlePageLayout(int justification) {
		just = justification;
	}
	
	public void addLayoutComponent(String name, Component comp) {
	}
	
	public void removeLayoutComponent(Component comp) {
	}
	
	/**
	 * Takes the widest minimum width and the summed minimum heights, with no padding; minimums
	 * 100x20 and 60x30 give 100x50.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		int width = 0;
		int height = 0;
		for(int i = 0;i < parent.getComponentCount();i++) {
			Dimension min = parent.getComponent(i).getMinimumSize();
			width = Math.max(width, min.width);
			height += min.height;
		}
		return new Dimension(width,height);
	}
	
	public Dimension preferredLayoutSize(Container parent) {
		int width = 0;
		int height = 0;
		for(int i = 0;i < parent.getComponentCount();i++) {
			Dimension pref = parent.getComponent(i).getPreferredSize();
			width = Math.max(width, pref.width);
			height += pref.height;
		}
		return new Dimension(width,height);
	}
	
	public void layoutContainer(Container parent) {
		int numScroll = 0;
		int numComponents = parent.getComponentCount();
		int width = parent.getSize().width;
		int height = parent.getSize().height;
		int y = 0;
		int allY = 0;
		Dimension s;
		for(int i = 0;i < numComponents;i++) {
			Component next = parent.getComponent(i);
			// The exact class name is compared, so a subclass of ScrollPane takes the normal
			// preferred-size path.
			if (is11Compat && next.getClass().getName().equals("java.awt.ScrollPane")) {
				s = new Dimension(0,0);
				numScroll++;
			} else {
				s = next.getPreferredSize();
			}
			allY += s.height;
		}
		
		// Vertical padding
		int vpad = (height - allY) / (numComponents + 1);
		
		// vpad splits the free space into numComponents + 1 equal gaps: height 300, total 200 and
		// four components give 20 above, between and below them, and when the components overflow,
		// vpad is negative and they overlap. Scroll panes take the free space instead, so
		// placement starts at the top.
		if (numScroll > 0) {
			y = 0;
		} else {
			// TOP wins if both TOP and BOTTOM are set. BOTTOM starts at the free space so the
			// stack ends at the bottom edge.
			if ((just & TOP) == TOP)
				y = 0;
			else if ((just & BOTTOM) == BOTTOM)
				y = (height - allY);
			else
				y = vpad; // MIDDLE
		}
		
		for(int i = 0;i < numComponents;i++) {
			Component next = parent.getComponent(i);
			if (is11Compat && next.getClass().getName().equals("java.awt.ScrollPane")) {
				// numScroll is at least 1 here, since this branch only runs for components the
				// first pass counted.
				s = new Dimension(width,(height - allY) / numScroll);
			} else {
				// Copied so the capping below does not change a Dimension the component may hand
				// out again.
				s = new Dimension(next.getPreferredSize());
			}
			
			//check to see if we've gone over size
			if(s.width > width)
				s.width = width;
			if(s.height > height)
				s.height = height;
			
			// CENTER is tested before RIGHT and JUSTIFIED, so the first set flag in that order
			// wins; JUSTIFIED stretches the component to the full width.
			if ((just & CENTER) == CENTER)
				next.setBounds((width - s.width) / 2,y,s.width,s.height);
			else if ((just & RIGHT) == RIGHT)
				next.setBounds(width - s.width,y,s.width,s.height);
			else if ((just & JUSTIFIED) == JUSTIFIED)
				next.setBounds(0,y,width,s.height);
			else
				next.setBounds(0,y,s.width,s.height);
			
			y += s.height;
			// Gaps are only inserted for middle placement; TOP and BOTTOM pack the components edge
			// to edge.
			if ((just & (TOP | BOTTOM)) == 0)
				y += vpad;
		}
		
    }
    
    @Override
    public String toString() {
		return getClass().getName();
    }
	
}
