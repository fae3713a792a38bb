package elnovo.programs;

import java.text.MessageFormat;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.ui.MQDisplay;
import elnovo.programs.ui.UIDisplay;
import elnovo.programs.ui.UIDisplayListener;
import elnovo.programs.util.LogTextListener;
import elnovo.programs.util.LoggerUtil;
import elnovo.programs.util.MessageResources;
import elnovo.programs.util.StatusMessageListener;

/**
 * Description - TransHandler implements the UIDisplayListener and MQEngineListener, allowing this class to register for events from the user display and the messaging engine.    
 *
 */
public class TransHandler implements UIDisplayListener, StatusMessageListener, MQEngineListener, LogTextListener {

    /** MessagingEngine instance used to process MQ requests */
    private MessagingEngine messagingEngine = null;
    
    /** Used to turn on/off debug messaging */
    private boolean debugFlag = false;

    /** StatusMessageListener which allows the client to receive messages from this class */    
    private StatusMessageListener messageListener = null;
    
    /** UIDisplay which allows the client to receive messages from the UI */    
    private UIDisplay userDisplay = null;

    /** LoggerUtil object used to write to the log file and the output message panel in the user interface */
    private LoggerUtil logger = null;

    /**
     * Starts with debug output off.
     */
    protected TransHandler() {
        this(false);
    }
    
    /** Constructor - sets the debug flag and creates the logger.
     * 
     */
    protected TransHandler(boolean debug) {
        debugFlag = debug;
        // This handler is passed to the logger as its LogTextListener, so logger text goes through
        // logText() below to standard output.
        logger = new LoggerUtil(debug, this);
    }

    /** Sets the listener that receives status messages from this class.
     * 
     * @param listener - the implementer of StatusMessageListener
     */
    public void addStatusMessageListener(StatusMessageListener listener) {
        messageListener = listener;
    }

    /** start() is responsible for creating and showing the display. 
     * 
     * @param loopCount Integer value of times to iterate through all requests.
     */
    public void start(Integer loopCount) {
        getLogger().assert_("start", LoggerUtil.LOG_METHOD_BEGIN);
        userDisplay = MQDisplay.createDisplay(loopCount);
        // The display is registered for status messages and events before it is shown, so anything
        // sent during showDisplay() reaches it.
        addStatusMessageListener(userDisplay);
        userDisplay.addUIDisplayListener(this);
        userDisplay.showDisplay();
        setUserDisplay(userDisplay);
        getLogger().assert_("start", LoggerUtil.LOG_METHOD_END);
    }
    
