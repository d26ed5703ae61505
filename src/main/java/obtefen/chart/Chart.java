/*
 * Draws a bar chart from an int grid indexed by column and cluster. setDataSize allocates the
 * data, color and label arrays and must come before the setters. The setters copy into those
 * arrays, ignore out-of-range indexes and track the largest value, which becomes the y axis max.
 * paint derives both Axis layouts from the panel size and each other's thickness, picks y tick
 * spacings from the size of max and draws the axes. It then draws each column's bar and value
 * label from that column's first cluster entry.
 */
package obtefen.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

/**
* This is a class for producing charts.  (Right now only simple bar charts are supported).
 * 
 */

public class Chart extends Panel {

	private static final long serialVersionUID = 2824625579276611717L;
	static final int VERTICAL=0,HORIZONTAL=1,SOLID=0,STRIPED=1;
    
    int orientation;
    String title;
    Font titleFont, axisFont;
    FontMetrics titleFontMetrics, axisFontMetrics;
    int titleHeight = 15;
    int columns;    
    Color[] colors;
    String[] labels;
    int[] styles;
    int scale = 10;
    int maxLabelWidth = 0;
    int barWidth;
    int barSpacing = 10;
    int max=0;
    int clusters;
    Dimension myPreferredSize;
    Axis xAxis,yAxis;
    int[][] data;

    public Chart(int width, int height) {
    	
    	myPreferredSize = new Dimension(width,height);
		try {
		    titleFont = new Font("Arial", Font.BOLD, 12);
		    axisFont = new Font("Arial", Font.PLAIN, 9);
		} catch (Exception e) {
		    titleFont = new Font("Sanserif", Font.BOLD, 12);
		    axisFont = new Font("Sanserif", Font.PLAIN, 9);
		}
		// Metrics are taken at construction so axis thickness can be measured before the panel is
		// shown.
		titleFontMetrics = getFontMetrics(titleFont);
		axisFontMetrics  = getFontMetrics(axisFont);
		setFont(titleFont);
		
		xAxis = new Axis();
		xAxis.setOrientation(Axis.HORIZONTAL);
		xAxis.setFont(axisFont);
		xAxis.setFontMetrics(axisFontMetrics);
		
		yAxis = new Axis();
		yAxis.setOrientation(Axis.VERTICAL);
		yAxis.setFont(axisFont);
		yAxis.setFontMetrics(axisFontMetrics);
		
		columns = 0;
		clusters = 0;
		// Empty arrays make paint show the placeholder message until setDataSize is called.
		data = new int[0][0];
		colors = new Color[0];
		labels = new String[0];
		orientation = VERTICAL;
		barWidth = 10;
    }

    public synchronized void setMax(int m) {
		max = m;
		yAxis.setMax(max);
    }
    
    public synchronized void setBarWidth(int w) {
    	barWidth = w;
    }

    public synchronized void setDataSize(int columns, int clusters) {
		this.columns = columns;
		this.clusters = clusters;
		// Reallocation drops earlier data, colors and labels but leaves max as it was. The x axis
		// runs to columns, and paint sets its min to -1, which leaves one empty slot at each end.
		this.data = new int[columns][clusters];
		this.colors = new Color[columns];
		this.labels = new String[columns];
		xAxis.setMax(columns);
    }

    public synchronized void setData(int[][] input) {
		int columnCount = Math.min(columns, input.length);
		// input[0] is read for the cluster count, so input needs at least one row, and each copied
		// row needs clusterCount entries.
		int clusterCount = Math.min(clusters, input[0].length);
	
		for (int i=0;i< columnCount;i++)
		    System.arraycopy(input[i], 0, data[i], 0, clusterCount);
		// max is rescanned over the whole grid, including cells that input did not cover.
		max = 0;
		for(int i=0;i < columns;i++) {
		    for (int o=0;o<clusters;o++) {
			if (data[i][o] > max) {
			    max = data[i][o];
			}
		    }
		}
		yAxis.setMax(max);
    }

    public synchronized void setDatum(int column, int cluster, int datum) {
		// Writes outside the grid are dropped, and max can only grow here.
		try {
		    data[column][cluster] = datum;
		    if (datum > max) {
			max = datum;
			yAxis.setMax(max);
		    }
		} catch (ArrayIndexOutOfBoundsException aioobe) {
		    
		}
    }

    public synchronized void setColors(Color[] input) {

		int columnCount = Math.min(columns, input.length);
		// Columns past input.length keep their previous colors, which are null after setDataSize.
		System.arraycopy(input, 0, colors, 0, columnCount);
    }

    public synchronized void setColor(int column, Color color) {
		try {
		    colors[column] = color;
		} catch (ArrayIndexOutOfBoundsException aioobe) {
		    
		}
    }

    public synchronized void setLabels(String[] input) {
		int columnCount = Math.min(columns, input.length);
		System.arraycopy(input, 0, labels, 0, columnCount);
    }

