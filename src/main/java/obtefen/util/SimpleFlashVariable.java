/*
 * Pairs a name with a Wrapper-held value and always opts in. getFlashValue gives the bare value
 * and toString gives "name=value", so a variable "x" holding int 5 prints "x=5". Both go through
 * Wrapper.asString, so a Color value appears as hex.
 */
package obtefen.util;

import java.io.Serializable;

public class SimpleFlashVariable extends Wrapper implements FlashVariable, java.io.Serializable {
  private static final long serialVersionUID = -1317303833410035683L;

  String name;
  private final static boolean sDebug = false;

  public SimpleFlashVariable(String name, int value) {
    super(value);
    this.name = name;
  }

  public SimpleFlashVariable(String name, Object value) {
    super(value);
    this.name = name;
  }

  public boolean useInFlash() {
    return true;
  }
  
  public String getFlashName(){
    return name;
  }
  
  public String getFlashValue(){
    return super.toString();
  }
  
  public String toString(){
    StringBuffer ans = new StringBuffer();
    ans.append(name);
    ans.append("=");
    ans.append(asString());
    return ans.toString();
  }

  public static void main(String[] arg) {
  }
}
