/*
 * Base for the cipher engines. A subclass's translate pulls bytes through nextChar, XORs each with
 * a key byte from a Random seeded by the key string, and emits characters through charOut. Input
 * and output are delegated to the master, so setMaster must be called first.
 */
package obtefen.encryption;

import java.io.IOException;
import java.util.Random;

public abstract class GenericEncryptEngine {
	// Convenience declarations
	// Scrambled base64 alphabet; index 64 is the pad character.
	static char[] alph = {'B', '3','C','D','W','F','G','H','k','I','J','L','M','+','N','O','P','Q','R','S','E','T','V','X','A','Y','Z',
						'a','b','c','d','e','f','g','h','i','9','l','m','n','o','p','q','r','0','s','t','u','v','w','x','y','z','1','6','8',
				'2','U','4','5','j','7','K','/','.'
	};
	static final String CRLF = "\r\n";
	static final char CR = '\r';
	static final char LF = '\n';
	long masterSeed;
	private Random rn;
	EncryptorMaster theMaster;
	public GenericEncryptEngine(String k){  // Master Constructor for All Engines
		masterSeed=stringToLong(k);
		rn = new Random(masterSeed);
		theMaster=null;
	}
	/**
	 * Rotates the running value left eight bits and XORs in each char, so "AB" gives 65, then
	 * (65<<8)^66 = 16706.
	 */
	public static long stringToLong(String k) {
		long ans = 0;
		for (int i=0;i<k.length();i++) {
			int temp = (int)(ans>>>56)&0xff;
			ans=ans<<8;
			ans ^= temp;
			ans ^= k.charAt(i);
		}
		return ans;
	}
	public void setMaster(EncryptorMaster newMaster) {
		theMaster = newMaster;
	}
	protected int nextKey() {
		return rn.nextInt()&0xff;
	}
	/**
	 * Restarts the key stream so the next message lines up with the other side.
	 */
	protected void resetSequence() {
		rn.setSeed(masterSeed);
	}
	public abstract boolean translate() throws IOException;
	public int nextChar() throws IOException {
		return theMaster.nextChar();
	}
   void charOut(int c) throws IOException {
	   theMaster.charOut(c);
   }
 void charOut(char c) throws IOException {
	   theMaster.charOut(c);
   }
}