    public synchronized void setLabel(int column, String label) {
		try {
		    labels[column] = label;
		} catch (ArrayIndexOutOfBoundsException aioobe) {
		    
		}
    }

    public synchronized void setTitle(String s) {
		title = s;
		// title is stored, but paint does not draw it.
		if (title == null)
		    title = "Chart";
    }

    public Axis getXAxis() {
		return xAxis;
    }

    public Axis getYAxis() {
		return yAxis;
    }

    public synchronized void setOrientation(int o) {
		if (o == VERTICAL || o == HORIZONTAL) {
		    orientation = o;
		} 
    }

    @Override
    public Dimension getPreferredSize() { return myPreferredSize; }
    @Override
    public Dimension getMinimumSize() { return myPreferredSize; }

    @Override
    public synchronized void paint(Graphics g) {
		if (data.length == 0) {
		    String noData = "No data yet.  Click 'mate' to collect data.";
		    g.setColor(Color.black);
		    g.setFont(titleFont);
		    g.drawString(noData,(getSize().width - titleFontMetrics.stringWidth(noData))/2, getSize().height / 2);
		    return;
		}
	    // these lines assume vertical orientation for now
		xAxis.setOtherPosition(getSize().height - xAxis.getThickness());
		yAxis.setOtherPosition(0);
		
		// With min -1 and max columns, column i lands at (i + 1)/(columns + 1) of the axis. If
		// width is 400 and the y axis needs 25 pixels, the x axis gets 370 pixels, so with 4
		// columns column 0 sits at 25 + 370/5 = 99.
		xAxis.setMin(-1);
		yAxis.setMin(0);
		
		// The y axis starts just above the x axis band and leaves 15 pixels at the top for value
		// labels.
		yAxis.setZeroPixel(getSize().height - xAxis.getThickness());
	   
		xAxis.setZeroPixel(yAxis.getThickness());
		
		yAxis.setNumPixels(getSize().height - xAxis.getThickness() - 15);
		xAxis.setNumPixels(getSize().width - yAxis.getThickness() - 5);
		
		int[] labelPos = new int[columns];
		for(int i = 0;i < columns;i++)
		    labelPos[i] = i;
		
		// Setting labels marks the x axis thickness stale, so its next measurement uses the column
		// labels.
		xAxis.setAlphaLabels(labels,labelPos);
		
		// Y axis labels: pick tick spacings from the magnitude of max
		
		double excess = Math.log(Math.max(10,max)) / Math.log(10);
		double numInt = Math.floor(excess);
		int bigInt = 1;
		int lilInt = 1;
		excess = excess - numInt;
		excess = Math.pow(10,excess);
		if (excess < 1.5) {
		    lilInt = (int) (Math.pow(10,numInt) / 20);
		    bigInt = (int) (Math.pow(10,numInt) / 4);
		} else if (excess < 3) {
		    lilInt = (int) (Math.pow(10,numInt) / 4);
		    bigInt = (int) (Math.pow(10,numInt) / 2 );
		} else if (excess < 5) {
			bigInt = (int) (Math.pow(10,numInt) );
			lilInt = bigInt / 4;
		} else if (excess < 7.5) {
			bigInt = (int) (Math.pow(10,numInt) );
			lilInt = bigInt / 2;
		} else {
		    lilInt = (int) (Math.pow(10,numInt) / 2 );
		    bigInt = (int) (Math.pow(10,numInt) * 2.5 );
		}

		yAxis.setNumericLabels(0,bigInt);
		yAxis.setMinorTickSpacing(lilInt);
		
		// Axes are drawn first so bars paint over any tick marks they overlap.
		yAxis.drawAxis(g);
		xAxis.drawAxis(g);
		
		g.setFont(titleFont);
		String dataLabel;
		int cx,cy,y0;
		// Bar positions and values come from cluster 0 only, so every cluster pass draws the same
		// bars.
		for (int cluster=0;cluster < clusters;cluster++) {
			for (int column = 0;column < columns;column++) {
			    cx = xAxis.getPosition(column);
			    cy = yAxis.getPosition(data[column][0]);
			    y0 = yAxis.getPosition(0);
			    dataLabel = String.valueOf(data[column][0]);
			    g.setColor(Color.black);
			    // The value label is centered over the bar, 2 pixels above its top.
			    g.drawString(dataLabel,cx - titleFontMetrics.stringWidth(dataLabel) / 2, cy - 2);
			    cx -= barWidth / 2;
			    
			    //bar
			    g.setColor(colors[column]);
			    // The height reaches from the bar top down to the zero line. A value below zero
			    // gives a negative height, for which fillRect draws nothing.
			    g.fillRect(cx, cy, barWidth, y0-cy);
			
			    //outline
			    g.setColor(Color.black);
			    g.drawRect(cx, cy, barWidth, y0-cy);
			    
			}
		}
    }
}
