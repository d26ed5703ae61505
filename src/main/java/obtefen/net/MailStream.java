/*
 * Sends one mail message over SMTP. The setters store addresses, display names, subject, optional
 * MIME headers and the server. sendConnect opens port 25, runs EHLO, MAIL FROM, RCPT TO and DATA,
 * writes the header lines and returns a body writer that doubles leading dots; sendClose ends the
 * data with a lone dot, sends QUIT and closes the socket. The append methods call the send
 * methods, and the receive methods only record an error.
 */
package obtefen.net;

import java.io.BufferedReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/*******************************************************************************
 * <p>
 * MailStream provides services similar to HTTPStream, except using SMTP (RFC
 * 821). Only the send functions are implemented.
 ******************************************************************************/
public class MailStream implements InternetConnection { // {{{

  /**
   * to and from are bare addresses, wrapped in angle brackets for the envelope; toName and
   * fromName go in parentheses after them in the headers.
   */
  String     to;
  String     from;
  String     subject;

  String     fromName;
  String     toName;
  String     mailserver;

  /**
   * Both are optional; their header lines are written only when non-null.
   */
  String     content_type;
  String     MIME_version;

  /**
   * Per-instance connection opened by sendConnect and used and closed by sendClose.
   */
  Socket         sock;

  BufferedReader reader;
  PrintWriter    writer;

  static final String CRLF = "\r\n";

  String              message = "";


  public MailStream () {
    content_type = null;
    mailserver = null;
    toName = null;
    fromName = null;
    subject = null;
    from = null;
    to = null;
    MIME_version = null;
  }

  // {{{
  public void mailTo (String to) {
    this.to = to;
  }


  // {{{
  public void mailFrom (String from) {
    this.from = from;
  }


  // {{{
  public void mailSubject (String subject) {
    this.subject = subject;
  }


  // {{{
  public void mailFromName (String fromName) {
    this.fromName = fromName;
  }


  // {{{
  public void mailToName (String toName) {
    this.toName = toName;
  }


  /***************************************************************************
   * Method for setting the hostname.
   * 
   * @param s
   *          The hostname of the Sendmail server.
   **************************************************************************/
  public void setHost (String s) {
    mailMailServer(s);
  }


  // {{{
  public void mailMailServer (String mailserver) {
    this.mailserver = mailserver;
  }


  // {{{
  public void mailContentType (String type) {
    content_type = type;
  }


  // {{{
  public void mailMIMEversion (String ver) {
    MIME_version = ver;
  }


