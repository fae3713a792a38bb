package elnovo.programs.ui;

public class WebDisplayKeys {
    /**
     * Main page of web application. this will have the entry fields needed to collect user data
     */
    public static final String PAGE_MAIN = "jmsTransHandlerMain.jsp";
    /**
     * Start mode. After user has entered all the data needed page will be dynamically updated based on process
     * status
     */
    public static final String PAGE_START_MODE = "jmsTransHandlerStartMode.jsp";
    /**
     * Complete mode page - shows results of transactions
     */
    public static final String PAGE_COMPLETE_MODE = "jmsTransHandlerCompleteMode.jsp";
    /**
     * This is a confirmation page that shows field data and allows users to nagivate back or
     * continue.
     */
    public static final String PAGE_CONFIRMATION = "jmsTransHandlerConfirmation.jsp";
    /**
     * Page that will be forwarded to if the servlet itself encounters an exception
     */
    public static final String PAGE_ERROR = "jmsTransHandlerError.jsp";
    /**
     * Attribute indicating the JMS trans handler - session scoped
     */
    public static final String ATTRIBUTE_TRANS_HANDLER = "jmsTransHandler";
    /**
     * Attribute indicating the display bean - session scoped
     */
    public static final String ATTRIBUTE_DISPLAY_BEAN = "jmsTransHandlerDisplayBean";
    /**
     * Exception request attribute - request scoped
     */
    public static final String ATTRIBUTE_EXCEPTION = "attribute.exception";

    /**
     * Parameter debug indicator
     */
    public static final String PARAMETER_INIT_DEBUG = "debug";

    /**
     * Returned from user on confirmation page indicating continue with processing
     */
    public static final String PARAMETER_CONFIRMATION_CONTINUE = "Continue";

    /**
     * Indicates back on confirmation page.
     */
    public static final String PARAMETER_CONFIRMATION_BACK = "Back";
}
