package obtefen.net;

import java.io.BufferedReader;
import java.io.PrintWriter;

/*******************************************************************************
 * <p>
 * InternetConnection is the protocol that classes such as HTTPStream and
 * FTPStream must follow to be used by default dialogs and such to transmit
 * files over the net.
 ******************************************************************************/
public interface InternetConnection 
{ //{{{

  /***************************************************************************
   * Connect to the start of a stream (ie, for the moment, a file) from the net
   * then return the stream for us to read.
   ***************************************************************************/
  public BufferedReader receiveConnect ();


  /***************************************************************************
   * Disconnect from a stream we were receiving from.
   * 
   * @return Whether the disconnect was successful.
   **************************************************************************/
  public boolean receiveClose ();


  /***************************************************************************
   * Connect to the start of a stream (ie, for the moment, a file) from the net
   * then return the stream for us to write.
   **************************************************************************/
  public PrintWriter sendConnect ();


  /***************************************************************************
   * Disconnect from a stream we were sending to over the net.
   * 
   * @return Whether the disconnect was successful.
   **************************************************************************/
  public boolean sendClose ();


  /***************************************************************************
   * Create a connection to a stream that is an existing file, and append to
   * that file.
   **************************************************************************/
  public PrintWriter appendConnect ();


  /***************************************************************************
   * Disconnect from a stream we were appending to.
   * 
   * @return Whether the disconnect was successful.
   **************************************************************************/
  public boolean appendClose ();


  /***************************************************************************
   * Identify the host of this connection.
   * 
   * @param h
   *          The host to which we should connect.
   **************************************************************************/
  public void setHost (String h);


  /***************************************************************************
   * Return what the error was if this connection could not resume normal
   * operation.
   **************************************************************************/
  public String getErrorCondition ();


} //}}}
