package elnovo.programs.ui;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.accessibility.AccessibleRelationSet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.util.StatusMessageListener;
import elnovo.programs.util.StatusMessageManager;

/**
 * Base frame for the queue handler screens. Subclasses supply the property file name and the
 * DisplayBean, and this frame handles its own button actions and the status messages sent to it.
 */
public class UIDisplay extends JFrame implements ActionListener, StatusMessageListener {

    private JLabel requestQLabel = null;

    private JTextField requestQField = null;

    private JLabel responseQLabel = null;

    private JTextField responseQField = null;

    private JLabel responseFilePathLabel = null;

    private JTextField responseFilePathField = null;

    private JLabel requestFilePathLabel = null;

    private JTextField requestFilePathField = null;

    private JButton disconnectButton = null;

    private JButton startButton = null;

    private JButton closeButton = null;

    private JButton clearButton = null;

    private JLabel msgLogLabel = null;

    private JTextArea msgLogArea = null;

    private JLabel responseDelayTimeLabel = null;

    private JTextField responseDelayTimeField = null;

    private JCheckBox startIterationsCheckBox = null;

    private JScrollPane scrollPane = null;

    private Integer numberOfIterations = null;

    protected static GUIResources guiResources = new GUIResources();

    private ResourceBundle configPropertyBundle = null;

    private UIDisplayListener displayListener = null;

    private List validationErrors = null;

    protected UIDisplay() {
	// -1 means no iteration count was chosen; initializeTitle replaces it only with a count above
	// zero.
	numberOfIterations = new Integer(-1);
	validationErrors = new ArrayList();

	// Components start with empty text so the fields exist for subclasses; init() must run to give
	// them their localized text and accessible names.
	requestQLabel = new JLabel("");
	responseQLabel = new JLabel("");
	responseFilePathLabel = new JLabel("");
	requestFilePathLabel = new JLabel("");
	msgLogLabel = new JLabel("");
	responseDelayTimeLabel = new JLabel("");

	requestQField = new JTextField("");
	responseQField = new JTextField("");
	responseFilePathField = new JTextField("");
	requestFilePathField = new JTextField("");
	responseDelayTimeField = new JTextField("");
	disconnectButton = new JButton("");
	startButton = new JButton("");
	closeButton = new JButton("");
	clearButton = new JButton("");
	msgLogArea = new JTextArea("");
	startIterationsCheckBox = new JCheckBox("");
    }

    public static UIDisplay createDisplay(Integer iterations) {
	return null;
    }

    public void showDisplay() {
    }

    /**
     * Get the name of the property file configuration. Each subclass should
     * define its own property file.
     * 
     * @return String
     */
    protected String getConfigPropertyName() {
	return "";
    }

    /**
     * Create the DisplayBean for validation.
     * 
     * @return
     */
    protected DisplayBean createDisplayBean() {
	return null;
    }

    /**
     * Sets the text and accessible name of a label.
     */
    protected void initLabel(JLabel label, String txt) {
	label.setText(txt);
	if (label.getAccessibleContext() != null)
	    label.getAccessibleContext().setAccessibleName(txt);
    }

    protected void initTextField(JTextField textField, int col, String txt,
	    boolean required) {
	textField.setColumns(col);

	// The required-field tooltip is set only when an accessible context exists, so without one a
	// required field shows no tooltip.
	if (textField.getAccessibleContext() != null) {
	    textField.getAccessibleContext().setAccessibleName(txt);
	    if (required)
		textField.setToolTipText(guiResources.getString("text.field.required"));
	}
    }

    protected void initButton(JButton button, String txt) {
	button.setText(txt);
	if (button.getAccessibleContext() != null)
	    button.getAccessibleContext().setAccessibleName(txt);
	// Lets a mouse click on the button take keyboard focus.
	button.setRequestFocusEnabled(true);
    }

