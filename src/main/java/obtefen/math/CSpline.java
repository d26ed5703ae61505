package obtefen.math;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/*******************************************************************************
 * <p>
 * CSpline keeps track of a series of inter-connected cubic splines.
 ******************************************************************************/
public class CSpline implements Serializable
{ //{{{

private static final long serialVersionUID = 1588123957017154652L;
String timeUnits;
String funcUnits;
/**
 * Segments are kept in insertion order. val returns the first one whose [t0, t1] holds t, so where
 * ranges touch or overlap, the earlier-added segment wins.
 */
Vector segs;
double outOfBoundsVal;

/*******************************************************************************
 * <p>
 * CSplineSegment keeps track of a single segment of a spline function.
 ******************************************************************************/
public class CSplineSegment implements Serializable
{ //{{{

/**
 * This is a non-static inner class, so building one needs an enclosing CSpline (spline.new
 * CSplineSegment(...)). Its error message uses that spline's timeUnits.
 */
private static final long serialVersionUID = 6252717058917732588L;
double a;
double b;
double c;
double d;
int t0;
int t1;

/***************************************************************************
 * 
 * Construct a new spline segment for use within the spline function. IE,
 * this function only handles a small section of the larger spline function,
 * though a single spline function could conceivably be composed of only one
 * of these.
 * 
 * @param y0
 *          The empirical height of this spline function at the beginning.
 * @param m0
 *          The empirical slope of this spline function at the beginning.
 * @param y1
 *          The empirical height of this spline function at the end.
 * @param m1
 *          The empirical slope of this spline function at the end.
 * @param t0
 *          The beginning of the time segment.
 * @param t1
 *          The end of the time segment.
 **************************************************************************/
public CSplineSegment(double y0, double m0, double y1, double m1,
                      int t0, int t1)
	{ //{{{
	// The segment is a cubic in the local x = (t - t0) / (t1 - t0), which runs from 0 to 1: f(x) =
	// a x^3 + b x^2 + c x + d. The conditions f(0) = y0 and f'(0) = m0 give d and c.
	c = m0;
	d = y0;
	// a and b come from f(1) = y1 and f'(1) = 3a + 2b + c = m1, so c and d must be set first. The
	// slopes are per unit of x, that is per whole segment, not per time unit. For example, y0 = 0,
	// m0 = 0, y1 = 1, m1 = 0 gives a = -2 and b = 3, so f = 3x^2 - 2x^3.
	a = (m1 - 2 * y1 + c + 2 * d);
	b = (y1 - a - c - d);
	this.t0 = t0;
	this.t1 = t1;
	} //}}}


/***************************************************************************
 * Given the time, find the spline function's value at that time.
 * 
 * @param t
 *          The time for which we wish the value.
 * @return The spline function's value at that time.
 **************************************************************************/
public double val(int t)
	{ //{{{
	// Both ends of the range are inclusive.
	if (t >= t0 && t <= t1)
		{
		double ans;
		double x;
		// When t1 equals t0 this is 0.0 / 0.0, so val returns NaN.
		x = (double) (t - t0) / (double) (t1 - t0);
		// Horner form of the cubic.
		ans = ((a * x + b) * x + c) * x + d;
		return ans;
		}
	else throw new IndexOutOfBoundsException("This Cubic Spline Segment cannot predict " +
	                                         "value at time " + t + " " + timeUnits + ".");
	} //}}}

} //}}}


/***************************************************************************
 * 
 * Construct a spline function out of a set of segments to interpolate
 * between the known function points.
 * 
 * @param tu
 *          The units for the time measurement.
 * @param fu
 *          The units for the function value.
 * @param oobv
 *          The output value we should return if we are requested to give the
 *          value out of bounds (IE, prior to the time of the first segment
 *          or after the time of the last segment).
 **************************************************************************/
public CSpline(String tu, String fu, double oobv)
	{ //{{{
	timeUnits = tu;
	funcUnits = fu;
	outOfBoundsVal = oobv;
	segs = new Vector();
	} //}}}


/***************************************************************************
 * Add a new spline segment to the spline function.
 **************************************************************************/
public void addSegment(CSpline.CSplineSegment s)
	{ //{{{
	segs.addElement(s);
	} //}}}


/*************************************************************************
 * Get a spline function value at a particular point.
 ************************************************************************/
public double val(int t)
	{ //{{{
	CSpline.CSplineSegment next;
	Enumeration e = segs.elements();
	while (e.hasMoreElements())
		{
		next = (CSpline.CSplineSegment) e.nextElement();
		if (t >= next.t0 && t <= next.t1) return next.val(t);
		}
	// Reached for an empty spline, for t before or after all segments, and for t in a gap between
	// segments.
	return outOfBoundsVal;
	} //}}}

} //}}}
