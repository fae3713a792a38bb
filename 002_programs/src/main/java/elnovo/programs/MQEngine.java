package elnovo.programs;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.data.MQDisplayBean;
import elnovo.programs.ui.GUIResources;
import elnovo.programs.util.LogTextListener;
import elnovo.programs.util.LoggerUtil;

/**
 * Responds to MQ requests.
 */
public class MQEngine extends MessagingEngine {

	private String _queueManagerName;
	private String _hostName;
	private String _channel;
	/**
	 * Null until setDisplay runs, and -1 when the port string could not be parsed.
	 */
	private Integer _port;
	private MQQueueManager _qManager;
	private MQQueue _requestQueue;
	private MQQueue _responseQueue;

	/**
	 * Constructor.
	 */
	public MQEngine() {
	    this(false, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param debug true to enable debug logging and MQ tracing
	 * @param logListener listener receiving the log text
	 */
	public MQEngine(boolean debug, LogTextListener logListener) {
		_queueManagerName = null;
		_hostName = null;
		_channel = null;
		_port = null;
		_qManager = null;
		_requestQueue = null;
		_responseQueue = null;
        // Setting the MQ library's exception log to null stops it printing its own exception text,
        // so MQ errors reach the user only through this engine's messaging log.
        MQException.log = null;
		setDebugFlag(debug);
        setLogger(new LoggerUtil(debug, logListener));
		if (debug) {
			// MQEnvironment is static, so turning tracing on here affects every MQ connection in
			// the JVM, not just this engine.
			MQEnvironment.enableTracing(5);
		}
	}

	/**
	 * Sets the parameter object the MQEngine uses.
	 * Accepts an object of type MQDisplayBean.
	 * 
	 * @param display a MQDisplayBean object that will be cast to type MQDisplayBean.
	 */	
	public void setDisplay(DisplayBean display) {
	    getLogger().assert_("setDisplay", LoggerUtil.LOG_METHOD_BEGIN);
	    MQDisplayBean d = (MQDisplayBean)display;
		_hostName = d.getHostName();
		_channel = d.getChannel();
		// converts port string to a port number,
		// if that is not possible the port number is set to -1
		try {
		    // An empty, null or non-numeric port string becomes -1; for example "1414" gives 1414
		    // and "abc" gives -1. initMQEnvironment rejects any port below 0, so -1 blocks the
		    // start.
		    _port = new Integer(d.getPortString());
		} catch (NumberFormatException e) {
		    _port = new Integer(-1);
		}
		_queueManagerName = d.getQueueManagerName();
		this.setRequestQueueName(d.getRequestQueueName());
		this.setResponseQueueName(d.getResponseQueueName());
		this.setResponseFilePath(d.getResponseFilePath());
		this.setRequestFilePath(d.getRequestFilePath());
        this.setStartOnFirstMessage(d.isStartIterationsOnFirstMessage());
		
		String time = d.getResponseDelayTimeString();
		try {
	        // The delay is in milliseconds and is passed to Thread.sleep before each put. An
	        // unparseable value becomes 0, so responses are put without waiting.
	        long delayTime = Long.parseLong(time);
	        this.setResponseDelayTime(delayTime);
		} catch (NumberFormatException e) {
		    // if it cannot be parsed then it is set to 0
		    this.setResponseDelayTime(0L);
		}
		String number = d.getNumberOfIterationsString();
		try {
	        // run() counts down only when the count is above 0. Any value of 0 or below, including
	        // this -1, keeps the loop running until it is stopped. For example, "3" ends the loop
	        // after three counted cycles.
	        int count = Integer.parseInt(number);
	        this.setLoopCount(count);
		} catch (NumberFormatException e) {
	        // if it cannot be parsed then it is set to -1 (infinite iterations)
		    this.setLoopCount(-1);
		}

		getLogger().assert_(toString());
		getLogger().assert_("setDisplay", LoggerUtil.LOG_METHOD_END);
	}	

	/**
	 * Converts the object and its properties into a String
	 * that can be displayed.
	 * 
	 * @return a String representation of the object.
	 */
	public String toString() {
	    StringBuffer msg = new StringBuffer("MQEngine:::\n");
	    // start writing string buffer
		msg.append("Queue Manager: ").append(this.getQueueManagerName()).append("\n");
		msg.append("Request Queue Name: ").append(this.getRequestQueueName()).append("\n");
		msg.append("Response Queue Name: ").append(this.getResponseQueueName()).append("\n");
		msg.append("Channel: ").append(this.getChannel()).append("\n");
		msg.append("Hostname: ").append(this.getHostName()).append("\n");
		msg.append("Port: ").append(this.getPort()).append("\n");
		msg.append("Response File Path: ").append(this.getResponseFilePath()).append("\n");
		msg.append("Request File Path: ").append(this.getRequestFilePath()).append("\n");
		msg.append("Response Delay Time: ").append(this.getResponseDelayTime()).append("\n");
		msg.append("Number of Iterations: ").append(this.getLoopCount()).append("\n");
        msg.append("Start iterations on first request message: ").append(
                isStartOnFirstMessage()).append("\n");
			
		return msg.toString();
	}

	
	/**
	 * Initializes the MQ environment:<br>
	 * hostname, channel, port<br>
	 * Responsible for setting the thread's operation mode (if hostname and channel are specified then client mode,<br>
	 * if neither is specified - local bindings mode)<br>
	 * If the hostname is not specified but the channel is, the hostname is set to localhost.
	 *
	 * @return the success of the initialization, true: successful, false otherwise
	 */
	protected boolean initMQEnvironment() {
		getLogger().assert_("initMQEnvironment", LoggerUtil.LOG_METHOD_BEGIN);

		boolean channelCode = true;
		boolean portCode = true;
		List params = null;
		
		// These static MQEnvironment fields are read when run() constructs the MQQueueManager.
		// They must therefore be set here, through checkMessagingSettings, before that constructor
		// is called.
		MQEnvironment.hostname = getHostName();
		MQEnvironment.channel = getChannel();
		
		// if hostname is blank then either localhost or local bindings mode is used
		if (MQEnvironment.hostname.equals("")) {
		    // if the channel is specified then only the hostname will be set to local
		    if (! MQEnvironment.channel.equals("")) {
		        MQEnvironment.hostname = "localhost";
				params = new ArrayList(1);
				params.add(MQEnvironment.channel);
		        addToMessagingLog(getMessageLogText("msg.application.status.hostname.set.to.local", params));
		    } 
            // no hostname and no channel: local (bindings) mode
		    else {
    			params = new ArrayList(1);
    			params.add(this.getQueueManagerName());
            	addToMessagingLog(getMessageLogText("msg.application.status.bindings.mode", params));
		    }
		} 
		
		// if the channel is not set the connection will not be established
		if (MQEnvironment.channel.equals("") && !MQEnvironment.hostname.equals("")) {
			addToMessagingLog(getMessageLogText("msg.validation.error.channel.required"));
			channelCode = false;
		} 
		
		// at this point it is either local (bindings) mode or client mode
		// if it is client mode send a message notifying about it
		else if ( !MQEnvironment.hostname.equals("") && !MQEnvironment.channel.equals("") ) {
			params = new ArrayList(1);
			params.add(this.getQueueManagerName());
	        addToMessagingLog(getMessageLogText("msg.application.status.client.mode", params));
	    }
		
		// The port is checked in every mode, so an unparseable port string also stops a
		// bindings-mode start. getPort() is unboxed here, so setDisplay must have run first.
		MQEnvironment.port = getPort();
		
		// if port is invalid the connection will not be established
		// at this point invalid port is a number less than 0
		if (MQEnvironment.port < 0) {
			params = new ArrayList(1);
			params.add(String.valueOf(MQEnvironment.port));
			addToMessagingLog(getMessageLogText("msg.validation.error.port.invalid", params));
			portCode = false;
		}

		getLogger().assert_("initMQEnvironment", LoggerUtil.LOG_METHOD_END);
		
		// Both checks run before this return, so every problem is logged in a single pass.
		if (channelCode && portCode) {
			return true;
		}
		return false;
	}

	
	/**
	 * Opens MQ request and response queues with required options and settings.
	 *
	 * @return completion code for the open operation, if operation was successful MQException.MQCC_OK
	 */
	protected int openQueues() {
		getLogger().assert_("openQueues", LoggerUtil.LOG_METHOD_BEGIN);

		int responseOptions;
		int requestOptions;
		int returnCode;
		
		// output with identity context, fail if quiescing
		responseOptions = 9232;
		// shared input, fail if quiescing
		requestOptions = 8194;
		// run() compares against MQCC_OK to decide whether the engine starts.
		returnCode = MQException.MQCC_OK;
		
		try {
			// A failure on either open returns that exception's completion code. The log names
			// both queues because the exception does not say which open failed.
			_requestQueue = _qManager.accessQueue(this.getRequestQueueName(),requestOptions,null,null,null);
			_responseQueue = _qManager.accessQueue(this.getResponseQueueName(),responseOptions,null,null,null);
		} catch (MQException e) {
			List params = new ArrayList(4);
			params.add(this.getRequestQueueName());
			params.add(this.getResponseQueueName());
			params.add(String.valueOf(e.completionCode));		    
			params.add(String.valueOf(e.reasonCode));
			addToMessagingLog(getMessageLogText("msg.application.error.cannot.open.queue",params));
			returnCode = e.completionCode;
			getLogger().displayException(e);
		}

		getLogger().assert_("openQueues", LoggerUtil.LOG_METHOD_END);
		return returnCode;
	}

	
	/**
	 * Closes opened MQ queues.
	 */
	protected void closeQueues() {
		getLogger().assert_("closeQueues", LoggerUtil.LOG_METHOD_BEGIN);

		try {
			// A queue that openQueues could not open is null and skipped. In this class the method
			// is called only from disconnect(), while the queue manager is still connected.
			if (_requestQueue != null)
				_requestQueue.close();
			if (_responseQueue != null)
				_responseQueue.close();
		} catch (MQException e) {
			List params = new ArrayList(4);
			params.add(this.getRequestQueueName());
			params.add(this.getResponseQueueName());
			params.add(String.valueOf(e.completionCode));		    
			params.add(String.valueOf(e.reasonCode));
			addToMessagingLog(getMessageLogText("msg.application.error.cannot.close.queue", params));
			getLogger().displayException(e);
		}

		getLogger().assert_("closeQueues", LoggerUtil.LOG_METHOD_END);
	}

	
	/**
	 * Gets a message from the MQ Request Queue under syncpoint,
	 * waiting up to the request delay time.<br>
	 * If no message is available or the get fails, this method returns null.
	 * 
	 * @return the retrieved message, or null
	 */
	protected MQMessage getRequest() {
		getLogger().assert_("getRequest", LoggerUtil.LOG_METHOD_BEGIN);

		MQMessage retrievedMessage = new MQMessage();
		MQGetMessageOptions gmo;
		List params = null;

		try {
			gmo = new MQGetMessageOptions(); 
			// The ids are reset and matching is turned off so the get takes the next available
			// message rather than one matching ids left over from an earlier get.
			retrievedMessage.messageId = MQC.MQMI_NONE;
			retrievedMessage.correlationId = MQC.MQCI_NONE;
			
			// wait for a message under syncpoint
			gmo.options = 90115;
			// The wait interval is in milliseconds. When it expires with no message, the get fails
			// with MQRC_NO_MSG_AVAILABLE, which is handled as an ordinary empty poll.
			gmo.waitInterval = this.getRequestDelayTime();
			gmo.matchOptions = MQC.MQMO_NONE;

			_requestQueue.get(retrievedMessage,gmo);
			// The commit removes the message from the queue for good. A later failure to build or
			// put the response does not bring it back.
			_qManager.commit();
		} catch (MQException e) {
			if (e.reasonCode == MQException.MQRC_NO_MSG_AVAILABLE) {
				params = new ArrayList(1);
				params.add(this.getRequestQueueName());
				addToMessagingLog(getMessageLogText("msg.application.status.no.request.messages",params));
				retrievedMessage = null;
			} 
			else if (e.reasonCode == MQException.MQRC_FORMAT_ERROR) {
				try {
					_qManager.commit();
				} catch (MQException exc) {
					addToMessagingLog(getMessageLogText("msg.application.error.cannot.commit.message"));
					getLogger().displayException(exc);
				}
			} 
			else {
				params = new ArrayList(3);
				params.add(this.getRequestQueueName());
				params.add(String.valueOf(e.completionCode));
				params.add(String.valueOf(e.reasonCode));
				addToMessagingLog(getMessageLogText("msg.application.error.cannot.get.message", params));
				try {
					// Backing out returns the message to the request queue so a later get can
					// retrieve it again.
					_qManager.backout();
				} catch (MQException exc) {
					addToMessagingLog(getMessageLogText("msg.application.error.cannot.backout.message"));
					getLogger().displayException(exc);
				}
				retrievedMessage = null;
			}
		} catch (OutOfMemoryError e) {
		    addToMessagingLog(e + "\n");
		    addToMessagingLog(getMessageLogText("msg.application.error.out.of.memory"));
		    System.out.println(e.getMessage());
	        // Returning null makes run() skip processing. The stop flag set next then ends the
	        // loop, and the disconnect run() performs afterwards only logs because the queue
	        // manager is already disconnected.
	        retrievedMessage = null;
		    this.stopThread();
	        this.disconnect();
	        this.getEngineListener().mqShutDown();
		}

		getLogger().assert_("getRequest", LoggerUtil.LOG_METHOD_END);
		return retrievedMessage;
	}


	/**
	 * Method converts byte array object into a String, hex number by hex number.<br>
	 * Returned String is a contiguous sequence of hex numbers, two digits for each byte. 
	 * 
	 * @param b byte array.
	 * 
	 * @return String containing concatenated hex numbers of bytes in the byte array.
	 */
	private String convertByteArrayToString(byte[] b) {
		getLogger().assert_("convertByteArrayToString", LoggerUtil.LOG_METHOD_BEGIN);

		StringBuffer byteString = new StringBuffer("");
		ByteArrayInputStream inputStream = new ByteArrayInputStream(b);
		int i = 0;
		// go through the byte stream until end of stream reached
		while ( (i = inputStream.read()) != -1 ) {
			// parse the integer into a hex String and add that
			// to the resulting string, with a leading 0 below 16
			if (i < 16) {
				byteString.append('0');
			}
			byteString.append(Integer.toHexString(i).toUpperCase());
		}

		getLogger().assert_("convertByteArrayToString", LoggerUtil.LOG_METHOD_END);
		return byteString.toString();
	}
	

	/**
	 * Copies the messageID from the newly retrieved MQ request message to the correlationID<br>
	 * of a new MQ response message, copies the request format into the MQMD section,<br>
	 * writes the response file contents into it, and returns that message.
	 *  
	 * @param request the MQ request message
	 * @return MQ response message
	 */
	protected MQMessage processRequest(MQMessage request) {
		getLogger().assert_("processRequest", LoggerUtil.LOG_METHOD_BEGIN);

		MQMessage response = new MQMessage();

		try {
			List params = new ArrayList(1);
			params.add(this.convertByteArrayToString(request.messageId));
			addToMessagingLog(getMessageLogText("msg.application.status.request.message.id", params));
			// This reads the request body with readFully, which moves the message's read position.
			// Nothing else in this method reads the request body after this call.
			processMessageText(request);

			// set message type in MQMD to MQMT_REPLY so app can handle this as a reply message
			response.messageType = MQC.MQMT_REPLY;
			// use the inbound message format
			response.format = request.format;
			response.persistence = MQC.MQPER_PERSISTENT;
			// set the correlId of the response to the inbound message ID
			// which will allow requester to determine which response message corresponds
			// to their original request
			response.correlationId = request.messageId;

			// get the contents of the specified response message file
			byte[] b = getFileBytes();
			// Null from getFileBytes is treated as "no response file contents", and an empty body
			// is sent instead.
			if(b != null) {
			    response.write(b, 0, b.length);
			} else {
			    // no response file contents, so a blank response is put in the queue
			    response.writeString("");
			    addToMessagingLog(getMessageLogText("msg.application.status.blank.response.message"));
			}
		} catch (EOFException e) {
		    List params = new ArrayList(2);
			params.add(e);
			params.add(e.getMessage());
		    addToMessagingLog(getMessageLogText("msg.application.error.request.msg.eof.error", params));
			getLogger().displayException(e, true);
		} catch (IOException e) {
		    List params = new ArrayList(2);
			params.add(e);
			params.add(e.getMessage());
		    addToMessagingLog(getMessageLogText("msg.application.error.request.msg.io.error", params));
			getLogger().displayException(e, true);
		} catch (OutOfMemoryError e) {
		    addToMessagingLog(e + "\n");
		    addToMessagingLog(getMessageLogText("msg.application.error.out.of.memory"));
		    System.out.println(e.getMessage());
		    response = null;
		    this.stopThread();
	        this.disconnect();
	        this.getEngineListener().mqShutDown();
		}

		getLogger().assert_("processRequest", LoggerUtil.LOG_METHOD_END);
		return response;
	}

	
	/**
	 * Puts the generated response into a response queue.
	 * 
	 * @param response the MQ response message
	 */
	protected void putResponse(MQMessage response) {
		getLogger().assert_("putResponse", LoggerUtil.LOG_METHOD_BEGIN);

		try {
			MQPutMessageOptions pmo = new MQPutMessageOptions();
			// no syncpoint, identity context, fail if quiescing
			pmo.options = 9220;
			
			_responseQueue.put(response,pmo);
		} catch (MQException e) {
			List params = new ArrayList(3);
			params.add(this.getResponseQueueName());
			params.add(String.valueOf(e.completionCode));
			params.add(String.valueOf(e.reasonCode));
			addToMessagingLog(getMessageLogText("msg.application.error.cannot.put.message", params));
			getLogger().displayException(e);
		} catch (OutOfMemoryError e) {
            addToMessagingLog(e + "\n");
            addToMessagingLog(getMessageLogText("msg.application.error.out.of.memory"));
            System.out.println(e.getMessage());
            this.stopThread();
            this.disconnect();
            this.getEngineListener().mqShutDown();
		}

		getLogger().assert_("putResponse", LoggerUtil.LOG_METHOD_END);
	}

	
	/**
	 * Checks if the queue manager name and all the queues are specified.
	 * 
	 * @return true if everything OK, false otherwise
	 */

	protected boolean checkMessagingSettings() {
		getLogger().assert_("checkMessagingSettings", LoggerUtil.LOG_METHOD_BEGIN);

	    boolean returnCode = true;
	    boolean mgrCode = true;
	    boolean requestCode = true;
	    boolean responseCode = true;

		// All three names are checked, and initMQEnvironment runs, even after a failure, so every
		// missing setting is reported at once.
		if (getQueueManagerName().equals("")) {
			addToMessagingLog(getMessageLogText("msg.validation.error.queue.manager"));
			mgrCode = false;
		}
		if (getRequestQueueName().equals("")) {
			addToMessagingLog(getMessageLogText("msg.validation.error.request.queue"));
			requestCode = false;
		}
		if (getResponseQueueName().equals("")) {
			addToMessagingLog(getMessageLogText("msg.validation.error.response.queue"));
			responseCode = false;
		}

        // initialize the MQ environment
		returnCode = initMQEnvironment();

		getLogger().assert_("checkMessagingSettings", LoggerUtil.LOG_METHOD_END);
		
	    if (mgrCode && requestCode && responseCode  && returnCode) {
	    	return true;
	    }
	    return false;
	}
	

	/**
	 * Component's main thread.<br>
	 * If the messaging settings are not all set, or the queues can't be opened,
	 * the engine state is set to stopped and the flags are restarted.<br>
	 * Otherwise the engine state is set to started and, while the loop flag is set
	 * and the thread is not stopped, request messages are read, processed and answered
	 * after the response delay time.<br>
	 * If a number of iterations is specified, it is decreased on each cycle
	 * (once the first message has been received, if that option is set);
	 * when it reaches 0 the loop stops.<br>
	 * When the loop has finished, the session is disconnected.
	 */
	public void run() {
		getLogger().assert_("run", LoggerUtil.LOG_METHOD_BEGIN);

		MQMessage requestMessage;
		MQMessage responseMessage;
		int completionCode;
		List params = null;

		try {
			if (this.checkMessagingSettings()) {
    			// The connection uses the MQEnvironment values set by checkMessagingSettings, in
    			// client mode or bindings mode as decided there.
    			_qManager = new MQQueueManager(getQueueManagerName());
    			if (_qManager != null) {
    				addToMessagingLog(getMessageLogText("msg.application.status.starting.up"));
        			completionCode = this.openQueues();
        			if (completionCode == MQException.MQCC_OK) {
        			    // set state to started
        				this.getEngineListener().mqStarted();
        				// set this component's disconnected flag to false
            			this.setDisconnected(false);
            			int counter = this.getLoopCount();
            			// With start-on-first-message off, counting starts at once, and empty
            			// polls count too. With a count of 3 and no messages arriving, the loop
            			// ends after three polls.
            			boolean receivedFirstMessage = true;
            			if (this.isStartOnFirstMessage()) {
            				receivedFirstMessage = false;
            			}

            			// loop until the loop flag is cleared or the thread is stopped
            			while ( this.isLoopFlag() && ! this.isStopThread()) {
            			    // get a message from the request queue
        					requestMessage = this.getRequest();
     						// if message is not null
     						if (requestMessage != null) {
     							// get and write a response
     							responseMessage = this.processRequest(requestMessage);
     							if (responseMessage != null) {
     								// from now on iterations are counted
     								if (! receivedFirstMessage) {
     									// The flag is set before the counting check below, so the
     									// cycle that produced the first response is already
     									// counted.
     									receivedFirstMessage = true;
     								}
     								// wait for as long as specified and put response
     								try {
     									// The delay falls after the request was committed and
     									// before the put. A stop request made during the sleep
     									// takes effect only after the put.
     									Thread.sleep(this.getResponseDelayTime());
     								} catch (InterruptedException e) {
     								    // An interrupted sleep is only logged; the response is
     								    // still put.
     								    getLogger().displayException(e, true);
     								}
    								this.putResponse(responseMessage);
    								addToMessagingLog(getMessageLogText("msg.application.status.transaction.complete"));
     							}
     						}
     						// if an iteration count has been specified
     						// and iterations are being counted
     						if (counter > 0 && receivedFirstMessage) {
     						    // decrease the remaining iteration counter
    							counter--;
    							// write message about the remaining iteration count
    			    			params = new ArrayList(1);
    			    			params.add(String.valueOf(counter));
    							addToMessagingLog(getMessageLogText("msg.application.status.iteration.count", params));
    							// if the last iteration has been reached
    							if (counter == 0) {
    							    // set the main executing loop flag to false
    								this.setLoopFlag(false);
    							}
     						}
     						// Yielding gives other threads, such as the one that sets the stop
     						// flag, a chance to run between polls.
     						Thread.yield();
    					}
            			// the main executing loop has finished
            			// disconnect the MQ session
            			this.disconnect();
        			} else {
        			    // the queues could not be opened: close any that did open and
        			    // disconnect from the queue manager
        				this.disconnect();
        				this.getEngineListener().mqStopped();
    					// The listener is told the engine stopped before the flags are restarted,
    					// matching the order used in disconnect().
    					this.restartFlags();
        			}
    			} else {
    			    // set this component to stopped
    				this.getEngineListener().mqStopped();
        			this.restartFlags();
    			}
			} else {
			    // set this component to stopped
				this.getEngineListener().mqStopped();
    			this.restartFlags();
			}
		} catch (MQException e) {
			// Reached chiefly when the MQQueueManager constructor cannot connect. Queue-level MQ
			// errors are caught inside the helper methods.
			params = new ArrayList(3);
			params.add(getQueueManagerName());
			params.add(String.valueOf(e.completionCode));
			params.add(String.valueOf(e.reasonCode));
			addToMessagingLog(getMessageLogText("msg.application.error.cannot.connect.queue.manager", params));
		    // set state of this component to stopped
			this.getEngineListener().mqStopped();
			this.restartFlags();
			getLogger().displayException(e);
		} catch (Exception e) {
			params = new ArrayList(1);
			params.add(e.getMessage());
			addToMessagingLog(getMessageLogText("msg.application.error.unexpected.error"));
			addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
			addToMessagingLog(getMessageLogText("msg.instruction.system.out.reference"));
			addToMessagingLog("");
			getLogger().displayException(e, true);
			// release the queues and the queue manager connection if they are still open
			this.disconnect();
			// set state of this component to stopped
			this.getEngineListener().mqStopped();
			this.restartFlags();
		} catch (Throwable e) {
			// Catches Errors as well, so the listener always hears mqStopped if the thread dies
			// abnormally.
			params = new ArrayList(1);
			params.add(e.getMessage());
			addToMessagingLog(getMessageLogText("msg.application.error.abnormal.error"));
			addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
			addToMessagingLog(getMessageLogText("msg.instruction.system.out.reference"));
			// Normally should never get here but if we do then dump
			// the stack trace for debugging purposes.
			e.printStackTrace();
			// release the queues and the queue manager connection if they are still open
			this.disconnect();
	        // set state of this component to stopped
			this.getEngineListener().mqStopped();
  			this.restartFlags();
		}

		getLogger().assert_("run", LoggerUtil.LOG_METHOD_END);
	}


	/* (non-Javadoc)
	 * @see elnovo.programs.MessagingEngine#getFilename()
	 */
	protected String getFilename() {
		getLogger().assert_("getFilename", LoggerUtil.LOG_METHOD_BEGIN);

		StringBuffer filename = new StringBuffer("");
		// The name is prefix, then formatted date, then extension. With the default pattern it has
		// one-second resolution, and the FileOutputStream in processMessageText replaces an
		// existing file of the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		GUIResources resources = new GUIResources();

		try {
			filename.append(resources.getString("filename.prefix"));
			Date today = new Date();
            String pattern = resources.getString("date.format.pattern");
    		if (pattern != null) {
    		    dateFormat.applyPattern(pattern);
    		} else {
    		    // default pattern
    		    dateFormat.applyPattern("yyMMddHHmmss");
    		}
			String formattedDate = dateFormat.format(today);
			filename.append(formattedDate);
			filename.append(resources.getString("filename.extension"));
		} catch (NullPointerException e) {
		    addToMessagingLog(getMessageLogText("msg.application.error.filename.creation"));
			getLogger().displayException(e);
		} catch (IllegalArgumentException e) {
		    addToMessagingLog(getMessageLogText("msg.application.error.filename.creation"));
			getLogger().displayException(e);
		}

		getLogger().assert_("getFilename", LoggerUtil.LOG_METHOD_END);
		return filename.toString();
	}

    /**
     * Writes message text into a request file if requested (specified).
     *
     * @param message the MQ message object
     */
    protected void processMessageText(MQMessage message) {
		getLogger().assert_("processMessageText", LoggerUtil.LOG_METHOD_BEGIN);

		File outfile = null;
		String filePath = null;
		BufferedOutputStream writer = null;
		List params = null;

		try {
		    filePath = getRequestFilePath();
		    if (filePath != null && ! filePath.equals("")) {
		        String messageFile = getFilename();
    			outfile = new File(filePath, messageFile);
    			// The FileOutputStream creates or truncates the file before the canWrite check
    			// below.
    			writer = new BufferedOutputStream(new FileOutputStream(outfile));

    			int messageLength = message.getMessageLength();
    			
     			// if the file can be written
    			if (outfile.canWrite()) {
    				byte[] b = new byte[messageLength];
    				// readFully needs the whole body still unread, so this must be the first read
    				// of the request message.
    				message.readFully(b);
    				writer.write(b, 0, messageLength);
    				writer.flush();
    				writer.close();
    				// Nulling the writer stops the finally block from closing it a second time.
    				writer = null;
    				params = new ArrayList(1);
    				params.add(outfile.getName());
    				addToMessagingLog(getMessageLogText("msg.application.status.file.created",params));
    			} else {
    				params = new ArrayList(1);
    				params.add(messageFile);
        			addToMessagingLog(getMessageLogText("msg.application.status.cannot.write.message", params));
    			}
		    }
		} catch (FileNotFoundException e) {
			addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
			getLogger().displayException(e);
		} catch (NullPointerException e) {
			addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
			getLogger().displayException(e);
		} catch (EOFException eof) {
			addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
			getLogger().displayException(eof);
		} catch (IOException e) {
			addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
			getLogger().displayException(e);
		} catch (SecurityException e) {
		    addToMessagingLog(getMessageLogText("msg.security.error.cannot.write.file"));
		    getLogger().displayException(e);
		} finally {
			try {
				if (writer != null) 
					writer.close();
			} catch (IOException e) {
			    getLogger().displayException(e);
			}
		}

		getLogger().assert_("processMessageText", LoggerUtil.LOG_METHOD_END);
    }

    /**
     * Disconnects this function component from queue manager
     * (and restarts flags and notifies listener)
     * if it has been connected at this moment.
     * The queues are closed before disconnecting.
     */
	protected void disconnect() {
		getLogger().assert_("disconnect", LoggerUtil.LOG_METHOD_BEGIN);

	    List params = null;

		addToMessagingLog(getMessageLogText("msg.application.status.disconnecting"));

		try {
            // check if this component is currently connected
			if (_qManager != null && _qManager.isConnected()) {
				params = new ArrayList(1);
				params.add(this.getQueueManagerName());
				// The listener hears mqDisconnected before the queues are closed and mqStopped
				// only after the disconnect succeeds. An MQ error here skips mqStopped and
				// restartFlags.
				this.getEngineListener().mqDisconnected();
				this.closeQueues();
				_qManager.disconnect();
			    addToMessagingLog(getMessageLogText("msg.application.status.disconnect.queue.manager", params));
			    this.getEngineListener().mqStopped();
    			this.restartFlags();
			}
		} catch (MQException e) {
			params = new ArrayList(3);
			params.add(this.getQueueManagerName());
			params.add(String.valueOf(e.completionCode));
			params.add(String.valueOf(e.reasonCode));
			addToMessagingLog(getMessageLogText("msg.application.error.cannot.disconnect.queue.manager", params));
			getLogger().displayException(e);
		}

		getLogger().assert_("disconnect", LoggerUtil.LOG_METHOD_END);
	}
	
	
	/**
	 * Gets the queue manager host name.
	 * 
	 * @return the queue manager host name
	 */
	protected String getHostName() {
		return _hostName;
	}
	
	
	/**
	 * Gets the queue manager channel name.
	 * 
	 * @return the channel name
	 */
	protected String getChannel() {
		return _channel;
	}
	
	
	/**
	 * Gets the port number to access the queue manager.
	 * 
	 * @return port number
	 */
	protected Integer getPort() {
		return _port;
	}
	
	
	/**
	 * Gets the name of the queue manager associated with this thread.
	 * 
	 * @return queue manager name
	 */
	protected String getQueueManagerName() {
		return _queueManagerName;
	}

	
	/**
	 * Sets a request queue instance for a MQ request queue manager.
	 * 
	 * @param queue the MQ queue object
	 */
	protected void setRequestQueue(MQQueue queue) {
		_requestQueue = queue;
	}

	
	/**
	 * Sets a response queue instance for a MQ request queue manager.
	 * 
	 * @param queue the MQ queue object
	 */
	protected void setResponseQueue(MQQueue queue) {
		_responseQueue = queue;
	}
		
}