    protected void setAccessibleRelationship(JLabel label,
	    JComponent component) {
	// setLabelFor covers the label side; the explicit LABELED_BY relation below covers the
	// component side, so a screen reader can find the label from either one.
	label.setLabelFor(component);
	// This tells the screen reader that
	// this component (JTextField)is labeled
	// by that component (JLabel)
	AccessibleContext componentContext = component.getAccessibleContext();
	if (componentContext != null) {
	    // get the AccessibleRelationSet from the AccessibleContext of
	    // the component
	    AccessibleRelationSet componentRelationSet = componentContext
		    .getAccessibleRelationSet();
	    if (componentRelationSet != null)
		componentRelationSet.add(new AccessibleRelation(
			AccessibleRelation.LABELED_BY, label));
	}
    }

    /**
     * Each label gets its text before the relation is set, so the relation points to a label that
     * already names the field. Queue and response path fields are marked required, which adds the
     * tooltip; the request path and delay fields are not.
     */
    protected void init() {
	// initialize text fields and labels based on String Resource bundle

	// RequestQ
	String txt = guiResources.getString("label.request.queue.name");
	initLabel(requestQLabel, txt);
	initTextField(requestQField, 20, txt,
		true);
	setAccessibleRelationship(requestQLabel, requestQField);

	// ResponseQ
	txt = guiResources.getString("label.response.queue.name");
	initLabel(responseQLabel, txt);
	initTextField(responseQField, 20, txt,
		true);
	setAccessibleRelationship(responseQLabel, responseQField);

	// Response File Path
	txt = guiResources.getString("label.response.file.path");
	initLabel(responseFilePathLabel, txt);
	initTextField(responseFilePathField, 20, txt,
		true);
	setAccessibleRelationship(responseFilePathLabel, responseFilePathField);

	// Request File Path
	txt = guiResources.getString("label.request.file.path");
	initLabel(requestFilePathLabel, txt);
	initTextField(requestFilePathField, 20, txt,
		false);
	setAccessibleRelationship(requestFilePathLabel, requestFilePathField);

	// Delay Time
	txt = guiResources.getString("label.response.delay");

	initLabel(responseDelayTimeLabel, txt);
	initTextField(responseDelayTimeField, 10, txt,
		false);
	setAccessibleRelationship(responseDelayTimeLabel, responseDelayTimeField);

	// Start with Number of Iterations
	txt = guiResources.getString("check.box.start.iterations.flag");
	startIterationsCheckBox.setText(txt);
	if (startIterationsCheckBox.getAccessibleContext() != null) {
	    startIterationsCheckBox.getAccessibleContext()
		    .setAccessibleName(txt);
	}
        // The check box and buttons have no visible label, so each gets its own fresh JLabel, not
        // added to any container here, only to carry the LABELED_BY relation. Reusing one label
        // would give every control the last text set.
        JLabel relationLabel = new JLabel("");
	initLabel(relationLabel, txt);
	setAccessibleRelationship(relationLabel, startIterationsCheckBox);

	// Disconnect Button
	relationLabel = new JLabel("");
	txt = guiResources.getString("button.disconnect");
	initButton(disconnectButton, txt);
	
	initLabel(relationLabel, txt);
	setAccessibleRelationship(relationLabel, disconnectButton);

	// Start Button
	relationLabel = new JLabel("");
	txt = guiResources.getString("button.start");
	initButton(startButton, txt);
	initLabel(relationLabel, txt);
	setAccessibleRelationship(relationLabel, startButton);

	// Msg Log Area
	txt = guiResources.getString("label.message.log");
	
	initLabel(msgLogLabel, txt);

	// setSize takes width then height; a layout manager may still resize the area.
	msgLogArea.setSize(10, 60);
	if (msgLogArea.getAccessibleContext() != null) {
	    msgLogArea.getAccessibleContext().setAccessibleName(txt);
	    msgLogArea.getAccessibleContext().setAccessibleDescription(txt);
	}
	setAccessibleRelationship(msgLogLabel, msgLogArea);
	msgLogArea.setEditable(true);

	// Close Button
	relationLabel = new JLabel("");
	txt = guiResources.getString("button.close");
	initButton(closeButton, txt);
	initLabel(relationLabel, txt);
	setAccessibleRelationship(relationLabel, closeButton);

	// Clear Button
	relationLabel = new JLabel("");
	txt = guiResources.getString("button.clear.message.log");
	initButton(clearButton, txt);
	initLabel(relationLabel, txt);
	setAccessibleRelationship(relationLabel, clearButton);

    }

