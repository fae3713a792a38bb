package elnovo.programs;

import com.ibm.mq.MQEnvironment;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.jms.BytesMessage;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.data.JMSDisplayBean;
import elnovo.programs.util.LogTextListener;
import elnovo.programs.util.LoggerUtil;

/**
 * Serves request/reply traffic over JMS point-to-point queues found through JNDI. It receives from
 * the request queue, builds a text reply that carries the request's message ID as its correlation
 * ID, and sends the reply to the response queue. It loops until the iteration count runs out or a
 * stop is requested.
 */
public class JMSMQEngine extends MessagingEngine
{
  private String _requestConnectionFactory = null;
  private String _responseConnectionFactory = null;
  private QueueSession _session = null;
  private QueueConnection _requestConnection = null;
  private QueueConnection _responseConnection = null;
  private Queue _requestQueue = null;
  private Queue _responseQueue = null;
  private QueueConnectionFactory _requestQCF = null;
  private QueueConnectionFactory _responseQCF = null;
  private QueueReceiver _queueReceiver = null;
  private QueueSender _queueSender = null;
  private InitialContext _initialContext = null;
  private String _initialContextFactoryProperty = "";
  private String _providerURLProperty = "";
  
  /**
   * Tags passed to validateJNDIValue to choose which JMS interface a looked-up object must
   * implement. Any other tag is reported as an invalid type and fails validation.
   */
  private static final String QUEUE_TYPE = "jms.mqengine.queue";
  private static final String QCF_TYPE = "jms.mqengine.qcf";
  
  
  protected JMSMQEngine()
  {
    this(false, null);
  }
  
  protected JMSMQEngine(boolean debug, LogTextListener logListener)
  {
    super();
    setDebugFlag(debug);
    setLogger(new LoggerUtil(debug, logListener));
    if(debug)
    {
      // MQEnvironment is static, so this tracing applies to the whole JVM, not only to this
      // engine.
      MQEnvironment.enableTracing(5);
    }
  }
  
  /** 
   * Fills in all items from display and logs the resulting settings.
   * 
   * @param display
   *    UI interface with all values from page
   */
  public void setDisplay(DisplayBean display)
  {
     getLogger().assert_("setDisplay", LoggerUtil.LOG_METHOD_BEGIN);
     JMSDisplayBean d = (JMSDisplayBean)display;
     _requestConnectionFactory = d.getRequestConnectionFactory();
     _responseConnectionFactory = d.getResponseConnectionFactory();
     
     // get property as they were entered from the page
     _initialContextFactoryProperty = d.getInitialContextFactory();
     _providerURLProperty = d.getProviderURL();
     
     setRequestQueueName(d.getRequestQueueName());
     setResponseQueueName(d.getResponseQueueName());
     setResponseFilePath(d.getResponseFilePath());
     setRequestFilePath(d.getRequestFilePath());
     setStartOnFirstMessage(d.isStartIterationsOnFirstMessage());
     
     // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, so any of
     // these gives a delay of 0 and replies go out without a pause.
     String time = d.getResponseDelayTimeString();
     try
     {
       setResponseDelayTime(Long.parseLong(time));
     }
     catch(NumberFormatException e)
     {
       setResponseDelayTime(0);
     }
     
     // A null, empty or non-numeric count becomes -1. run only counts down while the counter is
     // above 0, so -1 and 0 both mean loop until stopped.
     String number = d.getNumberOfIterationsString();
     try
     {
       setLoopCount(Integer.parseInt(number));
     }
     catch(NumberFormatException e)
     {
       setLoopCount(-1);
     }
     getLogger().assert_(this.toString());
     getLogger().assert_("setDisplay", LoggerUtil.LOG_METHOD_END);
  }  
  
  
  /**
   * Gets a JNDI initial context based on the values supplied from the display,
   * or the default environment if they are not both set.
   * 
   * @return javax.naming.InitialContext
   */
  protected InitialContext getInitialContext()
  {
    getLogger().assert_("getInitialContext", LoggerUtil.LOG_METHOD_BEGIN);
    try
    {
      if(_initialContext == null)
      {
        // get supplied properties from UI
        if(!isEmpty(_initialContextFactoryProperty) && !isEmpty(_providerURLProperty))
        {
          Hashtable env = new Hashtable();  
          env.put(Context.INITIAL_CONTEXT_FACTORY, _initialContextFactoryProperty);  
          env.put(Context.PROVIDER_URL, _providerURLProperty);  
          _initialContext = new InitialContext(env);
          addToMessagingLog(getMessageLogText("msg.application.status.supplied.context.environment"));
        }
        else
        {
          _initialContext = new InitialContext();
          addToMessagingLog(getMessageLogText("msg.application.status.default.context.environment"));
        }
      }
    }
    catch(NamingException e)
    {
      List params = new ArrayList(1);
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.initial.context"));
      addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
      getLogger().displayException(e, true);
      _initialContext = null;
    }
    getLogger().assert_("getInitialContext", LoggerUtil.LOG_METHOD_END);
    return _initialContext;      
  }
  
