/*
 * Supplies the English text for the handler's user interface as a ListResourceBundle: each public
 * constant is a lookup key, and the contents table pairs those keys with labels, window and page
 * titles, page texts and a few non-label settings such as a font name and filename parts. Callers
 * use the constants rather than literal key strings, and the bundle answers getString calls by
 * searching the table that getContents returns. A key with no row in that table makes getString
 * throw MissingResourceException, so each key that a caller looks up needs a matching row.
 */
package elnovo.programs.ui;

import java.util.ListResourceBundle;

/**
 *
 * Help translate these
 * <p>
 *
 */
public class GUIResources extends ListResourceBundle {

/**
 * Label resources
 *
 * These are the labels and strings used on web page. Be sure to have only one space
 * in front of "*" and one space between ":" and string when translating.
 *
 **/
    public final static String LABEL_QUEUE_MANAGER_NAME = "label.queue.manager.name";
    /**
     * Label values that begin with "* " mark required inputs, matching the note under
     * TEXT_REQUIRED_FIELDS; for example "* Request Queue Name: " is required while "Channel: " and
     * "Hostname: " are not.
     */
    public final static String LABEL_REQUEST_QUEUE_NAME = "label.request.queue.name";
    public final static String LABEL_RESPONSE_QUEUE_NAME = "label.response.queue.name";
    public final static String LABEL_CHANNEL = "label.channel";
    public final static String LABEL_HOSTNAME = "label.hostname";
    public final static String LABEL_PORT = "label.port";
    /**
     * Title values carry numbered placeholders: the plain title has one, {0}, while the loop-count
     * variant puts {0} inside "Iteration Count: ..." and {1} at the end, so whatever fills them
     * must keep that argument order.
     */
    public final static String TITLE_TRANS_HANDLER = "title.trans.handler";
    public final static String TITLE_TRANS_HANDLER_LOOP_COUNT = "title.trans.handler.with.loop.count";
    /**
     * This checkbox text is also quoted word for word inside the
     * JSP_CONFIRMATION_TEXT_START_CHECKBOX value, so a change to one should be mirrored in the
     * other.
     */
    public final static String CHECK_BOX_START_ITERATIONS_FLAG = "check.box.start.iterations.flag";
    /**
     * Both connection factory labels start with "* ", so each is shown as a required field.
     */
    public final static String LABEL_RESPONSE_CONNECTION_FACTORY = "label.response.conn.factory";
    public final static String LABEL_REQUEST_CONNECTION_FACTORY = "label.request.conn.factory";
    public final static String TITLE_JMS_TRANS_HANDLER = "title.jms.trans.handler";
    public final static String TITLE_JMS_TRANS_HANDLER_LOOP_COUNT = "title.jms.trans.handler.loop.count";
    public final static String LABEL_RESPONSE_FILE_PATH = "label.response.file.path";
    public final static String LABEL_MESSAGE_LOG = "label.message.log";
    public final static String BUTTON_DISCONNECT = "button.disconnect";
    public final static String BUTTON_START = "button.start";
    public final static String BUTTON_CLOSE = "button.close";
    /**
     * Not a visible label: its value "SansSerif" is one of Java's logical font family names, so
     * translations should keep it unchanged.
     */
    public final static String FONT_SANS_SERIF = "font.sans.serif";
    public final static String BUTTON_CLEAR_MESSAGE_LOG = "button.clear.message.log";
    public final static String LABEL_RESPONSE_DELAY = "label.response.delay";
    public final static String LABEL_REQUEST_FILE_PATH = "label.request.file.path";
    /**
     * This note is the only text that explains what the leading "* " on label values means.
     */
    public final static String TEXT_REQUIRED_FIELDS = "text.required.fields";
    public final static String TEXT_FIELD_REQUIRED = "text.field.required";
    public final static String TEXT_VERSION_NUMBER = "text.version.number";
    public final static String LABEL_NUM_ITERATIONS = "label.number.of.iterations";
    public final static String LABEL_ERRORS_LIST = "label.errors.list";
    public final static String LABEL_RESTART = "label.restart";
    public final static String LABEL_CONFIRMATION = "label_confirmation";
    public final static String BUTTON_CONTINUE = "button.continue";
    public final static String BUTTON_BACK = "button.back";
    public final static String LABEL_REFRESH_RATE = "label.refresh.rate";

