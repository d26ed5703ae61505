/*
 * Uploads, appends to or downloads one file over FTP. The setters fill static host, login,
 * directory and file name. A connect call then logs in on control port 21, changes to the
 * directory (making it if the server answers 550), enters passive mode and opens the data socket,
 * returning its writer or reader. The matching close call closes the data socket, waits for the
 * transfer reply and sends QUIT. On failure the exception text goes into message and the caller
 * gets null or false.
 */
package obtefen.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

/*******************************************************************************
 * <p>
 * FTPStream provides services similar to HTTPStream, except using FTP (RFC
 * 959). FTP allows appending as well as replacement of a file. Note, however,
 * that not all servers implement append, so appending is risky.
 ******************************************************************************/
public class FTPStream implements InternetConnection
{ // {{{

  /**
   * These settings are static, so every FTPStream instance shares them, and each constructor call
   * resets them for all instances.
   */
  static String   ftpserver;
  static String   username;
  static String   password;
  static String   directory;
  static String   filename;

  /**
   * PI is the control connection and DTP the data connection; both are static, opened by connect
   * and the connect methods and released by close and the close methods.
   */
  static Socket         PIsock;
  static Socket         DTPSocket;
  static ServerSocket   DTPserverSock;

  static BufferedReader PIreader;
  static BufferedReader DTPreader;
  static PrintWriter    PIwriter;
  static PrintWriter    DTPwriter;
  /**
   * Data port taken from the 227 PASV reply by connect and used by every connect method to open
   * the data socket.
   */
  int                   port;

  static final String CRLF = "\r\n";

  /**
   * Holds the text of the last caught exception; it is only ever set in catch blocks, so after a
   * success it still shows the previous failure.
   */
  String                message = "";

  // {{{
  public FTPStream()
  {
    // Clears the shared static settings, including values set through any other instance.
    filename = null;
    directory = null;
    password = null;
    username = null;
    ftpserver = null;
  } // }}}

  /***************************************************************************
   * Method for setting the hostname.
   * 
   * @param s
   *          The hostname of the FTP server.
   **************************************************************************/
  public void setHost(final String s)
  { // {{{
    ftpServer(s);
  } // }}}

  // {{{
  public void ftpServer(final String s)
  {
    ftpserver = s;
  } // }}}

  // {{{
  public void ftpFilename(final String s)
  {
    filename = s;
  } // }}}

  // {{{
  public void ftpDirectory(final String s)
  {
    directory = s;
  } // }}}

  // {{{
  public void ftpPassword(final String s)
  {
    password = s;
  } // }}}

  // {{{
  public void ftpUsername(final String s)
  {
    username = s;
  } // }}}

  /**
   * Leaves the server logged in, in the target directory and in passive mode with port set; the
   * caller must send its transfer command next.
   */
  private void connect() throws Exception
  { // {{{
    String lastLine = "";
    PIsock = new Socket(InetAddress.getByName(ftpserver), 21);
    PIwriter = new PrintWriter(PIsock.getOutputStream());
    PIreader = new BufferedReader(new InputStreamReader(PIsock.getInputStream()));
    // checkResponse returns true for a "220-" continuation line and false for the final "220 "
    // line, so the empty loop reads a multi-line reply to its end; any other code throws
    // FTPParseException.
    while (checkResponse(PIreader.readLine(), "220"))
    {} // read the hello response
    PIwriter.print("USER " + username + CRLF);
    PIwriter.flush();
    // USER must be answered with 331; a server replying 230 straight away makes checkResponse
    // throw.
    while (checkResponse(PIreader.readLine(), "331"))
    {} // read the response to the username ok
    PIwriter.print("PASS " + password + CRLF);
    PIwriter.flush();
    while (checkResponse(PIreader.readLine(), "230"))
    {
    } // read the response to the login ok
    // With no directory set, the file name is used relative to the login directory.
    if (directory != null)
    {
      PIwriter.print("CWD " + directory + CRLF);
      PIwriter.flush();
      try
      {
        // The reply is kept in lastLine so the catch block can test the failing code.
        while (checkResponse(lastLine = PIreader.readLine(), "250"))
        {
        } // read the response to the directory change
      } catch (IOException e)
      { // IE, if there is no such directory, then make it and
        System.out.println("124" + e);
        // Only a 550 reply goes on to MKD; any other code, or a null line, makes checkResponse
        // throw out of connect.
        checkResponse(lastLine, "550");
        // MKD must answer 257 and the repeated CWD 250, else connect fails.
        PIwriter.print("MKD " + directory + CRLF);
        PIwriter.flush();
        while (checkResponse(PIreader.readLine(), "257"))
        {
        } // read the response to the MKD command
        PIwriter.print("CWD " + directory + CRLF); // go there
        PIwriter.flush();
        while (checkResponse(PIreader.readLine(), "250"))
        {
        } // ..and check that it was ok.
      }

    }
    // The 227 reply lists six comma-separated numbers in parentheses: four for the host and two
    // for the port.
    PIwriter.print("PASV" + CRLF);
    PIwriter.flush();
    while (checkResponse(lastLine = PIreader.readLine(), "227"))
    {
    } // read the response for the port ok
    // The text before "(" is dropped, and the four host numbers are skipped, so the data socket
    // goes to ftpserver rather than the host named in the reply.
    StringTokenizer pasvST = new StringTokenizer(lastLine, "()");
    pasvST.nextToken();
    final String pasvData = pasvST.nextToken();
    pasvST = new StringTokenizer(pasvData, ",");
    pasvST.nextToken();
    pasvST.nextToken();
    pasvST.nextToken();
    pasvST.nextToken();
    // The last two numbers are the high and low port bytes: a reply ending in 19,137 gives
    // 19*256+137 = 5001.
    port = 256 * (new Integer(pasvST.nextToken())).intValue() + (new Integer(pasvST.nextToken()))
        .intValue();
  } // }}}

