/*
 * Static text helpers: indent puts brace-nested text one token per line, formatWidth keeps only
 * ASCII letters in fixed-length lines, and wordWrap breaks text at punctuation or whitespace
 * before a column limit.
 */
package obtefen.text;

import java.util.StringTokenizer;

public class TextUtil {
  static final int wrapLen = 70;
  /** Characters kept by formatWidth; everything else is dropped. */
  static final String letters =
    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

  /** Delimiters used by wordWrap to split words. */
  static final String wordBreaks = " \t\r\n-,.?;:'\"`()[]{}";

  public static String indent(String s) {
    // Braces change the depth by two and are dropped, newlines are dropped, and every other token
    // gets its own line, so "a{b}c" gives "a\n  b\nc\n".
    StringTokenizer st = new StringTokenizer(s, "{}\n", true);
    StringBuffer ans = new StringBuffer();
    int indent = 0;
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      if (token.equals("{")) {
        indent += 2;
      }
      else if (token.equals("}")) {
        indent -= 2;
      }
      else if (token.equals("\n")) {
      }
      else {
        for (int i = 0; i < indent; i++) {
          ans.append(" ");
        }
        ans.append(token);
        ans.append("\n");
      }
    }
    return ans.toString();
  }

  public static String formatWidth(String s) {
    StringBuffer ans = new StringBuffer(s.length() * (wrapLen + 1) / wrapLen + 1);
    int lineLen = 0;
    for (int i = 0; i < s.length(); i++) {
      char next = s.charAt(i);
      if (letters.indexOf(next) >= 0) {
        lineLen += 1;
        ans.append(s.charAt(i));
        // The check comes after the increment, so each full line holds 71 letters.
        if (lineLen > wrapLen) {
          lineLen = 0;
          ans.append("\n");
        }
      }
    }
    return ans.toString();
  }
  public static String wordWrap(String s, int ncols, int indent) {
    StringBuffer ans = new StringBuffer(s.length());
    StringTokenizer st = new StringTokenizer(s, wordBreaks, true);
    int lineLen = 0;
    while (st.hasMoreTokens()) {
      String next = st.nextToken();
      lineLen += next.length();
      // Delimiter tokens count too, and whichever token passes ncols starts the new line, even a
      // lone space.
      if (lineLen > ncols) {
        ans.append("\n");
        // indent the continuation line by up to ten spaces
        ans.append("          ".substring(10-indent));
        // indent must lie between 0 and 10 for the substring to work; the count restarts from the
        // indent.
        lineLen = indent + next.length();
      }
      ans.append(next);
    }
    return ans.toString();
  }
}