    /**
     * These three keys hold a filename prefix, a ".txt" extension and a date pattern rather than
     * label text, so translators should leave their values as they are.
     */
    public final static String FILENAME_PREFIX = "filename.prefix";
    public final static String FILENAME_EXTENSION = "filename.extension";
    public final static String DATE_FORMAT_PATTERN = "date.format.pattern";

    /**
     * Page titles for the main, start, complete and confirmation pages; all four values share the
     * same leading text and differ only in the trailing mode word.
     */
    public final static String JSP_MAIN_TITLE = "jsp.main.title";
    public final static String JSP_START_TITLE = "jsp.start.title";
    public final static String JSP_COMPLETE_TITLE = "jsp.complete.title";
    public final static String JSP_CONFIRMATION_TITLE = "jsp.confirmation.title";

    public final static String JSP_MAIN_TEXT = "jsp.main.text";
    /**
     * The start and complete page messages are each split into two header keys, so a page shows
     * them as two separate pieces of text.
     */
    public final static String JSP_START_TEXT_HEADER1 = "jsp.start.text.header1";
    public final static String JSP_START_TEXT_HEADER2 = "jsp.start.text.header2";
    public final static String JSP_COMPLETE_TEXT_HEADER1 = "jsp.complete.text.header1";
    public final static String JSP_COMPLETE_TEXT_HEADER2 = "jsp.complete.text.header2";
    public final static String JSP_CONFIRMATION_USER_VALUES = "jsp.confirmation.user.values";
    public final static String JSP_CONFIRMATION_CHECKBOX_HEADER = "jsp.confirmation.checkbox.header";
    public final static String JSP_CONFIRMATION_REFRESH_HEADER = "jsp.confirmation.refresh.header";
    /**
     * This value embeds <br/> tags, so it is meant for a page that renders markup; it also quotes
     * the checkbox text and the "Number of Iterations" label by name, which must stay in step with
     * those entries.
     */
    public final static String JSP_CONFIRMATION_TEXT_START_CHECKBOX = "jsp.confirmation.text.start.checkbox";
    /**
     * The "5 seconds" is fixed wording in this string and reads no setting, so changing the
     * default refresh rate elsewhere leaves this sentence as it is.
     */
    public final static String JSP_CONFIRMATION_TEXT_REFRESH_RATE = "jsp.confirmation.text.refresh.rate";

    /**
     * The value ends with a colon and a space so that error details can follow it directly.
     */
    public final static String JSP_ERROR_TEXT = "jsp.error.text";

