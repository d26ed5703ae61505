package obtefen.math;

import java.util.Random;

/*******************************************************************************
 * This class is intended to replace java.util.Random with a version that has a
 * much longer period (the number of executions before the numbers repeat).
 * The increased period is accomplished by making use of Knuth's "shuffling
 * algorithm" (this approach is for example described in Knuth's
 * "Seminumerical Algorithms-The Art of Computer Programming", Volume 2). This
 * utilizes a table of values, one of which is replaced each time a new random
 * number is gathered.
 * <p>
 * It also provides an easier static interface for uniform integers and
 * doubles.
 ******************************************************************************/
public class BetterRandom extends Random {

	private static final long serialVersionUID = 7338648524779153837L;
	/**
	 * Shared by all the static methods. next is synchronized because callers on any thread draw
	 * from this one table.
	 */
	private static BetterRandom	mine	= new BetterRandom();

	/***************************************************************************
	 * The randomization table from which the random values are drawn. The basic
	 * tables size is 256 ints.
	 **************************************************************************/
	int												table[]								= new int[256];

	private static final boolean      sDebug	= false;

	/***************************************************************************
	 * Construct a new random table by pouring our default method into the basic
	 * random table.
	 **************************************************************************/
	public BetterRandom() {
		for (int i = 0; i < table.length; i++) {
			// This fills through super.next, not this.next, because the overridden next would draw
			// from the table while it is still being filled.
			table[i] = super.next(48);
		}
	}

	public static int randomInt() {
		// Taking 31 bits leaves the sign bit clear, so the result lies in [0, 2^31).
		return mine.next(31);
	}

	public static int randomInt(int n) {
		// An n of zero throws ArithmeticException. Since randomInt is never negative, a negative n
		// still gives a result in [0, |n|).
		return randomInt() % n;
	}

	/***************************************************************************
	 * Get a random double within [0, 1).
	 * 
	 * @return The randomly generated number.
	 **************************************************************************/
	public static double random() {
		// nextDouble calls the overridden next, so doubles also pass through the table.
		return mine.nextDouble();
	}

	/** ************************************************************************
	 * Shuffle! the incoming random bits
	 * 
	 * @param bits
	 *          the number of random bits to generate
	 * @return the shuffled bits
	 ************************************************************************* */
	@Override
	protected synchronized int next(int bits) {
		int ans;
		int index = -1;
		try {
			// The mask keeps the index in 0..255, matching the 256-entry table. Resizing the table
			// means changing this mask too.
			index = super.next(8) & 0xFF;
			// Keeps the top bits of the stored value; bits must be 1..32.
			ans = table[index] >>> (32 - bits);
			// The slot is refilled as soon as it is read, so each stored value is handed out only
			// once.
			table[index] = super.next(32);
			return ans;
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			System.err.println("Index (" + index + ") > size of table " + table.length);
			throw aioobe;
		}
	}

	public static void main(String args[]) {
	}
	
}
