/*
 * Checks names from a one-entry ColorLingo, which add and setClear return for chaining, and from
 * the default naming that ColorPlus uses.
 */
package obtefen.color;

import org.junit.Test;

import static org.junit.Assert.*;

public class ColorLingoTest {

	@Test
	public void namesAColourByItsNearestNamesAndItsAlpha() {
		ColorLingo lingo = new ColorLingo().add(new ColorName(220, 20, 60, "Crimson")).setClear("none");
		// Nearby colours get the plain name; lighter and darker ones get Light, Very Light, Dark
		// or Very Dark in front; alpha 0 gives the name set by setClear.
		assertEquals("Crimson", lingo.nameThisColor(215, 25, 60));
		assertEquals("Light Crimson", lingo.nameThisColor(235, 100, 120));
		assertEquals("Very Light Crimson", lingo.nameThisColor(240, 230, 230));
		assertEquals("Dark Crimson", lingo.nameThisColor(120, 10, 30));
		assertEquals("Very Dark Crimson", lingo.nameThisColor(30, 0, 10));
		assertEquals("none", lingo.nameThisColor(new ColorPlus(200, 20, 60, 0, lingo)));

		assertEquals("Red", new ColorPlus(255, 0, 0).nameThisColor());
		assertEquals("Grapefruitish Pink", new ColorPlus(255, 190, 190).toVernacular());
		// A low alpha adds Transparent, alpha 0 gives clear by default, and ColoredObject puts the
		// colour name before its object.
		assertEquals("Transparent Red", new ColorPlus(255, 0, 0, 20).nameThisColor());
		assertEquals("clear", new ColorPlus(255, 0, 0, 0).nameThisColor());
		assertEquals("Red apple", new ColoredObject("apple", new ColorPlus(250, 5, 5)).toVernacular());
	}
}
