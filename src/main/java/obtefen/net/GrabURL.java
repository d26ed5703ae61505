package obtefen.net;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/***************************************************************************
 * GrabURL gets a given url from a possible context and then acts as a handler
 * for that data.
 **************************************************************************/
public class GrabURL 
{ //{{{

  /**
   * Package-private constructor; the class is used only through its static methods.
   */
  GrabURL () {}


/**************************************************************************
 * getString is a simple routine for extracting a specified URL document as
 * "source code" (IE, letters and numbers) and outputting it to a string.
 * @param  context The base URL for the URL we are looking for.
 * @param  userURL The specific URL we are looking for.
 * @return The resulting string from the look unless error.
 * @throws MalformedURLException
 * @throws IOException
 **************************************************************************/
public static String getString (URL context, String userURL) throws MalformedURLException, IOException
  { //{{{
  StringBuffer dataOut = new StringBuffer();
  int aCharDataIn;
  DataInputStream refinedDataIn = getStream(context, userURL);

  // read returns one byte, from 0 to 255, or -1 at end of stream.
  try {
  while ((aCharDataIn = refinedDataIn.read()) >= 0) // read stream until EOF
  	{
    // Each byte becomes the char with the same numeric value. A multi-byte UTF-8 character, such
    // as bytes 0xC3 0xA9, therefore becomes two chars, U+00C3 and U+00A9.
    dataOut.append((char)aCharDataIn); // accumulate data in StringBuffer
  	}
  } finally {
    refinedDataIn.close(); // releases the connection, also when a read fails
  }

  return dataOut.toString();
  } //}}}


/**************************************************************************
 * getStream seeks out the data and gets you an input stream with it. This is
 * a very barebones way in to the data IE, it might get you a stream of ints
 * (not characters).
 * @param context The base URL for the URL we are looking for.
 * @param userURL The specific URL we are looking for.
 * @return The DataInputStream containing the data that was retrieved.
 * @throws MalformedURLException
 * @throws IOException
 ***************************************************************************/
public static DataInputStream getStream (URL context, String userURL)
	throws MalformedURLException, IOException
  { //{{{
  // userURL is resolved against context. An absolute userURL ignores context, and a null context
  // requires userURL to be absolute.
  URL aURL = new URL(context, userURL);
  InputStream rawDataIn = aURL.openStream();
  // Buffering keeps the byte-at-a-time reads in getString from each reaching the underlying
  // stream.
  BufferedInputStream bufferedIn = new BufferedInputStream(rawDataIn);
  return new DataInputStream(bufferedIn);
  } //}}}

} //}}}
