/*
 * Exercises the obtefen.awt widgets without showing a window: checkbox groups, TitlePageLayout
 * placement, styled and wrapped labels, image loading through two loaders, and the progress bar
 * factory. Each test builds components directly and reads their bounds, children or state.
 * setLoader and the factory's increment and reset are called on the class, so the loader and
 * progress they set are shared beyond the test that set them.
 */
package obtefen.awt;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;

import static org.junit.Assert.*;

public class WidgetsTest {

	/**
	 * One font family shared by every styled label in these tests.
	 */
	static final FontFamily family = new FontFamily(new Font("Serif", Font.PLAIN, 12));

	@Test
	public void choosingOneCheckboxOfAGroupTurnsTheOtherOff() {
		SSCheckboxGroup group = new SSCheckboxGroup();
		SSCheckbox first = new SSCheckbox(new WrappedSSLabel("first", 200, family), group, false);
		SSCheckbox second = new SSCheckbox(new WrappedSSLabel("x^2 second", 200, family), group, false);
		// Turning second on turns first off, while turning the current box off is refused, so
		// second stays on. third starts on in its own group, and fourth, placed in that same
		// group, switches it off.
		first.setState(true);
		second.setState(true);
		assertFalse(first.getState());
		assertSame(second, group.getCurrent());
		second.setState(false);
		assertTrue(second.getState());
		SSCheckbox third = new SSCheckbox(new WrappedSSLabel("third", 200, family), new SSCheckboxGroup(), true);
		SSCheckbox fourth = new SSCheckbox(new WrappedSSLabel("fourth", 200, family), third.group, false);
		fourth.setState(true);
		assertFalse(third.getState());
	}

	/**
	 * A 50 x 20 and a 100 x 40 Space stacked in a 200 x 200 panel; returns the bounds layout gives
	 * them.
	 */
	static Rectangle[] layOut(int justification) {
		Panel panel = new Panel();
		panel.setLayout(new TitlePageLayout(justification));
		panel.add(new Space(50, 20));
		panel.add(new Space(100, 40));
		panel.setSize(200, 200);
		panel.doLayout();
		return new Rectangle[] {panel.getComponent(0).getBounds(), panel.getComponent(1).getBounds()};
	}

	@Test
	public void titlePageLayoutPlacesAColumnByItsJustification() {
		// CENTER centres each width ((200 - 50) / 2 = 75), and MIDDLE shares the 140 spare pixels
		// into three gaps of 46: above, between and below. TOP and RIGHT stack from y = 0 against
		// the right edge. BOTTOM stacks from 200 - 60 = 140, and JUSTIFIED stretches each to the
		// full 200.
		assertArrayEquals(new Rectangle[] {new Rectangle(75, 46, 50, 20), new Rectangle(50, 112, 100, 40)},
				layOut(TitlePageLayout.CENTER | TitlePageLayout.MIDDLE));
		assertArrayEquals(new Rectangle[] {new Rectangle(150, 0, 50, 20), new Rectangle(100, 20, 100, 40)},
				layOut(TitlePageLayout.TOP | TitlePageLayout.RIGHT));
		assertArrayEquals(new Rectangle[] {new Rectangle(0, 140, 200, 20), new Rectangle(0, 160, 200, 40)},
				layOut(TitlePageLayout.BOTTOM | TitlePageLayout.JUSTIFIED));
		Panel narrow = new Panel(new TitlePageLayout());
		narrow.add(new Space(300, 40));
		narrow.setSize(200, 200);
		narrow.doLayout();
		// A component wider than the panel is cut to the panel's 200, while its preferred width
		// stays 300.
		assertEquals(200, narrow.getComponent(0).getWidth());
		assertEquals(300, narrow.getComponent(0).getPreferredSize().width);
	}

	@Test
	public void styledWordsBecomeStyledPiecesAndLongTextWraps() {
		// Plain words stay one piece; x^2 splits into x and a superscript 2; ~B~ makes the next
		// word bold; ~G~ turns ab into Greek alpha beta. Five pieces in all, laid out left to
		// right.
		SSLabel label = new SSLabel("plain words x^2 ~B~bold ~G~ab", family);
		assertEquals(5, label.getComponentCount());
		LabelPlus[] pieces = new LabelPlus[5];
		for (int i = 0; i < 5; i++) {
			pieces[i] = (LabelPlus) label.getComponent(i);
		}
		assertEquals("plain words", pieces[0].theText);
		assertEquals("x", pieces[1].theText);
		assertTrue(pieces[2].sup && pieces[2].theText.equals("2"));
		assertTrue(pieces[3].bold && pieces[3].theText.equals("bold"));
		assertEquals("\u03b1\u03b2", pieces[4].theText);
		assertTrue(pieces[3].getX() > pieces[1].getX());

		Font font = new Font("Serif", Font.PLAIN, 12);
		FontMetrics metrics = label.getFontMetrics(font);
		WrappedLabel wrapped = new WrappedLabel("a postcard from the sea with many words to wrap", 80, font);
		assertTrue(wrapped.getComponentCount() > 2);
		StringBuffer rows = new StringBuffer();
		// Every row is narrower than 80 pixels, and joining the rows with single spaces gives the
		// original text back.
		for (Component row : wrapped.getComponents()) {
			String text = ((Label) row).getText();
			assertTrue(metrics.stringWidth(text) < 80);
			rows.append(rows.length() == 0 ? "" : " ").append(text);
		}
		assertEquals(wrapped.getText(), rows.toString());

		centeredLabel centered = new centeredLabel("greetings from the sea");
		FontMetrics italic = centered.getFontMetrics(centered.f);
		// The preferred size is at least as wide as the first word and as tall as one line in the
		// label's font f.
		assertTrue(centered.getPreferredSize().width >= italic.stringWidth("greetings"));
		assertTrue(centered.getPreferredSize().height >= italic.getHeight());
	}

	/**
	 * Blocks up to 10 s until the image has loaded, since the preferred size is read from it.
	 */
	static void waitFor(ImageCanvas canvas) throws Exception {
		MediaTracker tracker = new MediaTracker(canvas);
		tracker.addImage(canvas.theImage, 0);
		tracker.waitForAll(10000);
	}

	@Test
	public void imageCanvasLoadsThroughItsLoader() throws Exception {
		File file = File.createTempFile("picture", ".png");
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", file);
		ImageCanvas.setLoader(new ApplicationImageLoader());
		ImageCanvas fromFile = new ImageCanvas(file.getPath());
		waitFor(fromFile);
		assertEquals(30, fromFile.getPreferredSize().width);
		assertEquals(20, fromFile.getPreferredSize().height);

		ImageCanvas.setLoader(new JARImageLoader());
		ImageCanvas fromJar = new ImageCanvas("stamp.gif");
		waitFor(fromJar);
		assertEquals(3, fromJar.getPreferredSize().width);
		ImageCanvas missing = new ImageCanvas("missing.gif");
		assertNull(missing.theImage);
		assertNotNull(missing.getPreferredSize());
	}

	@Test
	public void progressBarFactoryMakesTheGuiBar() {
		// A bar for 25 steps, sized 300 wide, sits at x = 150 after all 25 increments and goes
		// back to x = 0 after reset.
		ProgressBar bar = ProgressBarFactory.createProgressBar(25);
		assertTrue(bar instanceof gui);
		((gui) bar).setSize(300, 8);
		for (int i = 0; i < 25; i++) {
			ProgressBarFactory.increment();
		}
		assertEquals(150, ((gui) bar).getX());
		ProgressBarFactory.reset();
		assertEquals(0, ((gui) bar).getX());
	}
}