    /**
     * Reads a value from the configuration property bundle. Returns an empty
     * string if the value cannot be read.
     * 
     * @param str
     * @return
     */
    protected String getDefaultValues(String str) {
	// On any of the three caught failures the result is the empty string, so a missing key clears
	// the field it fills.
	String value = "";
	List params = null;
	try {
	    // Throws NullPointerException when no bundle has been loaded yet, for example before
	    // setDefaults has run.
	    value = configPropertyBundle.getString(str);
	} catch (NullPointerException npe) {
	    params = new ArrayList(1);
	    params.add(getConfigPropertyName());
	    System.out.println(StatusMessageManager.singleton()
		    .getStatusMessage("msg.application.error.property.file.error", params));
	} catch (MissingResourceException mre) {
	    /*
	     * The property is no longer in the properties file.
	     */
	} catch (ClassCastException cce) {
	    /*
	     * The property is no longer a string. Output error message.
	     */
	    params = new ArrayList(1);
	    params.add(getConfigPropertyName());
	    System.out.println(StatusMessageManager.singleton()
	    	.getStatusMessage("msg.application.error.non.string.property", params));
	}

	return value;
    }

    /**
     * This method returns true if it can find a default prop file, and
     * initializes the fields from it. Returns false if it cannot find the
     * prop file, in which case the fields are left unchanged.
     * 
     * @return boolean
     */
    protected boolean setDefaults() {

	boolean fileFound = false;
	try {
	    // If the bundle cannot be found, none of the setters below run, so the fields keep their
	    // text and configPropertyBundle keeps its earlier value.
	    configPropertyBundle = ResourceBundle
		    .getBundle(getConfigPropertyName());
	    
	    // Request Q Name
	    setRequestQ(getDefaultValues("trans.handler.request.queue.name"));
	    // Response Q Name
	    setResponseQ(getDefaultValues("trans.handler.response.queue.name"));
	    // Response File Path
	    setResponseFilePath(getDefaultValues("trans.handler.response.file.path"));
	    // Request File Path
	    setRequestFilePath(getDefaultValues("trans.handler.request.file.path"));
	    // Delay Time
	    setResponseDelayTime(getDefaultValues("trans.handler.response.delay.time"));

	    // Reached only after all five fields were filled; a missing single key does not make this
	    // false.
	    fileFound = true;
	} catch (MissingResourceException mre) {
	    List params = new ArrayList(1);
	    params.add(getConfigPropertyName());
	    System.out.println(StatusMessageManager.singleton()
		   .getStatusMessage("msg.application.status.no.property.file", params));
	}
	return fileFound;
    }

    /**
     * This method initilizes the title of the GUI, based on String
     * Resourcebundle
     * 
     * @param iterations
     * @param titleWithIterations
     * @param titleWithoutIterations
     */
    protected void initializeTitle(Integer iterations, String titleWithIterations, String titleWithoutIterations) {
	String title = "";
	// A null, zero or negative count gives the title without a count and leaves numberOfIterations
	// unchanged. MessageFormat fills {0} with the count, using the locale's number style, so 1500
	// shows as "1,500" in an English locale. {1} takes the version text.
	if (iterations != null && iterations.intValue() > 0) {
	    Object params[] = { iterations,
		    guiResources.getString("text.version.number") };
	    title = MessageFormat.format(titleWithIterations, params);
	    // set numberOfIterations to value that user selected
	    setNumberOfIterations(iterations);
	} else {
	    Object params[] = { guiResources.getString("text.version.number") };
	    title = MessageFormat.format(titleWithoutIterations, params);
	}
	setTitle(title);
	// Keeps the frame's accessible name the same as its visible title.
	getAccessibleContext().setAccessibleName(title);
    }

