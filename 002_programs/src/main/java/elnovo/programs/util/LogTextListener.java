package elnovo.programs.util;

/**
 *  Interface to be implemented by anyone who wants
 *  to receive text for logging.
 */

public interface LogTextListener
{
   /**
    * Receives one whole entry per call; a stack trace arrives as one multi-line string.
    */
   public void logText( final String message );
}
