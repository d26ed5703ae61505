/*
 * Fetches the current time from a host's daytime service on port 13, falling back to the local
 * clock. The result is kept in static fields that getDateString reads later.
 */
package obtefen.util;

import java.io.DataInputStream;
import java.io.EOFException;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrustedDate {
  static Date today;
  static String dateString = "";

  public static String shortStr(Date inDate){
    SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
    return formatter.format(inDate);
  }

  public static String getDateString(){
    // The string stays empty until getDate has run, so the local clock is used.
    if(dateString.equals("")){
      return (new java.util.Date()).toString();
    }
    return dateString;
  }

  public static Date getDate(String hostName){
    if(hostName.startsWith("file:") || hostName.equals("")){
      today = new java.util.Date();
      dateString = today.toString();
    }
    else{
      try{
        StringBuffer todaySB = new StringBuffer();
        Socket theSocket  = new Socket(InetAddress.getByName(hostName), 13);
        DataInputStream input = new DataInputStream(theSocket.getInputStream());
        try{
          // Reads one byte per character until the server closes the connection, which surfaces as
          // EOFException.
          for(;;){
            todaySB.append((char)input.readByte());
          }
        }
        catch(EOFException e){
          // Close resources:
          input.close();
          theSocket.close();
          dateString = todaySB.toString();
          // The usual daytime line, e.g. "Fri Dec 31 23:59:00 1999".
          today = (new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US)).parse(dateString);
        }
      }
      catch(Exception e){
        // Any failure, including an unknown host or a reply that does not parse, falls back to the
        // local clock.
        today = new java.util.Date();
        dateString = today.toString();
      }
    }
    return today;
  }
}
