/*
 * Radio-button panel that draws a circle at its left, filled when selected, with a WrappedSSLabel
 * placed 20 pixels to its right, and selects itself on any click while enabled. With a group,
 * selecting goes through the group's setCurrent, and setState(false) on the group's current member
 * leaves it selected, so it stays on until another member is chosen. Without a group the state is
 * a plain flag.
 */
package obtefen.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A single-selection checkbox (or maybe in terms of radio buttons, this
 * is the radio button).
 *
 */
public class SSCheckbox extends Panel {
	private static final long serialVersionUID = -5726869877628559162L;
    boolean state;
    SSCheckboxGroup group;
    WrappedSSLabel theLabel;
	Dimension size;

    public SSCheckbox(WrappedSSLabel label) {
        this(label, null, false);
    }

    public SSCheckbox(WrappedSSLabel label, SSCheckboxGroup group, boolean state) {
    	setLayout(null);
        theLabel=label;
        add(theLabel);
        size=label.getPreferredSize();
        // The 20 extra pixels hold the 10-pixel circle drawn at x 3 to 13.
        size.width+=20;
        label.setBounds(20, 0, size.width, size.height);
        this.group = group;
        // The group is assigned first, so an initial true state registers with the group.
        setState(state);
        addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e){
				// A click only ever selects; clicking a selected box keeps it selected.
				if(isEnabled()){
					setState(true);
				}
			}
        });
    }

    public String getLabel() {
        return theLabel.getText();
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state){
		if (group != null) {
		    if (state) {
				group.setCurrent(this);
		    } else if (group.getCurrent() == this) {
				// The group's current member cannot be turned off directly.
				state = true;
		    }
		}
        setStateInternal(state);
		repaint();
    }

    public SSCheckboxGroup getSSCheckboxGroup() {
        return group;
    }

    public void setSSCheckboxGroup(SSCheckboxGroup g) {
        // The old group forgets this box, but its own state flag is unchanged.
        if (group != null && group.getCurrent() == this) {
            group.setCurrent(null);
        }
        this.group = g;
    }

    /*
     * Changes the state without repainting.
     */
    void setStateInternal(boolean state) {
        // Sets the flag with no group handling or repaint.
        this.state = state;
    }

    @Override
    protected String paramString() {
        String str = super.paramString();
        str += ",label=" + getLabel();
        return str + ",state=" + state;
    }

    boolean tabbable() {
        return true;
    }
    
    @Override
	public Dimension getPreferredSize(){
		return size;
	}
	
	@Override
	public Dimension getMinimumSize(){
		return size;
	}
    
	@Override
	public void paint(Graphics g){
		super.paint(g);
		g.setColor(getForeground());
		// The 5-pixel dot at (6, 8) sits centred in the 10-pixel circle at (3, 5).
		g.drawOval(3, 5, 10, 10);
		if(state){
			g.fillOval(6, 8, 5, 5);
		}
	}
}