    /**
     * ListResourceBundle calls this to fill its lookup map; it returns the shared static table
     * itself, so every instance serves the same pairs.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a {key, value} pair and row order does not matter for lookup; with a duplicate
     * key the later row wins, and a null key or value makes the bundle throw NullPointerException
     * when it loads the table.
     */
    protected static final Object[][] contents = {
        { LABEL_QUEUE_MANAGER_NAME, "* Queue Manager Name: " },
        { LABEL_REQUEST_QUEUE_NAME, "* Request Queue Name: "
        }, { LABEL_RESPONSE_QUEUE_NAME, "* Response Queue Name: "
        }, { LABEL_CHANNEL, "Channel: "
        }, { LABEL_HOSTNAME, "Hostname: "
        }, { LABEL_PORT, "* Port: "
        }, { LABEL_RESPONSE_FILE_PATH, "* Response File Path: "
        }, { LABEL_REQUEST_FILE_PATH, "Request File Path: "
        }, { BUTTON_DISCONNECT, "Disconnect"
        }, { BUTTON_START, "Start"
        }, { LABEL_MESSAGE_LOG, "Message Log:"
        }, { BUTTON_CLOSE, "Close"
        }, { FONT_SANS_SERIF, "SansSerif"
        }, { TITLE_TRANS_HANDLER, "TransHandler,  {0}"
        }, { TITLE_TRANS_HANDLER_LOOP_COUNT, "TransHandler (Iteration Count: {0}),  {1}"
        }, { BUTTON_CLEAR_MESSAGE_LOG, "Clear Message Log"
        }, { LABEL_RESPONSE_DELAY, "Response Delay (milliseconds): "
        }, { FILENAME_PREFIX, "WMQJ."
        }, { FILENAME_EXTENSION, ".txt"
        }, { DATE_FORMAT_PATTERN, "ddMMMyy.HHmmssS"
        }, { LABEL_REQUEST_CONNECTION_FACTORY, "* Request Connection Factory: "
        }, { LABEL_RESPONSE_CONNECTION_FACTORY, "* Response Connection Factory: "
        }, { TITLE_JMS_TRANS_HANDLER, "JMSTransHandler,  {0}"
        }, { TITLE_JMS_TRANS_HANDLER_LOOP_COUNT, "JMSTransHandler (Iteration Count: {0}),  {1}"
        }, { LABEL_NUM_ITERATIONS, "* Number of Iterations: "
        }, { CHECK_BOX_START_ITERATIONS_FLAG, "Start iterations on first request message"
        }, { LABEL_REFRESH_RATE, "Refresh Rate: "
        }, { BUTTON_CONTINUE, "Continue"
        }, { BUTTON_BACK, "Back"
        }, { LABEL_RESTART, "Restart"
        }, 
        { JSP_MAIN_TEXT, "Please enter values in fields below."
        }, 
        { JSP_MAIN_TITLE, "IBM WMQ - JMSTransHandler - Main"
        }, { JSP_START_TITLE, "IBM WMQ - JMSTransHandler - Start Mode"
        }, { JSP_COMPLETE_TITLE, "IBM WMQ - JMSTransHandler - Complete Mode"
        }, { JSP_CONFIRMATION_TITLE, "IBM WMQ - JMSTransHandler - Confirmation"
        }, { JSP_START_TEXT_HEADER1, "Processing in progress. Please wait. "
        }, { JSP_START_TEXT_HEADER2, "Message Log will get refreshed."
        }, { JSP_COMPLETE_TEXT_HEADER1, "Processing complete.  Please review Message Log below."
        }, { JSP_COMPLETE_TEXT_HEADER2, "Press Restart button to start over."
        }, { JSP_CONFIRMATION_USER_VALUES, "Confirm Entry Field Values: "
        }, { JSP_CONFIRMATION_CHECKBOX_HEADER, "Confirm Checkbox Selection: "
        },
        { JSP_CONFIRMATION_TEXT_START_CHECKBOX, "The \"Start iterations on first request message\" checkbox has been selected." 
                                                  + "<br/><br/>Please note that the user will not be able to manually disrupt processing "
                                                  + "from the Web interface. The application will automatically disconnect only after the first message "
                                                  + "arrives in the request queue and the \"Number of Iterations\" value elapses." 
                                                  + "<br/><br/>To modify your selection, please press the Back button. Otherwise, press the Continue button."
        },
        { JSP_CONFIRMATION_REFRESH_HEADER, "Confirm Refresh Rate: "
        },
        { JSP_CONFIRMATION_TEXT_REFRESH_RATE, "Please note that the Start Mode Web page will refresh every 5 seconds. To change this refresh rate, enter a valid integer value in the following text entry field and press Continue."
        }, 
        { JSP_ERROR_TEXT, "An unexpected error occurred while running the application: "
        },
        { TEXT_REQUIRED_FIELDS, "Note: An asterisk (*) indicates a required field"
        }, { TEXT_FIELD_REQUIRED, "This field is required."
        }, { TEXT_VERSION_NUMBER, "v1.0"
        } };
}
