package obtefen.encryption;

import java.io.IOException;

public class EncryptEngine extends GenericEncryptEngine{
	int counter = 0;
	public EncryptEngine(String k) {
		super(k);
	}
	public boolean translate() throws IOException {
		int ch1;
		int ch2;
		int ch3;
		try {
			// try the nextChar, and stop if there is none
			ch1=nextChar();
			if (ch1==-1) throw new IOException("");
			ch1 ^= nextKey();
		} catch (Exception e) {
    // This code catches errors - if there is no more data in the stream
			charOut(-1);
			resetSequence();
			return false;
		}
		try { 
			ch2=	nextChar();
			if (ch2==-1) throw new IOException("");
			ch2^=nextKey();	
		} catch (Exception e) { // there is a catch - only one char
			charOut(alph[(ch1>>2)&0x3f]);
			charOut(alph[(ch1<<4)&0x30]);
			charOut(alph[64]);	 //pad
			charOut(alph[64]);	 //pad
			charOut(-1);//end of output
			resetSequence();
			return true;
		}
		try {
			ch3=nextChar();
			if (ch3==-1) throw new IOException("");
			ch3^=nextKey();
			
			charOut(alph[(ch1>>2)&0x3f]);
			charOut(alph[((ch1<<4)&0x30)+((ch2>>4)&0xf)]);
			charOut(alph[((ch2<<2)&0x3c)+((ch3>>6)&0x3)]);
			charOut(alph[ch3&0x3f]);	
			counter++;
			if(counter>=19) {
				counter=0;
				charOut(CR);
				charOut(LF);
			}
			return true;
		} catch (Exception e) { // there is a catch - two chars
			charOut(alph[(ch1>>2)&0x3f]);
			charOut(alph[((ch1<<4)&0x30)+((ch2>>4)&0xf)]);
			charOut(alph[(ch2<<2)&0x3c]);
			charOut(alph[64]);	 //pad
			charOut(-1);
			resetSequence();
			return true;
		}
	}

}
