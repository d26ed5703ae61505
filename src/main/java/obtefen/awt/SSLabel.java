package obtefen.awt;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Panel;
import java.util.StringTokenizer;

/**
 * Basic one-line label that accepts "style tags".  \n|\t|\r and blank spaces
 * are delimiters for word grouping.
 * <BR>
 * Words containing style characters are split into separately styled pieces:
 * ^ = superscripted
 * _ = subscripted
 * ~B~ or ~b~ = bold
 * ~I~ or ~i~ = italic
 * ~G~ or ~g~ = Greek
 * ~U~ or ~u~ = superscripted
 * ~D~ or ~d~ = subscripted
 * ~P~ or ~g~ = reset all styles first
 * <BR>
 * The "~" is the delimiter for any following attribute(s).  Words without
 * style characters, or starting with "__", are drawn plain.
 * Styles apply to the next piece of text only.
 * <BR>
 * The text is not wrapped.
 */

public class SSLabel extends Panel {
	private static final long serialVersionUID = 5529408346859780097L;
    Dimension size;
    FontFamily fontFamily;
    public SSLabel(String text, FontFamily theFontFamily){
		FontMetrics theFM = getFontMetrics(theFontFamily.getFont(false, false, false));
		int spaceWidth=theFM.stringWidth(" ");
 		setFont(theFontFamily.getFont(false, false, false));
		fontFamily=theFontFamily;
    	setLayout(null);
		int x=0;
		boolean space=true;
		String phrase="";
	    // Delimiters come back as tokens, so the whitespace between words is seen.
	    StringTokenizer words=new StringTokenizer(text, "\n\r\t ", true);
	    while(words.hasMoreElements()){
	    	String nextWord=words.nextToken();
		    if(nextWord.indexOf(' ')<0 && nextWord.indexOf('\t')<0 &&
		    	nextWord.indexOf('\n')<0 && nextWord.indexOf('\r')<0){
		    	// Plain words and words starting with "__", such as "__XY__", gather into one
		    	// phrase joined by single spaces and are drawn as one label.
		    	if((nextWord.indexOf('_')==-1 && nextWord.indexOf('^')==-1 && nextWord.indexOf('~')==-1) ||
		    	   nextWord.startsWith("__")){
		    		if(phrase.equals("")){
		    			phrase=nextWord;
		    		}else{
		    			phrase+=" "+nextWord;
		    		}
		    	}else{
		    		// Pending plain text is drawn first so the pieces keep their order. A styled
		    		// word is always preceded by one space width, even at the start.
		    		space=false;
					if(!phrase.equals("")){
						x=nuLabel(phrase, x, false, false, false, false, false);
						phrase="";
					}
			    	x+=spaceWidth;
					
			    	boolean greek=false, bold=false, italic=false,
			    			sub=false, sup=false;

			    	// For example, "x^2" splits into "x", "^" and "2": "x" is drawn plain, then
			    	// "2" superscripted.
			    	StringTokenizer st=new StringTokenizer(nextWord, "^_~", true);
				    while(st.hasMoreElements()){
				    	String tok=st.nextToken();
				    	if(tok.indexOf('^')>=0){
				    		sup=true;
				    	}else if(tok.indexOf('_')>=0){
							sub=true;
						}else if(tok.indexOf('~')>=0){
							try{
								String styleTok=st.nextToken();
								// Reset runs before the other letters, so "~g~" clears everything
								// and then turns Greek on.
								if(styleTok.indexOf('P')>=0 || styleTok.indexOf('g')>=0){
									sub=false; sup=false; greek=false; italic=false; bold=false;
								}
								if(styleTok.indexOf('B')>=0 || styleTok.indexOf('b')>=0)bold=true;
								if(styleTok.indexOf('I')>=0 || styleTok.indexOf('i')>=0)italic=true;
								if(styleTok.indexOf('G')>=0 || styleTok.indexOf('g')>=0)greek=true;
								if(styleTok.indexOf('U')>=0 || styleTok.indexOf('u')>=0)sup = true;
								if(styleTok.indexOf('D')>=0 || styleTok.indexOf('d')>=0)sub = true;
								// Skips the closing "~". A missing token throws and is reported
								// instead of stopping the label.
								st.nextToken();
					    	}catch(Exception e){
					    		System.out.println("Mismatched ~ in question "+text);
					    	}
				    	}else if(!tok.equals("")){
							x=nuLabel(tok, x, sup, sub, italic, bold, greek);
							//then undo any styles you're mapping to labels
							bold=false;
							italic=false;
							sub=false;
							sup=false;
						}
			    	}
		    	}
		    }else{
		    	// A run of whitespace after a styled word adds one space width. After plain words,
		    	// the phrase already holds its spaces.
		    	if(!space){
		    		space=true;
			    	x+=spaceWidth;
		    	}
		    }
	    }

		if(!phrase.equals("") && !phrase.equals(" ")){
			x=nuLabel(phrase, x, false, false, false, false, false);
			phrase="";
		}
	    // nuLabel cannot be used after construction, as it needs fontFamily.
	    fontFamily=null;
		// The height is the plain font's height plus 2 pixels.
		size=new Dimension(x, getFontMetrics(theFontFamily.getFont(false, false, false)).getHeight()+2);
    }
    private int nuLabel(String s, int x, boolean sup, boolean sub,
						 boolean italic, boolean bold, boolean greek){
		LabelPlus theLabel = new LabelPlus(fontFamily, s, sup, sub, italic, bold, greek);
		add(theLabel);
		theLabel.setBounds(x, 0,
		theLabel.getPreferredSize().width,
		theLabel.getPreferredSize().height);
		// Returns the right edge, which is where the next piece starts.
		return x+theLabel.getPreferredSize().width;
    }
	@Override
	public Dimension getPreferredSize() {
		return size;
	}

	@Override
	public Dimension getMinimumSize() {
		return size;
	}
}
