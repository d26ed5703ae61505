package obtefen.net;

import java.io.IOException;

/*******************************************************************************
 * <p>
 * FTPParseException thrown whenever there is a result from the server we were
 * not expecting to see.
 ******************************************************************************/
class FTPParseException extends IOException
{

private static final long serialVersionUID = -5392165735529138513L;


/**
 * Since this is an IOException, handlers must catch it before IOException, as FTPStream does.
 */
public FTPParseException(String s)
	{
	super(s);
	}

}
