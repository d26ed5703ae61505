/*
 * Extends java.awt.Color with a separate alpha value and a ColorLingo that turns the color into
 * words for toVernacular. Constructors given no lingo share one default list, built lazily with
 * loadDefaults.
 */
package obtefen.color;

import obtefen.util.Vernacular;

import java.awt.Color;
import java.io.Serializable;

public class ColorPlus extends Color implements Serializable, Vernacular {
	private static final long serialVersionUID = 4732623851082340622L;
	private static final boolean sDebug = false;
	ColorLingo lingo = null;
    static ColorLingo defaultLingo = null;
    /**
     * Kept apart from Color's own alpha, because super(r,g,b) builds an opaque color; 100 when not
     * given.
     */
    int alpha;
    public ColorPlus(int r, int g, int b){
        this(r,g,b,100,null); 
    }
    public ColorPlus(int r, int g, int b, int alpha){
        this(r,g,b,alpha,null); 
    }
    public ColorPlus(int r, int g, int b, ColorLingo lingo){
        this(r,g,b,100,lingo); 
    }
    /**
     * Masks off the alpha byte and does not zero-pad, so blue (0,0,255) gives "ff".
     */
    public String getHexString() {
    	return Integer.toHexString(0x00ffffff & getRGB());
    }
    public ColorPlus(int r, int g, int b, int alpha, ColorLingo lingo){
        super(r,g,b);
        this.alpha = alpha;
        if(lingo == null){
            if(defaultLingo == null) {
            	defaultLingo = new ColorLingo();
            	defaultLingo.loadDefaults();
            }
            this.lingo = defaultLingo;
        }
        else this.lingo = lingo;
    }
    @Override
    public int getAlpha(){
        return alpha;
    }
    public String nameThisColor() {
        return lingo.nameThisColor(this);
    }
    public static void main(String[] args) {
    }
	@Override
	public String toVernacular() {
		return nameThisColor();
	}
}
