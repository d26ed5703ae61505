/*
 * Fills n with 0 to num-1, then makes 3*num random swap attempts, three for each slot i/3; at
 * reads by position.
 */
package obtefen.math;

import java.util.Random;

public class Shuffler
{
int n [];
int num;
Random rn = new Random();

public Shuffler(int num)
	{ //{{{
	this.num = num;
	n = new int[num];
	for (int i=0; i<num; i++) n[i] = i;
	for (int i=0; i<(3*num); i++)
		{
	  int a = (int) (rn.nextDouble()*num);
	  if (a != i)
	  	{
	    int temp = n[a];
	  	n[a] = n[i/3];
	    n[i/3] = temp;
	  	}
		}
	} //}}}
  
public int at(int a)
	{ //{{{
	return n[a];
	} //}}}
  
} //}}}
