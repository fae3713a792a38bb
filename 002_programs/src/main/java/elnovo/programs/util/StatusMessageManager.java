/*
 * Looks up message text by ID in one shared MessageResources bundle and fills its placeholders
 * from an optional parameter list. Callers get the shared instance from singleton(), may register
 * one listener, then call getStatusMessage. If the lookup or formatting throws one of the caught
 * exceptions, the listener (when set) gets two fixed notices. The stack trace is then printed and
 * an empty string is returned.
 */
package elnovo.programs.util;

import java.text.MessageFormat;
import java.util.List;
import java.util.MissingResourceException;

public class StatusMessageManager {
	private static StatusMessageManager manager = null;
	private static MessageResources resources = new MessageResources();
	/**
	 * Only one listener is held, and it is static. Each call to addStatusMessageListener replaces
	 * the previous one. While it is null, failures are only printed.
	 */
	private static StatusMessageListener messageListener = null;
	private static String ERROR_MESSAGE = "An error occurred in retrieving the correct status message";
	private static String SYSTEM_OUT_MESSAGE = "Please see System.out log for details";

	private StatusMessageManager(){
		
	}
	
	public static synchronized StatusMessageManager singleton(){
		if (manager == null) {
			manager = new StatusMessageManager();
		}
		return manager;
	}

	public void addStatusMessageListener(StatusMessageListener listener){
		messageListener = listener;
	}

	public String getStatusMessage(String id) {
		// A null list takes the branch that returns the raw text, so any {0} stays literal.
		return getStatusMessage(id, null);
	}
	
	public String getStatusMessage(String id, List params) {
		
		String text = "";
		Object[] args;
		int numParams;

		try {		
			// An empty list is treated like null. For PORT_INVALID, an empty list returns the text
			// with "{0}" unfilled, while ["80a"] yields "The port number, 80a, ...".
			if (params != null && !params.isEmpty()) {
				numParams = params.size();
				args = new Object[numParams];

				for (int i = 0; i < args.length; i++) {
					args[i] = params.get(i);
				}

				// Parameters may be inserted into text
				text = MessageFormat.format(resources.getString(id), args);
			} else {
				text = resources.getString(id);
			}
		} catch (MissingResourceException mre) {
			// Reached when the id has no row in MessageResources. The listener gets only generic
			// notices; the missing ID appears only in the printed trace.
			if (messageListener != null) {
				messageListener.onMessage(ERROR_MESSAGE);
				messageListener.onMessage(SYSTEM_OUT_MESSAGE);
			}
			mre.printStackTrace();
		} catch (java.lang.IndexOutOfBoundsException ioobe) {
			if (messageListener != null) {
				messageListener.onMessage(ERROR_MESSAGE);
				messageListener.onMessage(SYSTEM_OUT_MESSAGE);
			}
			ioobe.printStackTrace();
		} catch (java.lang.IllegalArgumentException iae) {
			if (messageListener != null) {
				messageListener.onMessage(ERROR_MESSAGE);
				messageListener.onMessage(SYSTEM_OUT_MESSAGE);
			}
			iae.printStackTrace();
		} catch (java.lang.NullPointerException npe) {
			if (messageListener != null) {
				messageListener.onMessage(ERROR_MESSAGE);
				messageListener.onMessage(SYSTEM_OUT_MESSAGE);
			}
			npe.printStackTrace();
		} catch (java.lang.ClassCastException cce) {
			if (messageListener != null) {
				messageListener.onMessage(ERROR_MESSAGE);
				messageListener.onMessage(SYSTEM_OUT_MESSAGE);
			}
			cce.printStackTrace();
		}		
		
		// After any caught failure, text is still "", so callers get an empty string rather than
		// an exception.
		return text;
	}
}
