/*
 * Holds a fixed string that serves unchanged as both its vernacular form and its toString form.
 */
package obtefen.util;

import java.io.Serializable;

public class VString implements Vernacular,Serializable{
  private static final long serialVersionUID = -5594373799957242603L;
  String s;
  
  public VString(String v){
    s = v;
  }
  public String toVernacular() {
    return s;
  }
  public String toString(){
    return s;
  }
}
