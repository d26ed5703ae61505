/*
 * Adds up wall-clock milliseconds per numbered step: start(i) charges the running step and begins
 * step i, stop charges it and idles, and toString reports each total.
 */
package obtefen.math;

public class Timer
{
public static Timer tm = new Timer(13);
long times [];
long startTime;
/**
 * cur is -1 while no step runs, so nothing is charged.
 */
int cur;

public Timer(int num)
	{ //{{{
	times = new long[num];
	for (int i=0; i<num; i++) times[i] = 0;
	startTime = System.currentTimeMillis();
	cur = -1;
	} //}}}
  
public void start(int i)
	{ //{{{
	if (cur>=0)
		times[cur] += System.currentTimeMillis() - startTime;
	cur = i;
	startTime = System.currentTimeMillis();
	} //}}}
  
public void stop()
	{ //{{{
	if (cur>=0)
		times[cur] += System.currentTimeMillis() - startTime;
	cur = -1;
	} //}}}
  
public String toString()
	{
	StringBuffer ans = new StringBuffer();
	for (int i=0; i<times.length; i++)
		ans.append("Step "+i+" : "+times[i]+" milliseconds\n");
	return ans.toString();
	}
  
} //}}}
