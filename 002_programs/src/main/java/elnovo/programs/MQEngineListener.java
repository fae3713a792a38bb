package elnovo.programs;

/**
 * Defines the methods that a MQEngineListener must provide
 * for receiving an event when a MQEngine starts, stops, 
 * disconnects, or shuts down.
 */
public interface MQEngineListener 
{	
	/**
	 * Called to indicate that an engine has started.
	 */
	public abstract void mqStarted();
	
	
	/**
	 * Called to indicate that an engine has stopped.
	 */
	public abstract void mqStopped();
	
	
	/**
	 * Called to indicate that an engine has disconnected.
	 */
	public abstract void mqDisconnected();
	
	
	/**
	 * Called to indicate that the MQ proxy has shut down.
	 */
	public abstract void mqShutDown();
	
	
}