    /** main is responsible for entry into the application. It uses the loop count parameter passed along the command line, if applicable.
     * 
     * @param args command line arguments (-iterations count, -debug, -author). 
     */
    public static void main(String args[]) {
        // Stays 0 when -iterations is absent, has no value after it, or is followed by -author or
        // -debug.
        int loopCount = 0;
        int countIndex = 0;
        boolean foundDebug = false;
        final String ARGUMENT_ITERATIONS = "-iterations";
        final String ARGUMENT_DEBUG = "-debug";
        final String ARGUMENT_AUTHOR = "-author";
        try {
            if (args.length > 0) {
                boolean foundLoopCount = false;
                // Only the first -iterations is used; the flags match in any letter case.
                for (int i=0; i < args.length && !foundLoopCount; i++) {
                    if (args[i].equalsIgnoreCase(ARGUMENT_ITERATIONS)) {
                        foundLoopCount = true;
                        countIndex = i;
                    }
                }
                //checks for debug parameter
                for (int i=0; i < args.length && !foundDebug; i++) {
                    if (args[i].equalsIgnoreCase(ARGUMENT_DEBUG))
                        foundDebug = true;
                }
                
                //checks for author parameter
                boolean displayAuthor = false;
                for (int i=0; i < args.length && !displayAuthor; i++) {
                    if (args[i].equalsIgnoreCase(ARGUMENT_AUTHOR))
                        displayAuthor = true;
                }
                if (displayAuthor) {
                    MessageResources resources = new MessageResources();
                    System.out.println(resources.getString("msg.instruction.application.author"));
                }

                if (foundLoopCount && (countIndex + 1 < args.length)) {
                    String loopCountValue = args[countIndex + 1];
                    // The next argument is skipped only when it is exactly "-author" or "-debug".
                    // Any other text, including those flags in other case, is parsed as the count.
                    if (!ARGUMENT_AUTHOR.equals(loopCountValue) && !ARGUMENT_DEBUG.equals(loopCountValue)) {
                        // A non-numeric value throws NumberFormatException, which is handled
                        // below. Negative numbers are accepted.
                        loopCount = Integer.parseInt(loopCountValue);
                    }
                }
            }
            TransHandler transHandler = new TransHandler(foundDebug);
            transHandler.start(new Integer(loopCount));
        }
        catch (NumberFormatException e) {
            MessageResources resources = new MessageResources();
            if (countIndex < args.length) {
                // The rejected value is the argument that follows -iterations.
                Object[] argument = { args[countIndex+1]};
                String message = MessageFormat.format(resources.getString("msg.instruction.enter.valid.integer"), argument);
                System.out.println(message);
            }
            else
                System.out.println(resources.getString("msg.instruction.enter.integer.value"));
            System.out.println(resources.getString("msg.instruction.trans.handler.command"));
            System.out.println(resources.getString("msg.instruction.iteration.description"));
            // The exit status is 0 even though the input was rejected.
            System.exit(0);
        }
        catch (Exception e) {
            // Any other startup failure prints only the exception message and also exits with
            // status 0.
            System.out.println(e.getMessage());
            System.exit(0);
        }
    }
    
    /** Notifies the TransHandler class that the user has closed the display.
     * 
     */
    public void userClose() {
    }
    
    /**
     * 	createMQEngine creates an instance of the mqEngine using the values assigned by the user
     * @param displayBean DisplayBean value object containing values entered by a user
     * @return MessagingEngine a MessagingEngine object
     */
    protected MessagingEngine createMQEngine(DisplayBean displayBean) {
        getLogger().assert_("createMQEngine", LoggerUtil.LOG_METHOD_BEGIN);
        getLogger().assert_(displayBean);
        // A new engine is built for each run because a Thread object can be started only once.
        MQEngine engine = new MQEngine(isDebugFlag(), this);
        engine.addMQEngineListener(this);
        engine.addStatusMessageListener(this);
        engine.setDisplay(displayBean);
        getLogger().assert_("createMQEngine", LoggerUtil.LOG_METHOD_END);
        return engine; 
    }
    
    /**
     *  userStart is used to create an instance of the mqEngine and then start
     * @param displayBean DisplayBean value object containing values entered by a user     
     */
    public void userStart(DisplayBean displayBean) {
        getLogger().assert_("userStart", LoggerUtil.LOG_METHOD_BEGIN);
        // The engine is replaced only when it reports disconnected. Otherwise the existing
        // instance is kept and start() is called on it again below.
        if (getMessagingEngine() != null) {
            if (getMessagingEngine().isDisconnected()) {
                // The old engine is detached first so any late events from it no longer reach this
                // handler or the display.
                getMessagingEngine().removeMQEngineListener();
                getMessagingEngine().removeStatusMessageListener();
                setMessagingEngine(createMQEngine(displayBean));
            }
        }
        else
            setMessagingEngine(createMQEngine(displayBean));
        // Starts the engine thread; start() returns without waiting for it.
        getMessagingEngine().start();
        getLogger().assert_("userStart", LoggerUtil.LOG_METHOD_END);
    }
    
    /**
     *     userStop stops the process thread for the MessagingEngine
     */
    public void userStop() {
        getLogger().assert_("userStop", LoggerUtil.LOG_METHOD_BEGIN);
        // This only asks the engine to stop and does not wait for its thread to finish.
        if (getMessagingEngine() != null)
            getMessagingEngine().stopThread();
        getLogger().assert_("userStop", LoggerUtil.LOG_METHOD_END);
    }
    
