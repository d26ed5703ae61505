/*
 * Paints charts into a 300 x 200 image in memory and checks pixels. Bar heights are measured by
 * walking up from the y axis's zero position, and a second test lists the tick values an Axis
 * yields between its minimum and maximum.
 */
package obtefen.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.*;

public class ChartTest {

	/**
	 * A white background comes first, so untouched pixels read as white; setSize lets the chart
	 * lay itself out to the image.
	 */
	static BufferedImage paint(Chart chart) {
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 300, 200);
		chart.setSize(300, 200);
		chart.paint(g);
		return image;
	}

	// Pixels of the bar's colour standing above the zero line at the column's tick.
	static int barHeight(Chart chart, BufferedImage image, int column, Color colour) {
		// Starts one pixel above the zero line at the column's x position and counts upward until
		// a pixel differs from the bar colour.
		int x = chart.getXAxis().getPosition(column);
		int height = 0;
		for (int y = chart.getYAxis().getPosition(0) - 1; image.getRGB(x, y) == colour.getRGB(); y--) {
			height++;
		}
		return height;
	}

	@Test
	public void paintsABarInEachColumnsColourAsTallAsItsValue() {
		Chart chart = new Chart(300, 200);
		BufferedImage empty = paint(chart);
		boolean written = false;
		for (int x = 0; x < 300; x++) {
			// Even with no data, row 98 holds a pixel unlike the corner pixel, so an empty chart
			// still draws something.
			written |= empty.getRGB(x, 98) != empty.getRGB(0, 0);
		}
		assertTrue("No data yet", written);

		chart.setDataSize(2, 1);
		chart.setLabels(new String[] {"Cards", "Stamps"});
		chart.setColors(new Color[] {Color.red, Color.blue});
		chart.setData(new int[][] {{10}, {30}});
		BufferedImage bars = paint(chart);
		int red = barHeight(chart, bars, 0, Color.red);
		int blue = barHeight(chart, bars, 1, Color.blue);
		// Values 10 and 30 must give a red bar over 10 pixels and a blue bar more than twice as
		// tall.
		assertTrue(red > 10);
		assertTrue(blue > 2 * red);
	}

	@Test
	public void ticksBelowZeroStillReachEachLabeledTick() {
		Axis axis = new Axis();
		axis.setNumericLabels(-10, 5);
		axis.setMinorTickSpacing(2);
		axis.setMin(-7);
		axis.setMax(10);
		StringBuffer ticks = new StringBuffer();
		for (axis.resetTickCount(); axis.moreTicks(); axis.nextTick()) {
			ticks.append(axis.curTickValue()).append(' ');
		}
		// Minor steps of 2 restart at each labelled value: from the minimum -7 they hit the label
		// -5, go on to -3 and -1, reach 0, then 2 and 4, the label 5, then 7 and 9, and end at the
		// maximum 10.
		assertEquals("-7 -5 -3 -1 0 2 4 5 7 9 10 ", ticks.toString());
	}
}