    /**
     * This is a double jpanel i.e. actually containing two jpanels.
     * 
     * @param label
     * @param field
     * @return
     */
    protected JPanel getGUIComponent(JLabel label, JTextField field) {
	// GridLayout splits the row into two equal halves. The label is right-aligned in the left half
	// and the field left-aligned in the right, so label and field meet at the centre line.
	JPanel row = new JPanel(new GridLayout(1, 2));
	JPanel rowLabel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	JPanel rowField = new JPanel(new FlowLayout(FlowLayout.LEFT));
	rowLabel.add(label);
	rowField.add(field);
	row.add(rowLabel);
	row.add(rowField);
	return row;
    }

    /**
     * Creates a panel with the bold text indicating required fields.
     * 
     * @return
     */
    protected JPanel getRequiredFieldsTextJPanel() {
	JLabel requiredLabel = new JLabel(guiResources
		.getString("text.required.fields"));

	// Set Font Bold to Swing Label
	Map attribute = new HashMap();
	// Only the weight is set. Other attributes take Font defaults, not the label's look-and-feel
	// font.
	attribute.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	requiredLabel.setFont(new Font(attribute));

	JPanel rowRequired = new JPanel(new FlowLayout(FlowLayout.CENTER));
	rowRequired.add(requiredLabel);

	setAccessibleRelationship(requiredLabel, rowRequired);
	return rowRequired;
    }

    /**
     * Adds the listener to the start, disconnect, close and clear buttons.
     * 
     * @param listener
     */
    public void addActionListener(ActionListener listener) {
	// The same listener goes on all four buttons; adding it twice registers it twice, so each
	// press would reach it twice.
	startButton.addActionListener(listener);
	disconnectButton.addActionListener(listener);
	closeButton.addActionListener(listener);
	clearButton.addActionListener(listener);
    }

    /**
     * @param qName
     */
    protected void setRequestQ(String qName) {
	requestQField.setText(qName);
    }

    public String getRequestQ() {
	// Getters trim surrounding spaces; the setters store text as given.
	return requestQField.getText().trim();
    }

    /**
     * @param qName
     */
    protected void setResponseQ(String qName) {
	responseQField.setText(qName);
    }

    public String getResponseQ() {
	return responseQField.getText().trim();
    }

    /**
     * @param path
     */
    protected void setResponseFilePath(String path) {
	responseFilePathField.setText(path);
    }

    public String getResponseFilePath() {
	return responseFilePathField.getText().trim();
    }

    /**
     * @param path
     */
    protected void setRequestFilePath(String path) {
	requestFilePathField.setText(path);
    }

    public String getRequestFilePath() {
	return requestFilePathField.getText().trim();
    }

    /**
     * @param time
     */
    protected void setResponseDelayTime(String time) {
	responseDelayTimeField.setText(time);
    }

    public String getResponseDelayTime() {
	return responseDelayTimeField.getText().trim();
    }

    /**
     * @param flag
     *            selection state of the start iterations check box
     */
    protected void setStartIterationsOnMessage(boolean flag) {
	startIterationsCheckBox.setSelected(flag);
    }

    public Boolean getStartIterationsOnMessage() {
	return new Boolean(startIterationsCheckBox.isSelected());
    }

