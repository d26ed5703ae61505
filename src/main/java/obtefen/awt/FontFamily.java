/*
 * Builds eight variants of a base font's name and size, and getFont picks one by a 3-bit index:
 * bit 1 uses the smaller size (size+3)/2, bit 2 adds italic and bit 4 adds bold.
 */
package obtefen.awt;

import java.awt.Font;

public class FontFamily {
	Font[] theFonts = new Font[8];
	public FontFamily(Font base) {
		super();
		String name = base.getName();
		int size =  base.getSize();
		int smallSize = (size + 3) / 2;
		for (int i = 0; i < 8; i++) {
			int newSize = size;
			int newStyle = 0;
			if ((i & 1) > 0) {
				newSize = smallSize;
			}
			if ((i & 2) > 0) {
				newStyle += Font.ITALIC;
			}
			if ((i & 4) > 0) {
				newStyle += Font.BOLD;
			}
			theFonts[i] = new Font(name,newStyle,newSize);
		}
	}
	
	Font getFont(boolean sup, boolean sub, boolean italic, boolean bold) {
		// Superscript and subscript share the smaller size; for example, sub plus bold gives index
		// 1 + 4 = 5.
		int index = ((sup || sub) ? 1 : 0) + (italic ? 2 : 0) + (bold ? 4 : 0);
		return theFonts[index];
	}
	
	Font getFont(boolean supsub, boolean italic, boolean bold) {
		return getFont(supsub,supsub,italic,bold);
	}
}
