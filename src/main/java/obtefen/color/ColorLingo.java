/*
 * Names colors in plain words by matching them against a list of named RGB colors. A new instance
 * holds only black and white, and addPrimaries, loadDefaults and add extend that list. Every
 * nameThisColor overload ends in the four-argument form. That form finds the nearest entry, then
 * the nearest other entry lying toward the target, and builds a name such as "Light Red" or
 * "Orangeish Red" from the pair, adding a "Transparent " prefix for low alpha.
 */
package obtefen.color;

import java.awt.Color;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class ColorLingo implements Serializable{
	private static final long serialVersionUID = 6608657097130678330L;
	/**
	 * Searched in insertion order by nameThisColor; on equal distances the earlier entry is kept,
	 * because replacement needs a strictly smaller distance.
	 */
	Vector colors = null;
     /**
      * Returned as is for zero alpha; setClear changes it and returns this so calls can chain.
      */
     String clearWord = "clear";
    public ColorLingo() {
        colors = new Vector();
        colors.addElement(new ColorName(0,0,0,"Black"));
        colors.addElement(new ColorName(255,255,255,"White"));
    }
    public ColorLingo setClear(String s) {
        clearWord = s;
        return this;
    }
    public void addPrimaries() {
        colors.addElement(new ColorName(255,0,0,"Red"));
        colors.addElement(new ColorName(255,255,0,"Yellow"));
        colors.addElement(new ColorName(0,255,0,"Bright Green"));
        colors.addElement(new ColorName(0,255,255,"Cyan"));
        colors.addElement(new ColorName(0,0,255,"Blue"));
        colors.addElement(new ColorName(255,0,255,"Magenta"));
        colors.addElement(new ColorName(127,127,127,"Gray"));
    }
    public ColorLingo add(ColorName c){
        colors.addElement(c);
        return this;
    }
    /**
     * Entries are appended after the primaries, so names or RGB values that repeat resolve to the
     * earlier entry on a tie.
     */
    public void loadDefaults() {
        addPrimaries();
        colors.addElement(new ColorName(0,170,0,"Green"));
        colors.addElement(new ColorName(0,127,127,"Sky Blue"));
        colors.addElement(new ColorName(127,0,127,"Violet"));
        colors.addElement(new ColorName(127,0,255,"Purple"));
        colors.addElement(new ColorName(0,255,127,"Mint Green"));
        colors.addElement(new ColorName(127,255,0,"Slime Green"));
        colors.addElement(new ColorName(127,255,127,"Misty Green"));
        colors.addElement(new ColorName(127,255,255,"Aquamarine"));
        colors.addElement(new ColorName(0,127,255,"Aqua"));
        colors.addElement(new ColorName(255,0,127,"Fuchsia"));
        colors.addElement(new ColorName(255,153,0,"Orange"));
        colors.addElement(new ColorName(255,102,0,"Melon"));
        colors.addElement(new ColorName(223,158,127,"Grapefruit"));
        colors.addElement(new ColorName(255,153,0,"Tangerine"));
        colors.addElement(new ColorName(221,170,0,"Yellow"));
        colors.addElement(new ColorName(255,127,127,"Peach"));
        colors.addElement(new ColorName(255,127,255,"Hot Pink"));
        colors.addElement(new ColorName(255,191,255,"Pink"));
        colors.addElement(new ColorName(191,0,0,"Brick Red"));
        colors.addElement(new ColorName(0,0,127,"Navy Blue"));
        colors.addElement(new ColorName(127,127,64,"Brown"));
        colors.addElement(new ColorName(204,153,51,"Tan"));
        colors.addElement(new ColorName(191,63,63,"Ranch Red"));
        colors.addElement(new ColorName(191,126,63,"Khaki"));
        colors.addElement( new ColorName(255,95,47,"Mango"));
        colors.addElement( new ColorName(255,158,47,"Marigold"));
        colors.addElement( new ColorName(223,95,127,"Bubblegum"));
        colors.addElement(new ColorName(159,159,191,"Slate"));
        colors.addElement(new ColorName(191,159,111,"Camel"));
    }
    /**
     * Passes only the RGB channels, so the Color's own alpha is ignored and the three-argument
     * form supplies 100.
     */
    public String nameThisColor(Color c) {
        return nameThisColor(c.getRed(), c.getGreen(),c.getBlue());
    }
    /**
     * ColorPlus.getAlpha returns its own alpha field, so zero and values below 30 take effect
     * here.
     */
    public String nameThisColor(ColorPlus c) {
        return nameThisColor(c.getRed(), c.getGreen(),c.getBlue(), c.getAlpha());
    }
    public String nameThisColor(int r, int g, int b){
        return nameThisColor(r,g,b,100);
    }
    public String nameThisColor(int r, int g, int b, int alpha){
        // Zero alpha returns before any search.
        if(alpha==0) return clearWord;
        ColorName colN1 = null;
        ColorName colN2 = null;
        
        ColorName target = new ColorName(r,g,b,"");
        // nearest named color
        Enumeration e = colors.elements();
        while(e.hasMoreElements()){ 
            ColorName next = (ColorName)e.nextElement();
            if(colN1 == null) {
            	colN1 = next;
            } else if(colN1.calcDist(target) > next.calcDist(target)) {  //higher is farther away
            	colN1 = next;
            }
        }
        // nearest other color lying on the target's side of colN1 in every channel
        Enumeration e1 = colors.elements();
        while(e1.hasMoreElements()){ 
            ColorName next = (ColorName)e1.nextElement();
            // Each product is zero or positive only when next lies on the same side of colN1 as
            // the target in that channel, or level with either; e.g. colN1 White (255,255,255)
            // with target (230,230,230) admits every other entry.
            if(
                ((colN1.r-next.r)*(colN1.r-target.r) >= 0) 			&&
                ((colN1.g-next.g)*(colN1.g-target.g) >= 0)  			&&
                ((colN1.b-next.b)*(colN1.b-target.b) >= 0) 				&&
                next != colN1
               ) {
			    if(colN2 == null) {
				     	colN2 = next;
				} else if(colN2.calcDist(target) > next.calcDist(target)) {  //higher is farther away
				     	colN2 = next;
				}
			}
		}
		StringBuffer theName = new StringBuffer(); 
       // With colN1 Red and colN2 Orange at alpha 20 this gives "Transparent Orangeish Red"; the
       // default 100 adds nothing.
       if(alpha < 30) theName.append("Transparent ");
        // A near-exact match uses colN1 alone; otherwise White or Black as a neighbor becomes a
        // Light, Very Light, Dark or Very Dark modifier, with colN2 checked first, and any other
        // pair is joined as colN2 + "ish " + colN1.
        if(colN1.calcDist(target) < 0.100)  theName.append(colN1.name) ;
        else if(colN2.name.equals("White")) 				theName.append("Light ").append(colN1.name) ;
        else if(colN1.name.equals("White")) 				theName.append("Very Light ").append(colN2.name);
        else if(colN2.name.equals("Black")) 				theName.append("Dark ").append(colN1.name);
        else if(colN1.name.equals("Black")) 				theName.append("Very Dark ").append(colN2.name);
        else											  			theName.append(colN2.name).append("ish ").append(colN1.name) ;
        return theName.toString(); 
    }
}
