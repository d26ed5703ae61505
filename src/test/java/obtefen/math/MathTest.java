/*
 * Covers Shuffler permutations, CSpline evaluation at and beyond its ends, the ranges of
 * BetterRandom, and the per-step times of Timer.
 */
package obtefen.math;

import org.junit.Test;

import static org.junit.Assert.*;

public class MathTest {

	@Test
	public void shufflerGivesAPermutation() {
		Shuffler shuffler = new Shuffler(50);
		boolean[] seen = new boolean[50];
		for (int i = 0; i < 50; i++) {
			// Every index 0..49 gives a different value in 0..49, so at is a permutation; a value
			// outside that range would fail on the seen array.
			assertFalse(seen[shuffler.at(i)]);
			seen[shuffler.at(i)] = true;
		}
	}

	@Test
	public void splineMeetsItsEndsAndGivesTheOutOfBoundsValueOutside() {
		CSpline spline = new CSpline("s", "m", -1);
		spline.addSegment(spline.new CSplineSegment(2, 0, 10, 4, 0, 10));
		spline.addSegment(spline.new CSplineSegment(10, 4, 0, 0, 10, 20));
		// The two segments meet at x = 10; the values at 0, 10 and 20 are 2, 10 and 0, and points
		// outside 0..20 give the constructor's last argument, -1.
		assertEquals(2, spline.val(0), 1e-9);
		assertEquals(10, spline.val(10), 1e-9);
		assertEquals(0, spline.val(20), 1e-9);
		assertEquals(-1, spline.val(21), 1e-9);
		assertEquals(-1, spline.val(-1), 1e-9);
	}

	@Test
	public void randomIntStaysInItsRange() {
		for (int i = 0; i < 1000; i++) {
			int n = BetterRandom.randomInt(6);
			assertTrue(n >= 0 && n < 6);
			double d = BetterRandom.random();
			assertTrue(d >= 0 && d < 1);
		}
	}

	@Test
	public void timerChargesTimeToTheStepThatRuns() throws Exception {
		Timer timer = new Timer(3);
		timer.start(1);
		Thread.sleep(60);
		timer.start(2);
		timer.stop();
		// Each start charges the time since the previous start to the step that was running; step
		// 1 covers the 60 ms sleep and step 2 almost nothing before stop. Step 0 never ran and is
		// listed first with 0 ms.
		assertTrue(timer.toString().startsWith("Step 0 : 0 milliseconds\nStep 1 : "));
		assertTrue(timer.times[1] >= 50);
		assertTrue(timer.times[2] < 50);
	}
}