  /**
   * Checks the selected message domain settings (connection factories and queues).
   * Returns a boolean return code TRUE for success or FALSE for failure.
   * 
   * @return boolean
   */
  protected boolean checkMessagingSettings()
  {
    getLogger().assert_("checkMessagingSettings", LoggerUtil.LOG_METHOD_BEGIN);
    
    // booleans to keep track of return codes
    boolean requestCode = true;
    boolean responseCode = true;
    boolean requestFactoryCode = true;
    boolean responseFactoryCode = true;
    boolean contextCode = true;
    
    // validate initial context factory
    _initialContext = getInitialContext();
    
    if(_initialContext == null)
    {
      contextCode = false;
    }
    
    // Without a context the lookups are skipped, because validateJNDIValue dereferences
    // _initialContext.
    if(contextCode)
    {
      requestCode = 
        validateJNDIValue(getRequestQueueName(), "Request Queue Name", QUEUE_TYPE);
      responseCode = 
        validateJNDIValue(getResponseQueueName(), "Response Queue Name", QUEUE_TYPE);
      requestFactoryCode = 
        validateJNDIValue(getRequestConnectionFactory(), "Request Connection Factory", QCF_TYPE);
      responseFactoryCode = 
        validateJNDIValue(getResponseConnectionFactory(), "Response Connection Factory", QCF_TYPE);
    }
     
    getLogger().assert_("checkMessagingSettings", LoggerUtil.LOG_METHOD_END);
    
    // check all codes, if false, return false, otherwise return true
    if(!contextCode || !requestFactoryCode || !responseFactoryCode || !requestCode || !responseCode)
    {
      return false;
    }
    return true;
  }
  
  
  /**
   * A generic method for performing object lookups of queues, qcf's, etc... 
   * 
   * @param jndiValue      JNDI string for the object to be looked up
   * @param field          field name in which the string would have been entered 
   * @param jmsType        string representing the type of jms component to lookup
   * @return boolean
   */
  protected boolean validateJNDIValue(String jndiValue, String field, String jmsType)
  {
    getLogger().assert_("validateJNDIValue", LoggerUtil.LOG_METHOD_BEGIN);
    boolean returnCode = true;
    Object object = null;
    List params = null;

    // check that string is not empty
    if(!isEmpty(jndiValue))
    {
      // try to lookup value
      try
      {
        object = _initialContext.lookup(jndiValue);

        // check type according to types of "field"
        if(QUEUE_TYPE.equals(jmsType))
        {
          if(!(object instanceof Queue))
          {
            returnCode = false;
            params = new ArrayList(1);
            params.add(field);
            addToMessagingLog(getMessageLogText("msg.validation.error.invalid.queue", params));
          }
        }
        else
        {
          if(QCF_TYPE.equals(jmsType))
          {
            if(!(object instanceof QueueConnectionFactory))
            {
              returnCode = false;
              params = new ArrayList(1);
              params.add(field);
              addToMessagingLog(getMessageLogText("msg.validation.error.invalid.qcf", params));
            }
          }
          else
          {
            params = new ArrayList(1);
            params.add(jmsType);
            addToMessagingLog(getMessageLogText("msg.validation.error.invalid.jms.type", params));
            returnCode = false;
          }
        }
      }
      catch(NamingException e)
      {
        getLogger().displayException(e, true);
        // print error info that will be returned to client
        params = new ArrayList(1);
        params.add(field);
        addToMessagingLog(getMessageLogText("msg.application.error.jndi.lookup", params));
        params.clear();
        params.add(e.getMessage());
        addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
        addToMessagingLog(getMessageLogText("msg.application.error.system.out.log"));
        addToMessagingLog("");
        returnCode = false;
      }
    }
    else // otherwise, set return code to false, JNDI value was empty
    {
      params = new ArrayList(1);
      params.add(field);
      addToMessagingLog(getMessageLogText("msg.validation.error.jndi.value", params));
      returnCode = false;
    }
    
    getLogger().assert_("validateJNDIValue", LoggerUtil.LOG_METHOD_END);
    return returnCode;
  }
  

