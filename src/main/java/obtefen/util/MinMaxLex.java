package obtefen.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Finds a lexon that is closest to the given value.
 * Given an ordered sequence of lexons and their order, create 
 * an object that returns that lexon.
 */
public class MinMaxLex implements java.io.Serializable {
  private static final long serialVersionUID = 7093241285147480342L;
  private final static boolean sDebug = false;

  Vector v = null;

  class Word implements java.io.Serializable {
    private static final long serialVersionUID = -7778059579727668213L;
    int value;
    String name;

    Word(int value, String name) {
      this.value = value;
      this.name = name;
    }

    int calcDist(int i) {
      return Math.abs(value-i);
    }
    int calcDist(Word o) {
      return calcDist(o.value);
    }
  };

  /** create lexon the maps from min -> words[0] to max -> words[words.length-1]*/
  public MinMaxLex(int min, int max, String[] words) {
    v = new Vector();
    for(int i = 0; i<words.length; i++) {
      // Spreads the words evenly over min..max. With 0, 100 and three words the values are 0, 50
      // and 100. A single word divides by zero.
      v.addElement(new Word(i*(max-min)/(words.length-1)+min,words[i]));
    }
  }

  /** returns the word corresponding to "value"*/
  public String nameThis(int value) {
    Word word = null;
    for(Enumeration e = v.elements(); 
    e.hasMoreElements();)
    {
      Word next = (Word) e.nextElement();
      if(word==null) {
        word = next;
      } else {
        // Strict comparison keeps the earlier word on ties. With 0/50/100, the value 25 names the
        // first word.
        if(word.calcDist(value) > next.calcDist(value)) {
          word = next;
        }
      }
    }
    // This needs at least one word, or word stays null.
    return word.name;
  }

  public static void main(String argv[]) {
  }
}
