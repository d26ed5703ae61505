/*
 * Checked exception base whose subclasses must also supply a vernacular rendering.
 */
package obtefen.util;

public abstract class VernacularException extends Exception implements Vernacular{
  public VernacularException(String s){
    super(s);
  }
  public abstract String toVernacular();
}