  /**
   * Checks that a string is not null and not empty by first trimming the string
   * and then checking for an empty string.
   * 
   * @return boolean
   * @param value
   */
  protected boolean isEmpty(String value)
  {
    if(value == null || value.trim().equals(""))
    {
      return true;
    }
    return false;
  }
  

  /**
   * Returns the property _requestConnectionFactory, value set from items
   * in display.
   * 
   * @return String
   */
  protected String getRequestConnectionFactory()
  {
    return _requestConnectionFactory;
  }

  
  /**
   * Returns the property _responseConnectionFactory, value set from items
   * in display.
   * 
   * @return String
   */
  protected String getResponseConnectionFactory()
  {
    return _responseConnectionFactory;
  }

  
 /**
  * Performs all connections necessary for messaging.
  */
  protected boolean connect()
  {
    getLogger().assert_("connect", LoggerUtil.LOG_METHOD_BEGIN);
    boolean result = true;  // method return code
    List params = null;  // for logging params
    
    // check for initial context
    if(_initialContext != null)
    {
      try
      {
        // lookup queue connection factory
        _requestQCF = (QueueConnectionFactory)_initialContext.lookup(getRequestConnectionFactory());
      
        // look up queues to open
        _requestQueue = (Queue)_initialContext.lookup(getRequestQueueName());
        addToMessagingLog(getMessageLogText("msg.application.status.starting.up"));
        _requestConnection = _requestQCF.createQueueConnection();  // create queue connection
        _requestConnection.start();  // start connection
        boolean transacted = false;

        // auto-acknowledgement is used, so that messages don't have to be confirmed explicitly
        _session = _requestConnection.createQueueSession(transacted, Session.AUTO_ACKNOWLEDGE);
      
        // creation of queue receiver from the queue session
        _queueReceiver = _session.createReceiver(_requestQueue);
        // The listener hears about the start only after the receiver exists.
        getEngineListener().mqStarted();
      }
      catch(NamingException e)
      {
        result = false;
        params = new ArrayList(1);
        params.add(e.getMessage());
        addToMessagingLog(getMessageLogText("msg.application.error.generic.jndi.lookup"));
        addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
        addToMessagingLog("");
        getLogger().displayException(e);
      }
      catch(JMSException e)
      {
        result = false;
        params = new ArrayList(2);
        params.add(getRequestQueueName());
        params.add(getRequestConnectionFactory());
        addToMessagingLog(getMessageLogText("msg.application.error.request.queue.connect", params));
        params.clear();
        params.add(e.getMessage());
        addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
        addToMessagingLog("");
        getLogger().displayException(e);
      }
    }
    else
    {
      result = false;
      addToMessagingLog(getMessageLogText("msg.application.error.initial.context"));
    }
    
    getLogger().assert_("connect", LoggerUtil.LOG_METHOD_END);
    return result;
  }
  