  /**
   * Errors while reading the 221 reply are printed and ignored so that the control writer, reader
   * and socket are still closed and set to null.
   */
  private void close() throws Exception
  { // {{{
    PIwriter.print("QUIT" + CRLF);
    PIwriter.flush();
    try
    {
      while (checkResponse(PIreader.readLine(), "221"))
      {
      } // close the connection
    } catch (final Exception e)
    {
      System.out.println("125" + e);
    }

    PIwriter.close();
    PIwriter = null;
    PIreader.close();
    PIreader = null;
    PIsock.close();
    PIsock = null;
  } // }}}

  /**
   * STOR is sent before the data socket is opened and the 150 reply is awaited after it; the
   * returned writer must be finished with sendClose.
   */
  public PrintWriter sendConnect()
  { // {{{
    try
    {
      connect();
      PIwriter.print("STOR " + filename + CRLF);
      PIwriter.flush();
      final InetAddress addr = InetAddress.getByName(ftpserver);
      DTPSocket = new Socket(addr, port);
      DTPwriter = new PrintWriter(DTPSocket.getOutputStream());
      while (checkResponse(PIreader.readLine(), "150"))
      {
      } // read in the response from sending the save command
      // Only an FTPParseException closes the control connection here; other exceptions leave it
      // open and just record message.
      return DTPwriter;
    } catch (final FTPParseException ftppe)
    {
      System.out.println("12366" + ftppe);
      try
      {
        close();
      } catch (final Exception e)
      {
      }
      message = ftppe.toString();
    } catch (final java.net.UnknownHostException uhe)
    {
      message = uhe.toString();
    } catch (final InterruptedIOException iioe)
    {
      message = iioe.toString();
    } catch (final IOException ioe)
    {
      message = ioe.toString();
    } catch (final Exception exc)
    {
      message = exc.toString();
    }
    // Reached only after a failure; getErrorCondition then gives the reason.
    return null;
  } // }}}

  /**
   * Closing the data socket marks the end of the stored file, after which the server sends its
   * completion reply on the control connection.
   */
  public boolean sendClose()
  { // {{{
    try
    {
      DTPwriter.close();
      DTPSocket.close();
      // The comma in "250,226" makes checkResponse accept either code as the transfer's end.
      while (checkResponse(PIreader.readLine(), "250,226"))
      {
      } // wait for the response on completion of the transfer
      // An exception from close lands in the last catch, so sendClose reports false even though
      // the data was sent.
      close();
      return true;
    } catch (final java.net.UnknownHostException uhe)
    {
      message = uhe.toString();
    } catch (final InterruptedIOException iioe)
    {
      message = iioe.toString();
    } catch (final IOException ioe)
    {
      message = ioe.toString();
    } catch (final Exception exc)
    {
      message = exc.toString();
    }
    return false;
  } // }}}

