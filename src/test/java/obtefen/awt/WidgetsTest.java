package obtefen.awt;

import java.awt.Font;

import org.junit.Test;

import static org.junit.Assert.*;

public class WidgetsTest {

	static final FontFamily family = new FontFamily(new Font("Serif", Font.PLAIN, 12));

	@Test
	public void choosingOneCheckboxOfAGroupTurnsTheOtherOff() {
		SSCheckboxGroup group = new SSCheckboxGroup();
		SSCheckbox first = new SSCheckbox(new WrappedSSLabel("first", 200, family), group, false);
		SSCheckbox second = new SSCheckbox(new WrappedSSLabel("x^2 second", 200, family), group, false);
		first.setState(true);
		second.setState(true);
		assertFalse(first.getState());
		assertSame(second, group.getCurrent());
		second.setState(false);
		assertTrue(second.getState());
	}
}
