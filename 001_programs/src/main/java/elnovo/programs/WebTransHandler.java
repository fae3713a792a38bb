package elnovo.programs;

import javax.servlet.http.HttpServletRequest;

import elnovo.programs.ui.WebDisplay;
import elnovo.programs.util.LoggerUtil;

public class WebTransHandler extends JMSTransHandler {
    /**
     * Flag to determine true if processing, false otherwise
     */
    private boolean processing = true;

    /**
     * Local string buffer which holds logging
     */
    private StringBuffer logText = null;

    /**
     * No args Constructor, debug disabled
     */
    public WebTransHandler() {
        this(false);
    }

    /**
     * @param debug boolean
     */
    public WebTransHandler( boolean debug ) {
        super();
        setLogger(new LoggerUtil(debug, this));
        logText = new StringBuffer("");
        setDebugFlag(debug);
    }

    /**
     * Starts a web display
     *
     * @param req HttpServletRequest
     */
    public void start( HttpServletRequest req ) {
        getLogger().assert_("start", LoggerUtil.LOG_METHOD_BEGIN);

        // create a display only if none exists yet
        WebDisplay webDisplay = (WebDisplay)getUserDisplay();
        if ( webDisplay == null ) {
            webDisplay = new WebDisplay();
            // add listeners to display
            addStatusMessageListener(webDisplay);
            webDisplay.addUIDisplayListener(this);
            // set this into this object
            setUserDisplay(webDisplay);
        }
        webDisplay.showDisplay(req);

        getLogger().assert_("start", LoggerUtil.LOG_METHOD_END);
    }

    /**
     * Returns next page
     *
     * @param req HttpServletRequest
     */
    public String getState( HttpServletRequest req ) {
        getLogger().assert_("getState", LoggerUtil.LOG_METHOD_BEGIN);

        String state = "";

        WebDisplay webDisplay = (WebDisplay)getUserDisplay();
        // update the request object
        webDisplay.updateRequestAttributes(req);
        // set the display mode based on the trans handler state
        if ( !isProcessing() ) {
            webDisplay.completeMode();
        }
        // show the user the next page based on the trans handler state
        state = webDisplay.getNextPage(req);
        getLogger().assert_("State=" + state, 0);

        getLogger().assert_("getState", LoggerUtil.LOG_METHOD_END);
        return state;
    }

    /**
     * Do nothing yet
     */
    public void mqDisconnected() {
    }

    /**
     * Set processing to true when mq starts
     */
    public void mqStarted() {
        processing = true;
    }

    /**
     * Set processing to false when mq stops
     */
    public void mqStopped() {
        processing = false;
    }

    /**
     * Returns true if processing
     *
     * @return boolean
     */
    public boolean isProcessing() {
        return processing;
    }

    /**
     * Set all text that will be sent to the servlet container log
     *
     * @param text String
     */
    public synchronized void logText( String text ) {
        logText.append(System.getProperty("line.separator"));
        logText.append(text);
        logText.append(System.getProperty("line.separator"));
    }

    /**
     * Returns text that was logged and then sets internal variable to empty
     *
     * @return String
     */
    public synchronized String getTextForLog() {
        String text = logText.toString();
        logText = new StringBuffer("");
        return text;
    }
}