  public PrintWriter sendConnect () {
    // {{{
    try {
      sock = new Socket(InetAddress.getByName(mailserver), 25);
      writer = new PrintWriter(new OutputStreamWriter(
          sock.getOutputStream()));
      reader = new BufferedReader(new InputStreamReader(
          sock.getInputStream()));

      // checkResponse returns true on a continuation line such as "220-", so the loop reads the
      // whole greeting before going on.
      while (checkResponse(reader.readLine(), "220"))
      {} // read the hello response
      writer.print("EHLO localhost " + CRLF);
      writer.flush();
      // EHLO is usually answered by several "250-" lines ending with one "250 " line; the loop
      // reads them all.
      while (checkResponse(reader.readLine(), "250"))
      {} // read the response
      writer.print("MAIL FROM: <" + from + ">" + CRLF);
      writer.flush();
      while (checkResponse(reader.readLine(), "250"))
      {} // read the response for
      // the FROM email
      writer.print("RCPT TO: <" + to + ">" + CRLF);
      writer.flush();
      while (checkResponse(reader.readLine(), "250"))
      {} // read the response for
      // the TO email
      writer.print("DATA" + CRLF);
      writer.flush();
      // 354 opens the message data: from here everything written is message text until the lone
      // dot sent by sendClose.
      while (checkResponse(reader.readLine(), "354"))
      {}
      if (MIME_version != null) writer.print("Mime-Version: " + MIME_version + CRLF);
      writer.print("X-Mailer: class MailStream (C) Jordan Sample" + CRLF);
      // mailFrom "a@b" with mailFromName "Ann" gives "From: a@b (Ann)".
      writer.print("From: " + from + " (" + fromName + ")" + CRLF);
      writer.print("To: " + to + " (" + toName + ")" + CRLF);
      writer.print("Subject: " + subject + CRLF);
      if (content_type != null) writer.print("Content-Type: " + content_type + CRLF);
      // The empty line separates the headers from the body.
      writer.print(CRLF);
      // Flushed so the headers reach the server before the body writer is handed to the caller.
      writer.flush();

      // The caller writes the body and must then call sendClose to finish the message. A body
      // line that starts with a dot gets a second one, so it cannot end the data early.
      return new PrintWriter(new FilterWriter(writer) {
        // Starts true because the headers ended with CRLF, so the first body character is at a
        // line start.
        boolean lineStart = true;
        public void write(int c) throws IOException {
          // A body "a\n.b" goes out as "a\n..b"; the server strips the extra dot on receipt.
          if (lineStart && c == '.') out.write('.');
          // Only '\n' starts a new line, so after "\r\n" the next character is checked.
          lineStart = (c == '\n');
          out.write(c);
        }
        public void write(char[] b, int off, int len) throws IOException {
          // Bulk writes are split into single characters so that every one passes the dot check in
          // write(int).
          for (int i = 0; i < len; i++) write(b[off + i]);
        }
        public void write(String s, int off, int len) throws IOException {
          // off and len index into the string's characters, exactly as in the char array form.
          write(s.toCharArray(), off, len);
        }
      });

    } catch (java.net.UnknownHostException uhe) {
      message = "Unknown host.  " + uhe.toString();
    } catch (InterruptedIOException iioe) {
      message = "Interrupted.  " + iioe.toString();
    } catch (IOException ioe) {
      message = "I/O error.  " + ioe.toString();
    } catch (NullPointerException npe) {
      // checkResponse calls startsWith on the reply, so a null line from a closed connection
      // surfaces as this exception.
      message = "Null Pointer.  " + npe.toString();
    }
    return null;
  }


  // {{{
  public boolean sendClose () {
    try {
      // The leading CRLF ends the last body line in case the caller did not, and the line holding
      // only "." ends the DATA section.
      writer.print(CRLF + "." + CRLF);
      writer.flush();
      // 250 means the server accepted the message; QUIT must then be answered with 221.
      while (checkResponse(reader.readLine(), "250"))
      {} // wait for the response
      writer.print("QUIT" + CRLF);
      writer.flush();
      while (checkResponse(reader.readLine(), "221"))
      {} // wait for the response
      reader.close();
      writer.close();
      sock.close();
      return true;
    } catch (java.net.UnknownHostException uhe) {
      message = "Unknown host.  " + uhe.toString();
    } catch (InterruptedIOException iioe) {
      message = "Interrupted.  " + iioe.toString();
    } catch (IOException ioe) {
      message = "I/O error.  " + ioe.toString();
    } catch (NullPointerException npe) {
      // A null reply: the server closed the connection.
      message = "Null Pointer.  " + npe.toString();
    }
    return false;
  }


  // {{{
  public PrintWriter appendConnect () {
    // SMTP has no append, so appending just sends a new message.
    return sendConnect();
  }


  // {{{
  public boolean appendClose () {
    return sendClose();
  }


  // {{{
  public BufferedReader receiveConnect () {
    // Receiving is not supported: message explains why and the caller gets null.
    message = "Cannot receive mail.";
    return null;
  }


  // {{{
  public boolean receiveClose () {
    message = "Cannot receive mail.";
    return false;
  }


  // {{{
  public String getErrorCondition () {
    return message;
  }


  // {{{
  static boolean checkResponse (String reply, String expected) throws IOException {
    // Every reply is logged to standard error. For expected "250": "250-SIZE" returns true, "250
    // OK" returns false and "550 ..." throws IOException.
    System.err.println("Checking to see if " + reply + " matches " + expected);
    if (reply.startsWith(expected + "-")) return true;
    else if (!reply.startsWith(expected)) throw new IOException(
        "Server response does not match expected.");
    return false;
  }

}
