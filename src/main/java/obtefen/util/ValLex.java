/*
 * Pairs an integer with a MinMaxLex. Its vernacular and toString forms are the lexicon's word
 * nearest that integer, looked up again on each call.
 */
package obtefen.util;

import java.io.Serializable;

public class ValLex implements Serializable, Vernacular{
  private static final long serialVersionUID = -1251498085636936160L;
  MinMaxLex lex;
  int val;
  
  public ValLex(MinMaxLex lex, int val){
    this.lex = lex;
    this.val = val;
  }
  public String toVernacular(){
    return lex.nameThis(val);
  }
  
  public int getVal(){
    return val;
  }
  
  public String toString(){
    return toVernacular();
  }
}