    /**
     *  getMessagingEngine retrieves the MessagingEngine object for the TransHandler
     * @return a MessagingEngine object
     */
    protected MessagingEngine getMessagingEngine() {
        return messagingEngine;
    }
    
    /**
     *  setMessagingEngine sets the MessagingEngine for the TransHandler
     * @param engine the MessagingEngine object to use
     */
    protected void setMessagingEngine(MessagingEngine engine) {
        messagingEngine = engine;
    }
    
    /**
     * 
     *  @return returns whether the flag for debug is set
     */
    protected boolean isDebugFlag() {
        return debugFlag;
    }
    
    /** Sets the debug flag
     */
    protected void setDebugFlag(boolean debug) {
        debugFlag = debug;
    }
    
    /**
     * 	onMessage allows the messaging engine to pass status messages to the TransHandler for display in the user interface
     * @param message String 
     */
    public void onMessage(String message) {
        getLogger().assert_(message);
        // Messages are dropped when no listener is registered.
        if (messageListener != null)
            messageListener.onMessage(message);
    }

    /**
     * 	onValidateErrorMessage allows the messaging engine to pass status messages to the TransHandler for display in the user interface
     * @param text String
     */
    public void onValidateErrorMessage(String text) {
        if (messageListener != null)
            messageListener.onValidateErrorMessage(text);
    }
    
    /**
     * mqDisconnected notifies the trans handler that the mq engine has disconnected so that the UI can be updated
     */
    public void mqDisconnected() {
        getLogger().assert_("mqDisconnected", LoggerUtil.LOG_METHOD_BEGIN);
        // The display is null until start() has run, so engine events that arrive earlier are
        // ignored.
        if (getUserDisplay() != null)
            getUserDisplay().enableDisconnect(false);
        getLogger().assert_("mqDisconnected", LoggerUtil.LOG_METHOD_END);
    }
    
    /**
     * mqStarted notifies the trans handler that the mq engine has started so that the UI can be updated
     */
    public void mqStarted() {
        getLogger().assert_("mqStarted", LoggerUtil.LOG_METHOD_BEGIN);
        if (getUserDisplay() != null) {
            getUserDisplay().enableStart(false);
            getUserDisplay().enableDisconnect(true);
            getUserDisplay().enableClearMessageLog(false);
        }
        getLogger().assert_("mqStarted", LoggerUtil.LOG_METHOD_END);
    }
    
    /**
     * mqStopped notifies the trans handler that the mq engine has stopped so that the UI can be updated
     */
    public void mqStopped() {
        getLogger().assert_("mqStopped", LoggerUtil.LOG_METHOD_BEGIN);
        if (getUserDisplay() != null)
            getUserDisplay().restart();
        getLogger().assert_("mqStopped", LoggerUtil.LOG_METHOD_END);
    }
    
    /**
     * mqShutDown notifies the trans handler that the mq engine has shutdown so that the UI can be updated
     */
    public void mqShutDown() {
        getLogger().assert_("mqShutDown", LoggerUtil.LOG_METHOD_BEGIN);
        if (getUserDisplay() != null)
            getUserDisplay().disableAll();
        getLogger().assert_("mqShutDown", LoggerUtil.LOG_METHOD_END);
    }
    
    /**
     *  getUserDisplay retrieves the display object owned by this class 
     * @return UIDisplay object.
     */
    public UIDisplay getUserDisplay() {
        return userDisplay;
    }
    
    /**
     *  setUserDisplay sets the display object to a new value
     *
     * @param display
     *            UIDisplay object to use.
     */
    public void setUserDisplay(UIDisplay display) {
        userDisplay = display;
    }

    public void logText(String text) {
    	// Logger output that reaches this handler goes to standard output, not to the display.
    	System.out.println(text);
	}

	protected LoggerUtil getLogger() {
		return logger;
	}

	protected void setLogger(LoggerUtil loggerUtil) {
		logger = loggerUtil;
	}
}
