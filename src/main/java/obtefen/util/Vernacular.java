/*
 * Contract for objects that can render themselves as a readable phrase.
 */
package obtefen.util;

public interface Vernacular {
  public String toVernacular();
}
