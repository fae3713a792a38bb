/*
 * Receives status text and validation error text as plain strings.
 */
package elnovo.programs.util;

public interface StatusMessageListener {
 
	public void onMessage(String message);
	
	public void onValidateErrorMessage(String message);	 
}
