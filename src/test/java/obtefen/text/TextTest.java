/*
 * Checks TextUtil's indent, formatWidth and wordWrap, and the line breaking and CRLF line ends of
 * WrappedOutputStream.
 */
package obtefen.text;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

import static org.junit.Assert.*;

public class TextTest {

	@Test
	public void indentsFormatsAndWraps() {
		// Each "{" starts a new line two spaces deeper and each "}" one two spaces shallower, so
		// "a{b{c}d}e" gives depths 0, 2, 4, 2, 0.
		assertEquals("a\n  b\n    c\n  d\ne\n", TextUtil.indent("a{b{c}d}e"));
		assertEquals("abcd", TextUtil.formatWidth("ab1 c-d"));
		String letters = "abcdefghi".repeat(8);
		// The 72 letters are split after 71 characters.
		assertEquals(letters.substring(0, 71) + "\n" + letters.substring(71), TextUtil.formatWidth(letters));
		// With width 10 and indent 2, each line keeps its trailing space.
		assertEquals("the quick \n  brown \n  fox \n  jumps", TextUtil.wordWrap("the quick brown fox jumps", 10, 2));
	}

	@Test
	public void aWordLongerThanALineGoesOutOnItsOwnLine() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WrappedOutputStream wrapped = new WrappedOutputStream(out);
		String word = "x".repeat(66);
		wrapped.write(("short " + word + " end\n").getBytes());
		wrapped.flush();
		// A 66-character word goes on a line of its own with no leading space, between " short"
		// and "  end".
		assertEquals(" short\r\n" + word + "\r\n  end\r\n", out.toString());
		out.reset();
		wrapped.write("See you soon".getBytes());
		wrapped.flush();
		assertEquals(" See you soon", out.toString());
	}
}
