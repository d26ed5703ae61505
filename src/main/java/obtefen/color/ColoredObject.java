/*
 * Pairs a thing's name with a ColorPlus so it can be described in words, e.g. "Brick Red car".
 */
package obtefen.color;

import obtefen.util.Vernacular;

import java.io.Serializable;

public class ColoredObject implements Serializable, Vernacular {
	private static final long serialVersionUID = -1937279545944466137L;
	ColorPlus myColor;
    String whatAmI;
    public ColoredObject(String s, ColorPlus c){
        whatAmI = s;
        myColor = c;
    }
    public ColorPlus getColor() {
    	return myColor;
    }
    public String getName() {
    	return whatAmI;
    }
    public void setColor(ColorPlus c) {
    	myColor = c;
    }
    public void setName(String s) {
    	whatAmI = s;
    }
    @Override
    public String toString(){
        // Names the color on each call, so later setColor or setName changes show up; myColor must
        // be non-null.
        return myColor.nameThisColor()+" "+whatAmI;
    }
	@Override
	public String toVernacular() {
		return toString();
	}
}
