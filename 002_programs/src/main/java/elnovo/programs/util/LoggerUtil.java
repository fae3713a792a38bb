package elnovo.programs.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

/**
 * Logging facility that forwards indented text and stack traces
 * to a LogTextListener.
 */

public class LoggerUtil
{
    //  PRIVATE.

    private boolean debug = false;
    private int _iSpaceIndex  = 0;
    private LogTextListener logListener = null;
    
    public static int LOG_METHOD_BEGIN = 1;
    public static int LOG_METHOD_END   = -1;

    private String className = "";

    //
    //  ---------------------------------------------------------------
    //  Protected Methods
    //  ---------------------------------------------------------------

    protected LoggerUtil(){}
    
   /**
    *  Debug output is only enabled when a listener is given.
    */

   public LoggerUtil( final boolean isDebug, final LogTextListener logListener )
   {
      super();

      // Without a listener, debug stays false, so no method reaches a null logListener while debug
      // is set; className then stays empty.
      if( logListener != null )
      {
         this.debug = isDebug;
         this.logListener = logListener;
         className = logListener.getClass().getName();
      }
      else
      {
         this.debug = false;
      }
   }

   private static String SPACES = "   ";

   /**
    * type is an indent delta. BEGIN indents before logging; END or 0 logs at the current depth,
    * then applies type. From depth 0, BEGIN logs with three spaces and END logs with three spaces,
    * leaving depth 0.
    */
   public void assert_( final String message, final int type )
   {
	   StringBuffer sb = new StringBuffer("");
	   
      if( debug )
      {
    	 if( type < LOG_METHOD_BEGIN )
    	 {
    	    for( int i = 0 ; i < _iSpaceIndex ; i++ )
    		   sb.append(SPACES);
    	    
    	 	sb.append(className+"-"+message);
    	 	logListener.logText( sb.toString() );
    	 	_iSpaceIndex += type;
    	 	
    		return;
    	 }
    	 
    	 _iSpaceIndex += type;
    	 for( int i = 0 ; i < _iSpaceIndex ; i++ )
    		 sb.append(SPACES);
    	 
    	 sb.append(className+"-"+message);
    	 logListener.logText( sb.toString() );
      }
   }
   
   public void assert_( final Object elt )
   {
	   StringBuffer sb = new StringBuffer("");
	   
      if( debug )
      {
    	 sb.append( SPACES );
    	 // elt must be non-null while debug is on.
    	 sb.append( elt.toString() );
    	 logListener.logText( sb.toString() );
      }
   }

   /**
    * Shows the exception as per the default level
    * of this log instance.
    */

   public void displayException( final Exception exception )
   {
      this.displayException( exception, debug );
   }

   /**
    * Use this when specifying the debug level on-the-fly. Otherwise
    * just use displayException(Exception) which will determine
    * debug level by the default level of this log instance.
    */

   public void displayException( final Exception exception, final boolean debug )
   {
      // The debug argument may be true without a listener, so the listener is checked here as
      // well.
      if((debug) && (logListener != null ))
      {
	 // want the output to be a string, but retain the stack
	 // trace formatting when writing to the logger

	 ByteArrayOutputStream output = new ByteArrayOutputStream();
	 // Autoflush moves each printed line into the buffer before toString reads it.
	 PrintWriter writer = new PrintWriter( output, true );
	 exception.printStackTrace( writer );

   	 logListener.logText( output.toString() );
      }
   }
}
