package elnovo.programs.data;

import java.util.ArrayList;
import java.util.List;

import elnovo.programs.util.StatusMessageManager;

public class WebDisplayBean extends JMSDisplayBean {
    /**
     * Holds log text that is passed for this web application
     */
    private StringBuffer msgLogText = null;

    /**
     * Flag set when this a user enters data for the first time (initial load)
     */
    private boolean isInitialLoad = true;

    /**
     * Page refresh rate
     */
    private String refreshRate = null;

    /**
     * User confirmed text
     */
    private String confirmation = null;

    /**
     * Default refresh rate
     */
    private static final String REFRESH_RATE_DEFAULT = "5";

    /**
     * Intialize message log text
     */
    public WebDisplayBean() {
        msgLogText = new StringBuffer("");
    }

    /**
     * ValidateFields - overrides standard validation for additional checking
     *
     * @return boolean - true if all fields are valid (passed validation), false otherwise
     */
    public boolean validateFields() {
        boolean validFields = super.validateFields();
        if ( !checkIterationValue() ) {
            validFields = false;
        }
        return validFields;
    }

    /**
     * Perform a check on iteration string value
     *
     * @return boolean
     */
    protected boolean checkIterationValue() {
        int num = -1;
        boolean ok = true;
        try {
            num = Integer.parseInt(getNumberOfIterationsString());
            if ( num <= 0 ) {
                ok = false;
            } else {
                setNumberOfIterations(new Integer(num));
            }

        } catch (NumberFormatException e) {
            ok = false;
        }

        if ( !ok ) {
            String msg = StatusMessageManager.singleton().getStatusMessage("msg.validation.error.iteration.count");
            getStatusMessageListener().onMessage(msg);
            getStatusMessageListener().onValidateErrorMessage(msg);
        }
        return ok;
    }

    /**
     * Returns true if this is the first time user is populating this bean
     *
     * @return boolean
     */
    public boolean isInitialLoad() {
        return isInitialLoad;
    }

    /**
     * Set to true if this is the first time the user is entering data
     *
     * @param b boolean
     */
    public void setInitialLoad( boolean b ) {
        isInitialLoad = b;
    }


    /**
     * Appends a message to the message log text
     *
     * @param messageText String
     */
    public void onMessage( String messageText ) {
        msgLogText.append(messageText);
        msgLogText.append(System.getProperty("line.separator"));
    }

    /**
     * Returns this object's string values
     *
     * @return String
     */
    public String toString() {
        return new StringBuffer()
            .append("WebDisplayBean:::\n")
            .append("Request Queue Name: ").append(getRequestQueueName()).append("\n")
            .append("Request Connection Factory : ").append(getRequestConnectionFactory()).append("\n")
            .append("Response Queue Name: ").append(getResponseQueueName()).append("\n")
            .append("Response Connection Factory: ").append(getResponseConnectionFactory()).append("\n")
            .append("Response File Path: ").append(getResponseFilePath()).append("\n")
            .append("Request File Path: ").append(getRequestFilePath()).append("\n")
            .append("Response Delay Time: ").append(getResponseDelayTimeString()).append("\n")
            .append("Number of Iterations: ").append(getNumberOfIterationsString()).append("\n")
            .append("Start iterations on first request message: ").append(isStartIterationsOnFirstMessage()).append("\n")
            .append("Initial Context Factory: ").append(getInitialContextFactory()).append("\n")
            .append("Provider URL: ").append(getProviderURL()).append("\n")
            .toString();
    }

    /**
     * Returns message logged text
     *
     * @return StringBuffer
     */
    public StringBuffer getMsgLogText() {
        return msgLogText;
    }

    /**
     * Sets message logged text
     *
     * @param msgLogText StringBuffer
     */
    public void setMsgLogText( StringBuffer msgLogText ) {
        this.msgLogText = msgLogText;
    }

    /**
     * Do nothing
     */
    public void restart() {
    }

    /**
     * Do nothing
     */
    protected void disableComponents() {
    }

    /**
     * Returns refresh rate
     *
     * @return String
     */
    public String getRefreshRate() {
        return refreshRate;
    }

    /**
     * Sets refresh rate
     *
     * @param refreshRate String
     */
    public void setRefreshRate( String refreshRate ) {
        if ( refreshRate != null ) {
            this.refreshRate = refreshRate.trim();
        }
    }

    /**
     * Return confirmation
     *
     * @return String
     */
    public String getConfirmation() {
        return confirmation;
    }

    /**
     * Set confirmation
     *
     * @param s String
     */
    public void setConfirmation( String s ) {
        if ( s != null ) {
            confirmation = s.trim();
        }
    }

    /**
     * Validates the refresh rate - resets empty values, integer rates < 0 or any non integer value to the default of 5
     */
    public void validateRefreshRate() {
        int num = -1;
        String rate = getRefreshRate();
        if ( isEmpty(rate) ) {
            setRefreshRate(REFRESH_RATE_DEFAULT);
        } else {
            try {
                num = Integer.parseInt(rate);
                if ( num < 0 ) {
                    setRefreshRate(REFRESH_RATE_DEFAULT);
                }
            } catch (NumberFormatException e) {
                // set default
                setRefreshRate(REFRESH_RATE_DEFAULT);
            }
        }
        List messageParameters = new ArrayList(1);
        messageParameters.add(getRefreshRate());
        String message = StatusMessageManager.singleton()
            .getStatusMessage("msg.application.status.refresh.rate", messageParameters);

        getStatusMessageListener().onMessage(message);
        getStatusMessageListener().onValidateErrorMessage(message);
    }
}
