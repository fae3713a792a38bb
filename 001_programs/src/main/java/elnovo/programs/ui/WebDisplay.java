package elnovo.programs.ui;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.data.WebDisplayBean;

public class WebDisplay extends JMSDisplay {
    /**
     * Used to log messages for JSP bean tags
     */
    private StringBuffer messageLogText = null;
    /**
     * Holds the current display page (which is set after user input occurs)
     */
    private String displayPage = WebDisplayKeys.PAGE_MAIN;

    /**
     * Initialize the message log text
     */
    public WebDisplay() {
        super();
        messageLogText = new StringBuffer("");
    }

    /**
     * Creates a display bean using the inputted parameters from the  request or returns the existing bean from the
     * session
     *
     * @param request
     * @return DisplayBean
     */
    protected DisplayBean createDisplayBean( HttpServletRequest request ) {
        WebDisplayBean wdb = null;
        String value = request.getParameter("label.restart");
        if ( value == null ) {
            wdb = new WebDisplayBean();
            value = request.getParameter("label.request.queue.name");
            if ( value != null ) {
                // set bean from the request input parameters
                // set the data from the ui onto the bean
                wdb.setRequestQueueName(value);
                value = request.getParameter("label.request.conn.factory");
                wdb.setRequestConnectionFactory((value != null) ? value.trim() : "");
                value = request.getParameter("label.response.queue.name");
                wdb.setResponseQueueName((value != null) ? value.trim() : "");
                value = request.getParameter("label.response.conn.factory");
                wdb.setResponseConnectionFactory((value != null) ? value.trim() : "");
                value = request.getParameter("label.response.file.path");
                wdb.setResponseFilePath((value != null) ? value.trim() : "");
                value = request.getParameter("label.request.file.path");
                wdb.setRequestFilePath((value != null) ? value.trim() : "");
                value = request.getParameter("label.response.delay");
                wdb.setResponseDelayTime((value != null) ? value.trim() : "");
                value = request.getParameter("label.number.of.iterations");
                wdb.setNumberOfIterationsString((value != null) ? value.trim() : "");
                value = request.getParameter("check.box.start.iterations.flag");
                if ( value != null ) {
                    if ( "false".equalsIgnoreCase(value.trim()) ) {
                        wdb.setStartIterationsOnFirstMessage(new Boolean(false));
                    } else {
                        wdb.setStartIterationsOnFirstMessage(new Boolean(true));
                    }
                }
                value = request.getParameter("label_confirmation");
                if ( value != null ) {
                    // user is returning from confirmation page, keep some stuff
                    wdb.setConfirmation(value);
                    value = request.getParameter("label.refresh.rate");
                    wdb.setRefreshRate((value != null) ? value.trim() : "");
                    // set values on request so they can be used when returning to main page 
                    updateRequestAttributes(request);
                }
                // set isInitialLoad to false since user has provided input
                wdb.setInitialLoad(false);
            } else {
                // set defaults on bean
                setDefaults(wdb);
            }
        } else {
            wdb = (WebDisplayBean) request.getSession().getAttribute(WebDisplayKeys.ATTRIBUTE_DISPLAY_BEAN);
            // a new session (e.g. after the old one expired) holds no bean: start over from the defaults
            if ( wdb == null ) {
                wdb = new WebDisplayBean();
                setDefaults(wdb);
            }
            // set isInitialLoad to true again since user is restarting
            wdb.setInitialLoad(true);
            // set values on request so they can be used when returning to main page 
            updateRequestAttributes(request);
        }
        // set the message log text on the bean before returning it
        wdb.setMsgLogText(messageLogText);
        return wdb;
    }

    /**
     * Updates request attributes - this is needed because the display page that is ultimately forwarded to  uses
     * jsp:bean tags which uses bean info saved in the request
     *
     * @param req HttpServletRequest
     */
    public void updateRequestAttributes(HttpServletRequest req)
    {
        HttpSession session = req.getSession();
        WebDisplayBean wdb = (WebDisplayBean)session.getAttribute(WebDisplayKeys.ATTRIBUTE_DISPLAY_BEAN);

        // set the message log text
        req.setAttribute("label.message.log", messageLogText.toString());
        // always set the iterations flag before going back to main page, when the session holds
        // a bean (a new session holds none until showDisplay stores it)
        if ( wdb != null ) {
            req.setAttribute("check.box.start.iterations.flag", wdb.isStartIterationsOnFirstMessage());
        }
        // set the errors
        req.setAttribute("label.errors.list", getValidationErrors());
    }

    /**
     * Sets default values on the bean
     *
     * @param wdb WebDisplayBean
     */
    protected void setDefaults( WebDisplayBean wdb ) {
        wdb.setRequestQueueName("");
        wdb.setRequestConnectionFactory("");
        wdb.setResponseQueueName("");
        wdb.setResponseConnectionFactory("");
        wdb.setResponseFilePath("");
        wdb.setRequestFilePath("");
        wdb.setResponseDelayTime("");
        wdb.setNumberOfIterationsString("");
    }

    /**
     * Method which is used to handle user requests at various times
     *
     * @param req HttpServletRequest
     */
    public void showDisplay( HttpServletRequest req ) {
        WebDisplayBean wdb = (WebDisplayBean)createDisplayBean(req);
        // add this as a status listener to the display bean
        wdb.addStatusMessageListener(this);
        // process the user input if this is not
        // an initial load
        if ( !wdb.isInitialLoad() ) {
            if ( wdb.getConfirmation() == null ) {
                // validate the fields - if valid go to confirmation otherwise stay on main page
                if ( wdb.validateFields() ) {
                    displayPage = WebDisplayKeys.PAGE_CONFIRMATION;
                } else {
                    displayPage = WebDisplayKeys.PAGE_MAIN;
                }
            } else {
                // if user has confirmed data from confirm page - continue the transaction otherwise return to main
                // page
                if ( WebDisplayKeys.PARAMETER_CONFIRMATION_CONTINUE.equals(wdb.getConfirmation()) ) {
                    // now that we are starting make the next page the start mode display
                    displayPage = WebDisplayKeys.PAGE_START_MODE;
                    // really make sure that things are ok
                    if ( wdb.validateFields() ) {
                        wdb.validateRefreshRate();
                        // notify the display listener that the user started processing
                        if ( getDisplayListener() != null ) {
                            getDisplayListener().userStart(wdb);
                        }
                    } else {
                        // validation failed
                        displayPage = WebDisplayKeys.PAGE_MAIN;
                    }
                } else {
                    // back
                    displayPage = WebDisplayKeys.PAGE_MAIN;
                }
            }
        } else {
            // get the default display page
            displayPage = WebDisplayKeys.PAGE_MAIN;
        }
        req.getSession().setAttribute(WebDisplayKeys.ATTRIBUTE_DISPLAY_BEAN, wdb);
    }

    /**
     * Set complete mode on next page
     */
    public void completeMode() {
        displayPage = WebDisplayKeys.PAGE_COMPLETE_MODE;
    }

    /**
     * Returns next page
     *
     * @param req HttpServletRequest
     * @return String
     */
    public String getNextPage( HttpServletRequest req ) {
        return displayPage;
    }

    /**
     * Appends a message to the message log text
     */
    public void onMessage( String text ) {
        messageLogText.append(text);
        messageLogText.append(System.getProperty("line.separator"));
    }
}