  /**
   * Implements Runnable run() method
   */
  public void run()
  {
    getLogger().assert_("run", LoggerUtil.LOG_METHOD_BEGIN);
    
    List params = null;
    Message requestMessage = null;
    Message responseMessage = null;
    try
    {
      // run initial pre-connection checks on messaging settings
      if(checkMessagingSettings())
      {
        // get the context if it was not obtained when the messaging
        // properties were checked.
        if(_initialContext == null)
        {
          _initialContext = getInitialContext();
        }
        
        // then connect to it.
        if(connect())
        { 
          // The counter counts passes, not replies. Once counting has begun, passes that time out
          // without a message are counted too. Example: a count of 2 with start-on-first-message.
          // Idle passes are free, the first reply drops the counter to 1, and the next pass, with
          // or without a message, drops it to 0 and ends the loop.
          int counter = getLoopCount();  // capture count
        
          // logic to capture first message
          boolean receivedFirstMessage = true;  // flag for first message
          if(isStartOnFirstMessage())
          {
            receivedFirstMessage = false;
          }
          
          //*************** BEGINNING OF MAIN MESSAGING / LOOP LOGIC **************//
          while(isLoopFlag() && !isStopThread())
          {
            // receive a message from the queue
            requestMessage = _queueReceiver.receive(getRequestDelayTime());  // wait interval for message is set by user
            if(requestMessage != null)
            { 
              responseMessage = processRequest(requestMessage);		// call processRequest() to parse out the message and prepare response message
                    		
              // A null reply means processRequest hit a JMSException. Nothing is sent then, and
              // the first-message flag is left unchanged.
              if(responseMessage != null)
              {
                // only set to true when 'start on first message' flag is set to true
                // and transaction is complete
                if(!receivedFirstMessage)
                {
                  receivedFirstMessage = true;
                }
                
                // delay thread for response delay time, supplied by user
                try
                {
                  Thread.sleep(getResponseDelayTime());
                }
                catch(InterruptedException e)
                {
                  getLogger().displayException(e, true);
                }
              
                putResponse(responseMessage);  // call putResponse() to put message on response queue
                             				   							
                // for UI logging
                addToMessagingLog(getMessageLogText("msg.application.status.transaction.complete"));
              }	// end if(responseMessage != null)
            } // end if(requestMessage != null)
            else 
            {
              params = new ArrayList(1);
              // getQueueName can throw JMSException, which ends the whole loop through the handler
              // below.
              params.add(_queueReceiver.getQueue().getQueueName());
              addToMessagingLog(getMessageLogText("msg.application.status.no.request.messages", params));				  		   		
            }
          
            // count down the loop only if we have a valid loop flag and
            // if we have received our first message
            if(counter > 0 && receivedFirstMessage)
            {
              --counter;  // decrement
              params = new ArrayList(1);
              params.add(String.valueOf(counter));
              addToMessagingLog(getMessageLogText("msg.application.status.iteration.count", params)); 

              if(counter == 0)  // stop thread
              {
                setLoopFlag(false);
              }
            }	  	
            Thread.yield();
          }  // end while()
        }
      }
    } // end try
    catch(JMSException e)
    {
      params = new ArrayList(1);
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.jms.processing"));
      addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
      addToMessagingLog("");
      getLogger().displayException(e, true);
    }    
    catch(Exception e) // catches unexpected exceptions
    {
      params = new ArrayList(1);
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.unexpected.error"));
      addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
      addToMessagingLog(getMessageLogText("msg.instruction.system.out.reference"));
      addToMessagingLog("");
      getLogger().displayException(e, true);
    }
    catch(Throwable e)  // catch any stray errors
    {
      params = new ArrayList(1);
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.abnormal.error"));
      addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
      addToMessagingLog(getMessageLogText("msg.instruction.system.out.reference"));
      e.printStackTrace();
    }
    finally
    {
      // This runs even when nothing was opened, so disconnect checks each field for null.
      disconnect();  // disconnect from server
    }
    getLogger().assert_("run", LoggerUtil.LOG_METHOD_END);
  }    // end run

  
  /**
  * Disconnects from the mq server and from the queue managers.
  */
  protected void disconnect()
  {
    getLogger().assert_("disconnect", LoggerUtil.LOG_METHOD_BEGIN);
    addToMessagingLog(getMessageLogText("msg.application.status.disconnecting"));
    getEngineListener().mqDisconnected();
       
    try
    {
      // close objects
      if(_queueReceiver != null)
      {
        _queueReceiver.close();
      }
      
      if(_queueSender != null)
      {
        _queueSender.close();
      }
      
      // closing the session also closes consumers and producers
      if(_session != null)
      {
        _session.close();
        _session = null;
      }
      
      if(_requestConnection != null)
      {
        _requestConnection.close();
        _requestConnection = null;
      }
      
      // The response connection exists only once putResponse has run at least once.
      if(_responseConnection != null)
      {
        _responseConnection.close();
        _responseConnection = null;
      }
      
      addToMessagingLog(getMessageLogText("msg.application.status.disconnect.msg.server"));
      getEngineListener().mqStopped();
      restartFlags();
    }
    catch(JMSException e)
    {
      List params = new ArrayList(1);
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.jms.disconnect", params));
      addToMessagingLog("");
      getLogger().displayException(e, true);
    }
    getLogger().assert_("disconnect", LoggerUtil.LOG_METHOD_END);
  }
  
	
  /**
  * Processes the incoming request message.
  */
  protected Message processRequest(Message request)
  {
    getLogger().assert_("processRequest", LoggerUtil.LOG_METHOD_BEGIN);
    List params = null;  // for logging params
    Message responseMessage = null;
    try
    {
      params = new ArrayList(1);
      params.add(request.getJMSMessageID());
      addToMessagingLog(getMessageLogText("msg.application.status.request.message.id", params));
      processMessageText(request);  // process and write message text
	    
      // create response message
      responseMessage = _session.createTextMessage(getMessageText());
      // correlate response message with the request message ID to match up requests / responses
      responseMessage.setJMSCorrelationID(request.getJMSMessageID());  
      // set timestamp with current system time
      responseMessage.setJMSTimestamp(System.currentTimeMillis());
      responseMessage.setJMSDeliveryMode(DeliveryMode.PERSISTENT);
	  
      // more than you cared to know about the response message
      StringBuffer value = new StringBuffer(""); 
      if(isDebugFlag())
      {
        value.append("Response Message::\n\tCorrelationID: ").append(responseMessage.getJMSCorrelationID());
        value.append("\n\tTimestamp: ").append(responseMessage.getJMSTimestamp());
        value.append("\n\tDeliveryMode: ").append(responseMessage.getJMSDeliveryMode());
        value.append("\n\tPriority: ").append(responseMessage.getJMSPriority());
        value.append("\n\tRedelivered: ").append(responseMessage.getJMSRedelivered());
        value.append("\n\tExpiration: ").append(responseMessage.getJMSExpiration());
        value.append("\n\tType: ").append(responseMessage.getJMSType());
        // The cast holds because the reply was created with createTextMessage.
        value.append("\n\tBody: ").append(((TextMessage)responseMessage).getText());
        getLogger().assert_(value);
      }
    }
    catch(JMSException e)
    {
      params = new ArrayList(1);
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.jms.process.request", params));
      addToMessagingLog("");
      getLogger().displayException(e, true);
    } 
    getLogger().assert_("processRequest", LoggerUtil.LOG_METHOD_END);
    return responseMessage;
  }
  
  
  /**
  * Stages the message for putting on the response queue.
  * 
  * @param response
  */
  protected void putResponse(Message response)
  {
    getLogger().assert_("putResponse", LoggerUtil.LOG_METHOD_BEGIN);
    List params = null;  // for logging params
    try
    {
      if(_initialContext != null)
      {
        // the response connection and its sender are made for the first response and kept
        // until disconnect
        if(_responseConnection == null)
        {
          // lookup queue connection factory
          _responseQCF = (QueueConnectionFactory)_initialContext.lookup(getResponseConnectionFactory());
      		  
          // look up queues to open
          _responseQueue = (Queue)_initialContext.lookup(getResponseQueueName());
          _responseConnection = _responseQCF.createQueueConnection();  // create queue connection
          _responseConnection.start();  // start connection
          boolean transacted = false;
          // a queue sender on a session of the response connection puts messages on the response queue
          _queueSender = _responseConnection.createQueueSession(transacted, Session.AUTO_ACKNOWLEDGE)
            .createSender(_responseQueue);
        }
      	  
        if(isDebugFlag())
        {
          StringBuffer value = new StringBuffer("QueueSender::\n");
          Queue senderQueue = _queueSender.getQueue();
          value.append("\tName: ").append(senderQueue.getQueueName());
          value.append("\n\tDelivery Mode: ").append(_queueSender.getDeliveryMode());
          value.append("\n\tPriority: ").append(_queueSender.getPriority());
          value.append("\n\tTimeToLive: ").append(_queueSender.getTimeToLive());
          value.append("\n\tDestination: ").append(_queueSender.getDestination());
          getLogger().assert_(value);
        }
        _queueSender.send(response);  // send staged response message
      }
      else
      {
        addToMessagingLog(getMessageLogText("msg.application.error.initial.context"));
        stopThread();
      }
    }
    catch(NamingException e)
    {
      params = new ArrayList(1);
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.generic.jndi.lookup"));
      addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
      addToMessagingLog("");
      stopThread();
      getLogger().displayException(e, true);
    }
    catch(JMSException e)
    {
      params = new ArrayList(1);
      params.add(getResponseQueueName());
      addToMessagingLog(getMessageLogText("msg.application.error.jms.put.message", params));
      params.clear();
      params.add(e.getMessage());
      addToMessagingLog(getMessageLogText("msg.application.error.error.info", params));
      addToMessagingLog("");
      stopThread();
      getLogger().displayException(e, true);
    }
    getLogger().assert_("putResponse", LoggerUtil.LOG_METHOD_END);
  }
  
  
  /**
   * Generates message name and saves file with the request file path as path and message name 
   * as file name to disk.
   * @param message
   */
  protected void processMessageText(final Message message)
  {
    getLogger().assert_("processMessageText", LoggerUtil.LOG_METHOD_BEGIN);
    File outfile = null;  // for writing message to disk
    String filePath = null;  // for deployment, path of msg file
    List params = null;  // for logging params
    try
    {
      filePath = getRequestFilePath();  // get fully qualified file path
      
      if(filePath != null && !filePath.equals(""))
      {
        String messageFile = getFilename();  // get file name
        outfile = new File(filePath, messageFile);  // create File with path and file name
        if(message instanceof TextMessage)
        {
          BufferedWriter writer = new BufferedWriter(new FileWriter(outfile));
          // FileWriter has already created the file, or emptied an existing file of that name, by
          // the time canWrite is checked.
          if(outfile.canWrite())
          {
            // write out text
            writer.write(((TextMessage)message).getText());  
            writer.write(System.getProperty("line.separator"));
            writer.flush();
            writer.close();
            params = new ArrayList(1);
            params.add(outfile.getName());
            addToMessagingLog(getMessageLogText("msg.application.status.file.created", params));
          }
          else
          {
            params = new ArrayList(1);
            params.add(messageFile);
            addToMessagingLog(getMessageLogText("msg.application.status.cannot.write.message", params));
          }
        }
        else
        {
          // bytes and object messages are accepted but not written
          if((message instanceof BytesMessage) || (message instanceof ObjectMessage))
          {}
          else
          {
            params = new ArrayList(1);
            params.add(message.getClass().getName());
            addToMessagingLog(getMessageLogText("msg.application.error.invalid.message.type", params));
          }
        }   
      }
    }
    catch(JMSException e)
    {
      addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
      addToMessagingLog("");
      getLogger().displayException(e);
    }
    catch(NullPointerException e)
    {
      addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
      addToMessagingLog("");
      getLogger().displayException(e);
    }
    catch(EOFException eof)
    {
      addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
      addToMessagingLog("");
      getLogger().displayException(eof);
    }
    catch(IOException e)
    {
      addToMessagingLog(getMessageLogText("msg.application.error.request.message.write"));
      addToMessagingLog("");
      getLogger().displayException(e);
    }
    catch(SecurityException e)
    {
      addToMessagingLog(getMessageLogText("msg.security.error.cannot.write.file"));
      addToMessagingLog("");
      getLogger().displayException(e);
    }
    getLogger().assert_("processMessageText", LoggerUtil.LOG_METHOD_END);
  }

}  // end class
