/*
 * Checks Wrapper's conversions and number words, SimpleFlashVariable's name=value text, word
 * choice on a MinMaxLex scale, and VariableImport's decoding into a Hashtable.
 */
package obtefen.util;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import org.junit.Test;

import static org.junit.Assert.*;

public class ValuesTest {

	@Test
	public void wrapperConvertsEachKindAndSaysNumbersInWords() {
		// 2.9 is expected to give 2 and text that is not a number to give 0.
		assertEquals(2, new Wrapper(2.9).asInt());
		assertEquals(1, new Wrapper(true).asInt());
		assertEquals(42, new Wrapper("42").asInt());
		assertEquals(0, new Wrapper("lots").asInt());
		// The cast to Object picks the Object constructor instead of the String one.
		assertEquals(7.5, new Wrapper((Object) "7.5").asDouble(), 0);
		// Color.blue is RGB 0x0000ff, so the expected hex text has no leading zeros.
		assertEquals("ff", new Wrapper(Color.blue).asString());
		assertEquals("Three", new Wrapper(3.0f).asVernacular());
		assertEquals("2.5", new Wrapper(2.5).asVernacular());
		assertEquals("Negative Twenty-One", Wrapper.numWord(-21));
		assertEquals("One Hundred", Wrapper.numWord(100));
		// 100 comes back as words but 101 stays as digits.
		assertEquals("101", Wrapper.numWord(101));
		assertEquals("Nineteen", Wrapper.numWord(19));
		assertEquals("Forty-Five", Wrapper.numWord(45));
		assertEquals("Twelve", new Wrapper((short) 12).asVernacular());
		assertEquals("word", new Wrapper(new VString("word")).asVernacular());

		SimpleFlashVariable variable = new SimpleFlashVariable("count", 5);
		assertEquals("count=5", variable.toString());
		assertEquals("5", variable.getFlashValue());
	}

	@Test
	public void lexiconNamesTheNearestWordOnItsScale() {
		// The scale runs from 0 to 100 with three words: 25 gives the first, 40 the second, and
		// 120, past the maximum, the last.
		MinMaxLex lex = new MinMaxLex(0, 100, new String[] {"cold", "mild", "hot"});
		assertEquals("cold", new ValLex(lex, 25).toVernacular());
		assertEquals("mild", new ValLex(lex, 40).toVernacular());
		assertEquals("hot", new ValLex(lex, 120).toString());
	}

	@Test
	public void importDecodesPlusAndHexIntoTheTable() {
		// Pairs are split at "&" and at the newline, "+" becomes a space and %41 becomes "A", and
		// "c=" maps c to an empty string.
		Hashtable table = VariableImport.doImport(new ByteArrayInputStream("a=1&b=x+y%41\nc=".getBytes()));
		assertEquals("1", table.get("a"));
		assertEquals("x yA", table.get("b"));
		assertEquals("", table.get("c"));
	}
}
