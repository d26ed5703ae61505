package obtefen.encryption;

import java.io.IOException;

public class DecryptEngine extends GenericEncryptEngine{
	int counter = 0;
public DecryptEngine(String k){
		super(k);
	}

	// Reads the next alphabet character, skipping anything not in the alphabet
private byte decodeChar() throws IOException {
	boolean checker = true;
		while(checker) {
			char c = (char) nextChar();
			if (c == (char)-1 ) throw new IOException(); // end of input
			for(byte i=0; i<65; i++) {
				if (c == alph[i]) return i;
			}
		}
		throw new IOException();

	}
	public boolean translate() throws IOException {
		try {
			byte b1 =decodeChar();
			byte b2 =decodeChar();
			byte b3 =decodeChar();
			byte b4 =decodeChar();
			if (b1 == -1||b2==-1||b3==-1||b4==-1) throw new IOException("");

			// Now we got the four bytes (6-bits) each, we can compose them into three bytes of octets

			if(b3 == 64) {//One Char Only
				int ch1 = nextKey()^((b1<<2 & 0xfc) + (b2>>4 & 0x3));
				charOut((char)ch1);
			} else if (b4==64) {//Two Chars Only
				int ch1 = nextKey()^((b1<<2 & 0xfc) + (b2>>4 & 0x3));

				int ch2 = nextKey()^((b2<<4 & 0xf0) + (b3>>2 & 0xf));
				charOut((char) ch1);
				charOut((char) ch2);
			} else { // full triplet
				int ch1 = nextKey()^((b1<<2 & 0xfc) + (b2>>4 & 0x3));
				int ch2 = nextKey()^((b2<<4 & 0xf0) + (b3>>2 & 0xf));
				int ch3 = nextKey()^((b3<<6 & 0xc0) + (b4>>0 & 0x3f));

				charOut((char) ch1);
				charOut((char) ch2);
				charOut((char) ch3);
			}
			return true;
		} catch(IOException e) {
			resetSequence();
			return false;   // end of input
		}


	}

}