    /**
     * @return Returns the clearButton.
     */
    protected JButton getClearButton() {
        return clearButton;
    }
    /**
     * @return Returns the closeButton.
     */
    protected JButton getCloseButton() {
        return closeButton;
    }
    /**
     * @return Returns the disconnectButton.
     */
    protected JButton getDisconnectButton() {
        return disconnectButton;
    }
    /**
     * @return Returns the msgLogArea.
     */
    protected JTextArea getMsgLogArea() {
        return msgLogArea;
    }
    /**
     * @return Returns the msgLogLabel.
     */
    protected JLabel getMsgLogLabel() {
        return msgLogLabel;
    }
    /**
     * @return Returns the requestFilePathField.
     */
    protected JTextField getRequestFilePathField() {
        return requestFilePathField;
    }
    /**
     * @return Returns the requestFilePathLabel.
     */
    protected JLabel getRequestFilePathLabel() {
        return requestFilePathLabel;
    }
    /**
     * @return Returns the requestQField.
     */
    protected JTextField getRequestQField() {
        return requestQField;
    }
    /**
     * @return Returns the requestQLabel.
     */
    protected JLabel getRequestQLabel() {
        return requestQLabel;
    }
    /**
     * @return Returns the responseDelayTimeField.
     */
    protected JTextField getResponseDelayTimeField() {
        return responseDelayTimeField;
    }
    /**
     * @return Returns the responseDelayTimeLabel.
     */
    protected JLabel getResponseDelayTimeLabel() {
        return responseDelayTimeLabel;
    }
    /**
     * @return Returns the responseFilePathField.
     */
    protected JTextField getResponseFilePathField() {
        return responseFilePathField;
    }
    /**
     * @return Returns the responseFilePathLabel.
     */
    protected JLabel getResponseFilePathLabel() {
        return responseFilePathLabel;
    }
    /**
     * @return Returns the responseQField.
     */
    protected JTextField getResponseQField() {
        return responseQField;
    }
    /**
     * @return Returns the responseQLabel.
     */
    protected JLabel getResponseQLabel() {
        return responseQLabel;
    }
    /**
     * @return Returns the startButton.
     */
    protected JButton getStartButton() {
        return startButton;
    }
    /**
     * @return Returns the startIterationsCheckBox.
     */
    protected JCheckBox getStartIterationsCheckBox() {
        return startIterationsCheckBox;
    }

    protected void setNumberOfIterations(Integer number) {
	numberOfIterations = number;
    }

    /**
     * A line separator follows every message. Moving the caret to the end of the text scrolls the
     * log to the newest line.
     */
    public void onMessage(String msg) {
	msgLogArea.append(msg);
	msgLogArea.append(System.getProperty("line.separator"));

	String msgLog = msgLogArea.getText();
	msgLogArea.setCaretPosition(msgLog.length());
    }

    public void enableStart(boolean flag) {
	startButton.setEnabled(flag);
    }

    public void enableDisconnect(boolean flag) {
	disconnectButton.setEnabled(flag);
    }

    /**
     * @param flag
     */
    public void enableClearMessageLog(boolean flag) {
	clearButton.setEnabled(flag);
    }

    /**
     * An internal method that disables requestQField, responseQField,
     * responseFilePathField, requestFilePathField, responseDelayTimeField,
     * startIterationsCheckBox, scrollpane, msgLogArea from editing. The log
     * text stays black while disabled.
     */
    protected void disableComponents() {
	// scrollPane must be set through setScrollPane before this runs. A black disabled text colour
	// keeps the log readable while it is locked.
	requestQField.setEnabled(false);
	responseQField.setEnabled(false);
	responseFilePathField.setEnabled(false);
	requestFilePathField.setEnabled(false);
	responseDelayTimeField.setEnabled(false);
	startIterationsCheckBox.setEnabled(false);
	scrollPane.getHorizontalScrollBar().setEnabled(false);
	scrollPane.getVerticalScrollBar().setEnabled(false);
	msgLogArea.setEnabled(false);
	msgLogArea.setDisabledTextColor(Color.black);
    }

    /**
     * This method calls disableComponents(); enableDisconnect(false);
     * enableStart(false); enableClearMessageLog(false); Requesting the editing
     * of any of the disabled components will have no effect.
     */
    public void disableAll() {
	// The close button stays enabled, so the window can always be closed.
	disableComponents();
	enableDisconnect(false);
	enableStart(false);
	enableClearMessageLog(false);

    }