  /**
   * Same sequence as sendConnect but with APPE, which adds to an existing file on servers that
   * support it.
   */
  public PrintWriter appendConnect()
  { // {{{
    try
    {
      connect();
      PIwriter.print("APPE " + filename + CRLF);
      PIwriter.flush();
      final InetAddress addr = InetAddress.getByName(ftpserver);
      DTPSocket = new Socket(addr, port);
      DTPwriter = new PrintWriter(new OutputStreamWriter(DTPSocket.getOutputStream()));
      while (checkResponse(PIreader.readLine(), "150"))
      {
      } // read in the response from sending the append command
      return DTPwriter;
    } catch (final FTPParseException ftppe)
    {
      System.out.println("12366b" + ftppe);
      try
      {
        close();
      } catch (final Exception e)
      {
      }
      message = ftppe.toString();
    } catch (final java.net.UnknownHostException uhe)
    {
      message = uhe.toString();
    } catch (final InterruptedIOException iioe)
    {
      message = iioe.toString();
    } catch (final IOException ioe)
    {
      message = ioe.toString();
    } catch (final Exception exc)
    {
      message = exc.toString();
    }
    return null;
  } // }}}

  public boolean appendClose()
  { // {{{
    try
    {
      DTPwriter.close();
      DTPSocket.close();
      while (checkResponse(PIreader.readLine(), "250,226"))
      {
      } // wait for the response on completion
      // of the transfer
      close();
      return true;
    } catch (final java.net.UnknownHostException uhe)
    {
      message = uhe.toString();
    } catch (final InterruptedIOException iioe)
    {
      message = iioe.toString();
    } catch (final IOException ioe)
    {
      message = ioe.toString();
    } catch (final Exception exc)
    {
      message = exc.toString();
    }
    return false;
  } // }}}

  /**
   * RETR starts the download; the caller reads the returned reader to end of stream and then calls
   * receiveClose.
   */
  public BufferedReader receiveConnect()
  { // {{{
    try
    {
      connect();
      PIwriter.print("RETR " + filename + CRLF);
      PIwriter.flush();
      final InetAddress addr = InetAddress.getByName(ftpserver);
      DTPSocket = new Socket(addr, port);
      DTPreader = new BufferedReader(new InputStreamReader(DTPSocket.getInputStream()));
      while (checkResponse(PIreader.readLine(), "150"))
      {
      } // read in the response from initiating
      // the retr command
      return DTPreader;
    } catch (final FTPParseException ftppe)
    {
      try
      {
        close();
      } catch (final Exception e)
      {
      }
      message = ftppe.toString();
    } catch (final java.net.UnknownHostException uhe)
    {
      message = uhe.toString();
    } catch (final InterruptedIOException iioe)
    {
      message = iioe.toString();
    } catch (final IOException ioe)
    {
      message = ioe.toString();
    } catch (final Exception exc)
    {
      message = exc.toString();
    }
    return null;
  } // }}}

  public boolean receiveClose()
  { // {{{
    try
    {
      // The data reader and socket are closed before the completion reply is read, as in the other
      // close methods.
      DTPreader.close();
      DTPSocket.close();
      while (checkResponse(PIreader.readLine(), "250,226"))
      {
      } // wait for the response on completion
      // of the transfer
      close();

      return true;
    } catch (final java.net.UnknownHostException uhe)
    {
      message = uhe.toString();
    } catch (final InterruptedIOException iioe)
    {
      message = iioe.toString();
    } catch (final IOException ioe)
    {
      message = ioe.toString();
    } catch (final Exception exc)
    {
      message = exc.toString();
    }
    return false;
  } // }}}

  // {{{
  static boolean checkResponse(final String reply, final String expected) throws FTPParseException
  {
    // A null line means readLine hit end of stream, so the control connection has been closed by
    // the server.
    if (reply == null) { throw new FTPParseException("Connection closed by foreign host."); }
    // expected may list several codes separated by newline, tab, space or comma; they are tried in
    // order and the first that prefixes the reply decides.
    StringTokenizer st = new StringTokenizer(expected, "\n\t ,");
    String cur;
    while (st.hasMoreTokens())
    {
      cur = st.nextToken();
      // "250-" marks a continuation line (true, keep reading); "250 " marks the final line (false,
      // stop).
      if (reply.startsWith(cur + "-")) return true;
      else if (reply.startsWith(cur + " ")) return false;
    }
    // The exception text starts with the reply's own code: "550 No such file" gives "550 Server
    // response does not match expected."
    st = new StringTokenizer(reply, "\n\t -");
    throw new FTPParseException(st.nextToken() + " Server response does not match expected.");
  } // }}}

  public String getErrorCondition()
  { // {{{
    return message;
  } // }}}

} // }}}
