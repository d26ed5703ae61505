package obtefen.awt;

/**
 * No concrete directly accessible progress bars here, sorry...
 */
public class ProgressBarFactory {
	/**
	 * createProgressBar never sets this, and the static calls below do nothing while it is null.
	 */
	static gui cur=null;
	private ProgressBarFactory(){}
	
	public static ProgressBar createProgressBar(int max){
		
		// Any Throwable from building a gui, including Errors, yields a noop instead, so the
		// result is never null.
		try{
			return new gui(max);
		}catch(Throwable t){
			return new noop();
		}
		
	}

	/**
	 * @see ProgressBar#increment
	 */
	public static void increment(){if(cur!=null) cur.increment();}

	/**
	 * @see ProgressBar#animReset
	 */
	public static void animReset(){if(cur!=null) cur.animReset();}

	/**
	 * @see ProgressBar#finish
	 */
	public static void finish(){if(cur!=null) cur.finish();}

	/**
	 * @see ProgressBar#reset
	 */
	public static void reset(){if(cur!=null) cur.reset();}
	
	public static void reset(ProgressBar pb){
		// A given bar takes precedence over cur.
		if(pb!=null){
			pb.reset();
		}else if(cur!=null){
			cur.reset();
		}
	}


	/**
	 * @see ProgressBar#paint()
	 */
	public static void paint(){if(cur!=null) cur.paint();}
}