    /**
     * Enables the start button, the fields and the clear button again, and
     * disables the disconnect button.
     */
    public void restart() {
	// Turns the controls disableAll switched off back on, except disconnect, which stays disabled.
	startButton.setEnabled(true);
	requestQField.setEnabled(true);
	responseQField.setEnabled(true);
	responseFilePathField.setEnabled(true);
	requestFilePathField.setEnabled(true);
	responseDelayTimeField.setEnabled(true);
	startIterationsCheckBox.setEnabled(true);
	clearButton.setEnabled(true);
	disconnectButton.setEnabled(false);
	msgLogArea.setEnabled(true);
	scrollPane.getHorizontalScrollBar().setEnabled(true);
	scrollPane.getVerticalScrollBar().setEnabled(true);
    }

    public void addUIDisplayListener(UIDisplayListener listener) {
	// Only one listener is held; a later call replaces the earlier one.
	displayListener = listener;
    }

    public void actionPerformed(ActionEvent ae) {
	// Start, disconnect and clear are ignored while their buttons are disabled; close is always
	// handled. Each start press builds a new DisplayBean and registers this frame on it, so
	// validation messages come back here.
	if (startPressed(ae) && getStartButton().isEnabled()) {
	    // only add listener for errors during validation,
	    // let Listener handle other errors such as can't connect
	    DisplayBean displayBean = createDisplayBean();
	    displayBean.addStatusMessageListener(this);
	    boolean valid = displayBean.validateFields();
	    // If validation fails, nothing else changes and the fields stay editable for correction.
	    if (valid) {
		// Fields are locked before the listener is told to start, so they cannot be edited while
		// it works.
		disableAll();
		// Transfer focus to 'Disconnect' button
		getDisconnectButton().transferFocus();
		if (displayListener != null)
		    displayListener.userStart(displayBean);
	    }
	} else if (disconnectPressed(ae) && getDisconnectButton().isEnabled()) {
	    onMessage(StatusMessageManager.singleton()
		    .getStatusMessage("msg.application.status.user.disconnect"));
	    // Start stays disabled here; restart() or enableStart turns it back on.
	    enableDisconnect(false);
	    // Transfer focus to 'Start' button
	    getStartButton().transferFocus();
	    if (displayListener != null)
		displayListener.userStop();
	} else if (closePressed(ae)) {
	    // userStop runs to completion before System.exit ends the JVM.
	    if (displayListener != null)
		displayListener.userStop();
	    System.exit(0);
	} else if (clearPressed(ae) && getClearButton().isEnabled()) {
	    getMsgLogArea().setText("");
	}
    }

    protected boolean startPressed(ActionEvent ae) {
	// Every action source must be a JButton, or the cast throws ClassCastException. Buttons are
	// matched by identity, not by text.
	JButton button = (JButton) ae.getSource();
	if (button == startButton)
	    return true;
	return false;
    }

    protected boolean disconnectPressed(ActionEvent ae) {
	JButton button = (JButton) ae.getSource();
	if (button == disconnectButton)
	    return true;
	return false;
    }

    protected boolean closePressed(ActionEvent ae) {
	JButton button = (JButton) ae.getSource();
	if (button == closeButton)
	    return true;
	return false;
    }

    protected boolean clearPressed(ActionEvent ae) {
	JButton button = (JButton) ae.getSource();
	if (button == clearButton)
	    return true;
	return false;
    }

    /**
     * @return Returns the iterations.
     */
    protected Integer getNumberOfIterations() {
	return numberOfIterations;
    }

    public void onValidateErrorMessage(String msg) {
	// Messages build up in the list; nothing in this class empties it.
	validationErrors.add(msg);
    }

    protected List getValidationErrors() {
	return validationErrors;
    }

    protected ResourceBundle getConfigPropertyBundle() {
	return configPropertyBundle;
    }

    protected void setConfigPropertyBundle(ResourceBundle bundle) {
	configPropertyBundle = bundle;
    }

    protected UIDisplayListener getDisplayListener() {
	return displayListener;
    }

    protected JScrollPane getScrollPane() {
	return scrollPane;
    }

    protected void setScrollPane(JScrollPane pane) {
	scrollPane = pane;
    }

}
