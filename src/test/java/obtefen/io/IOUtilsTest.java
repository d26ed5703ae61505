/*
 * Tests both IOUtils front ends: TextIOUtils reading from standard input, and GUIIOUtils showing
 * dialogs. A GUI question blocks until it is answered, so ask runs each one on its own thread. The
 * test thread meanwhile uses answer and press to find the dialog by title, fill its text field and
 * press a button; get on the FutureTask then returns the result.
 */
package obtefen.io;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;

import static org.junit.Assert.*;

public class IOUtilsTest {

	@Test
	public void textQueriesReadStandardInput() throws Exception {
		InputStream keyboard = System.in;
		// The scripted answers are put in place only while TextIOUtils is built; the queries after
		// the real input is restored still read them, so the instance keeps the stream it found
		// when it was made.
		System.setIn(new ByteArrayInputStream("Ann\n\n2.5\n7\nblue\n2\nBob\n4\n1.5\n".getBytes()));
		TextIOUtils text = new TextIOUtils();
		System.setIn(keyboard);
		assertEquals("Ann", text.queryUserString("Name?"));
		// An empty line takes the default, 3.
		assertEquals(3, text.queryUserInt("Cards?", 3));
		assertEquals(2.5, text.queryUserDouble("Price?"), 0);
		assertEquals("blue", text.queryUserChoose(new String[] {"red", "blue"}, "Ink?"));
		Object[] answers = new Object[4];
		assertTrue(text.queryUserForm(new String[] {"Name?", "Cards?", "Price?", "Colour?"}, answers,
				new String[] {"String", "int", "double", "Color"}));
		// The nine lines run out before the form's Color field, which comes back as n/a.
		assertArrayEquals(new Object[] {"Bob", 4, 1.5, "n/a"}, answers);
	}

	// Answers the next dialog with that title: types the text, if any, and presses the button.
	static void answer(String title, final String text, final String button) throws Exception {
		Dialog shown = null;
		while (shown == null) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
					shown = (Dialog) w;
				}
			}
		}
		final Dialog dialog = shown;
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				press(dialog, text, button);
			}
		});
	}

	/**
	 * Searches depth first; on the way it sets every TextField it passes unless text is null, and
	 * it fires an ActionEvent on the first Button whose label matches. Returns whether that button
	 * was found.
	 */
	static boolean press(Container c, String text, String button) {
		for (Component part : c.getComponents()) {
			if (part instanceof TextField && text != null) {
				((TextField) part).setText(text);
			} else if (part instanceof Button && ((Button) part).getLabel().equals(button)) {
				part.dispatchEvent(new ActionEvent(part, ActionEvent.ACTION_PERFORMED, button));
				return true;
			} else if (part instanceof Container && press((Container) part, text, button)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A new thread runs the question, and the returned task's get waits for its answer.
	 */
	static <T> FutureTask<T> ask(Callable<T> question) {
		FutureTask<T> task = new FutureTask<T>(question);
		new Thread(task).start();
		return task;
	}

	@Test
	public void guiDialogsTakeTheTypedAnswerOrTheDefaultAndCancel() throws Exception {
		final IOUtils gui = IOUtils.makeIOUtils();
		// makeIOUtils yields the GUI version in this test's setting.
		assertTrue(gui instanceof GUIIOUtils);
		FutureTask<String> name = ask(new Callable<String>() {
			public String call() { return gui.queryUserString("Name?"); }
		});
		answer("Query", "Ann", "Ok");
		assertEquals("Ann", name.get());

		FutureTask<Integer> cards = ask(new Callable<Integer>() {
			public Integer call() { return gui.queryUserInt("Cards?", 3); }
		});
		// Ok with the field left untouched returns the default, 3.
		answer("Query", null, "Ok");
		assertEquals(3, (int) cards.get());

		final Object[] answers = new Object[1];
		FutureTask<Boolean> form = ask(new Callable<Boolean>() {
			public Boolean call() {
				return gui.queryUserForm(new String[] {"Name?"}, answers, new String[] {"String"});
			}
		});
		// Cancel makes the form return false, even after a name was typed.
		answer("Form", "Bob", "Cancel");
		assertFalse(form.get());
	}
}
