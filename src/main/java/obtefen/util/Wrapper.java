/*
 * Holds one value of int, short, boolean, float, double or object type and records which one in
 * type. Each constructor sets the tag and the matching field, and each accessor switches on the
 * tag to convert that field to an int, a double, a string or spelled-out words. Fields that do not
 * match the tag keep their defaults.
 */
package obtefen.util;

import java.awt.Color;
import java.io.Serializable;

public class Wrapper implements java.io.Serializable{
  private static final long serialVersionUID = 8833585140321781720L;
  int iVal;
  short sVal;
  boolean bVal;
  float fVal;
  double dVal;
  Object oVal;
  int type;
  final static int INT = 0;
  final static int SHORT = 1;
  final static int BOOL = 2;
  final static int FLOAT = 3;
  final static int DOUBLE = 4;
  final static int OBJ = 5;

  public Wrapper(int i){
    type = INT;
    iVal = i;
  }
  public Wrapper(short s){
    type = SHORT;
    sVal = s;
  }
  public Wrapper(boolean b){
    type = BOOL;
    bVal = b;
  }
  public Wrapper(float f){
    type = FLOAT;
    fVal = f;
  }
  public Wrapper(double d){
    type = DOUBLE;
    dVal = d;
  }
  public Wrapper(Object o){
    type = OBJ;
    oVal = o;
  }
  public int asInt() {
    switch(type) {
    case INT:
      return iVal;
    case SHORT:
      return sVal;
    case BOOL:
      return bVal ? 1 : 0;
    case FLOAT:
      // The casts truncate toward zero, so 2.9 and -2.9 give 2 and -2.
      return (int) fVal;
    case DOUBLE:
      return (int) dVal;
    case OBJ:
      if (oVal instanceof Number) {
        return ((Number) oVal).intValue();
      }
      try {
        // Other objects are parsed from their string form, so "12" gives 12, while "1.5", null or
        // any unparsable text falls through to 0.
        return (new Integer(String.valueOf(oVal))).intValue();
      }
      catch(Exception e) {
        break;
      }
    }
    return 0;
  }
  public double asDouble() {
    switch(type) {
    case INT:
      return iVal;
    case SHORT:
      return sVal;
    case BOOL:
      return bVal ? 1.0 : 0.0;
    case FLOAT:
      return fVal;
    case DOUBLE:
      return dVal;
    case OBJ:
      if (oVal instanceof Number) {
        return ((Number) oVal).doubleValue();
      }
      try {
        return (new Double(String.valueOf(oVal))).doubleValue();
      }
      catch (Exception e) {
        break;
      }
    }
    return 0.0;
  }
  public String asString() {
    switch(type) {
    case INT:
      return String.valueOf(iVal);
    case SHORT:
      return String.valueOf(sVal);
    case BOOL:
      return String.valueOf(bVal);
    case FLOAT:
      return String.valueOf(fVal);
    case DOUBLE:
      return String.valueOf(dVal);
    case OBJ:
      if (oVal instanceof Color) {
        Color col = (Color) oVal;
        // Only the low 24 RGB bits are kept, without leading zeros, so pure blue gives "ff".
        return Integer.toHexString( (0xFFFFFF) & col.getRGB());
      }
      else {
        return String.valueOf(oVal);
      }
    }
    return "";
  }
  public String toString() {
    return asString();
  }
  
  /**
   * The entry at index i is the word for i, from 0 through 19.
   */
  final static String numWords[] = {
    "Zero",
    "One",
    "Two",
    "Three",
    "Four",
    "Five",
    "Six",
    "Seven",
    "Eight",
    "Nine",
    "Ten",
    "Eleven",
    "Twelve",
    "Thirteen",
    "Fourteen",
    "Fifteen",
    "Sixteen",
    "Seventeen",
    "Eighteen",
    "Nineteen"
  };
  final static String tenWords[] = {
    "Zero",
    "Ten",
    "Twenty",
    "Thirty",
    "Forty",
    "Fifty",
    "Sixty",
    "Seventy",
    "Eighty",
    "Ninety",
    "One Hundred"
  };
  public static String numWord(int i) {
    // Checking below -100 first means only -100 to -1 are negated, so values like
    // Integer.MIN_VALUE come back as digits without overflowing.
    if(i < -100) {
      return String.valueOf(i);
    }
    if(i < 0) {
      return "Negative "+numWord(-i);
    }
    if(i<20) {
      return numWords[i];
    }
    // Tens from 20 to 100 use tenWords, so 45 gives "Forty-Five" and 100 gives "One Hundred".
    if(i<=100) {
      if(i%10 == 0) {
        return tenWords[i/10];
      }
      return tenWords[i/10]+"-"+numWords[i%10];
    }
    return String.valueOf(i);
  }

  public String asVernacular(){
    switch(type) {
    case INT:
      return numWord(iVal);
    case SHORT:
      return numWord(sVal);
    case BOOL:
      return String.valueOf(bVal);
    case FLOAT:
      // Whole values are spelled out, so 3.0 gives "Three" while 2.5 stays "2.5".
      if((fVal%1) == 0)
        return numWord((int)fVal);
      else
        return String.valueOf(fVal);
    case DOUBLE:
      if((dVal%1) == 0)
        return numWord((int)dVal);
      else
        return String.valueOf(dVal);
    case OBJ:
      // An object supplies its own vernacular when it implements Vernacular; otherwise
      // String.valueOf is used.
      if(oVal instanceof Vernacular) {
        return ((Vernacular)oVal).toVernacular();
      }
      else {
        return String.valueOf(oVal);
      }
    }
    return "";
  }
}
