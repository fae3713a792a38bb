/*
 * Builds and runs the Swing window for the JMS variant of the handler, adding request and response
 * connection factory fields, plus two settings that come only from configuration (initial context
 * factory and provider URL), on top of the UIDisplay base. createDisplay makes the single shared
 * instance, then calls init to set up labels and fields and setDefaults to fill them from the
 * jms_trans_handler bundle, and registers it with StatusMessageManager. showDisplay lays out the
 * form, message log and buttons and opens the window, while disableComponents and restart lock and
 * unlock the two extra fields along with the base ones. createDisplayBean copies the current
 * screen and configuration values into a JMSDisplayBean.
 */
package elnovo.programs.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.data.JMSDisplayBean;
import elnovo.programs.util.StatusMessageManager;

public class JMSDisplay extends UIDisplay {
    /***
     * This variable represents the Request Queue Connection Factory GUI field.
     ***/
    private JLabel requestConnectionFactoryLabel = null;
    /**
     * Holds the request connection factory name the user types; it is read back through
     * getRequestConnectionFactory with surrounding spaces trimmed.
     */
    private JTextField requestConnectionFactoryField = null;
    
    /***
     * This variable represents the Response Queue Connection Factory GUI field.
     ***/    
    private JLabel responseConnectionFactoryLabel = null;
    private JTextField responseConnectionFactoryField = null;   
 
    /***
     * The initial context factory
     ***/
    private String initialContextFactory = null;
    
    /***
     * The provider URL
     ***/
    private String providerURL = null;
    
    /**
     * The one instance createDisplay hands out: it is set on the first call and returned unchanged
     * afterwards, and createDisplay being static synchronized keeps two threads from each building
     * one.
     */
    private static JMSDisplay jmsDisplay = null;
    
    /**
     * Protected constructor
     */
    protected JMSDisplay() {
        super();
        // Components start with empty text: init supplies the label text and setDefaults the field
        // values. The two configuration strings start as empty strings, so their getters return ""
        // rather than null if no configuration file is found.
        requestConnectionFactoryField = new JTextField("");
        requestConnectionFactoryLabel = new JLabel("");
        responseConnectionFactoryField = new JTextField("");
        responseConnectionFactoryLabel = new JLabel("");
        initialContextFactory = "";
        providerURL = "";
    }

    /**
     * Constructor
     */
    protected JMSDisplay(Integer loopCount) {
        this();
        // this() runs first, so the fields already exist when the title is built; initializeTitle
        // receives both the loop-count title pattern and the plain one from GUIResources along
        // with the count.
        initializeTitle(loopCount, guiResources.getString(GUIResources.TITLE_JMS_TRANS_HANDLER_LOOP_COUNT), guiResources.getString(GUIResources.TITLE_JMS_TRANS_HANDLER));
    }

    /**
     * Public method that's called to obtain the Display instance
     */
    public static synchronized UIDisplay createDisplay(Integer count) {
        // Only the first call builds the window, so the count passed on later calls is ignored.
        // The order matters: init creates the labels and fields, setDefaults then fills them, and
        // only after that is the display registered for status messages.
        if (jmsDisplay == null) {
           try {
               jmsDisplay = new JMSDisplay(count);
               jmsDisplay.init();
               jmsDisplay.setDefaults();
               StatusMessageManager.singleton().addStatusMessageListener(jmsDisplay);
           } catch (Exception e) {
               // give error (i.e. unable to initialize UI Display screen)
               System.out.println("An unexpected error occurred while initializing the user interface display screen");
           }
        }

        return jmsDisplay;
    }

    /**
     * Initialize graphical components used
     * by the user interface.
     */
    protected void init() {
        // init UIDisplay data fields
        super.init();
        // initialize Request Queue Connection Factory
        // field data members
        String name = guiResources.getString(GUIResources.LABEL_REQUEST_CONNECTION_FACTORY);
        // The label and the text field receive the same resource text, here "* Request Connection
        // Factory: ".
        initLabel(requestConnectionFactoryLabel, name);
        initTextField(requestConnectionFactoryField, 20, name, true);
        setAccessibleRelationship(requestConnectionFactoryLabel, requestConnectionFactoryField);
        // initialize Response Queue Connection Factory
        // field data members
        name = guiResources.getString(GUIResources.LABEL_RESPONSE_CONNECTION_FACTORY);
        // name is reassigned to the response factory text before this second pair is set up, so
        // the two pairs never share a label.
        initLabel(responseConnectionFactoryLabel, name);
        initTextField(responseConnectionFactoryField, 20, name, true);
        setAccessibleRelationship(responseConnectionFactoryLabel, responseConnectionFactoryField);
    }

    /**
     * Set default values contained in the configuration property file.
     */
    protected boolean setDefaults() {
        // The base call reports whether the configuration file was found, and the JMS-specific
        // keys are read only in that case.
        boolean fileFound = super.setDefaults();
        try {
            // The bundle is loaded again by name here; if ResourceBundle.getBundle cannot find
            // jms_trans_handler it throws MissingResourceException, and the catch below turns that
            // into a printed status message.
            if ( fileFound ) {
                // Resource file was found
                setConfigPropertyBundle( ResourceBundle.getBundle(getConfigPropertyName()) );
                // Set Request Queue Connection Factory name
                setRequestConnectionFactory( getDefaultValues("trans.handler.request.connection.factory"));
                // Set Response Queue Connection Factory name
                setResponseConnectionFactory( getDefaultValues("trans.handler.response.connection.factory"));
                
                // Neither the initial context factory nor the provider URL has an on-screen field;
                // each comes only from its key here and reaches the bean through
                // createDisplayBean.
                setInitialContextFactory( getDefaultValues("trans.handler.initial.context.factory"));
                
                setProviderURL( getDefaultValues("trans.handler.provider.url"));
            }

        } catch (MissingResourceException e) {
           // The bundle name becomes the single parameter of the status message, so the printed
           // text can name the missing file.
           List params = new ArrayList(1);
           params.add(getConfigPropertyName());
           System.out.println(StatusMessageManager.singleton().getStatusMessage("msg.application.status.no.property.file", params));
        }  
        // Returns the base class's file-found result even when loading the JMS keys failed.
        return fileFound;
    }

    /**
     * Get the resource file name containing all panel default values
     */
    protected String getConfigPropertyName() {
        // Base name given to ResourceBundle.getBundle, so a jms_trans_handler properties file or
        // class on the classpath supplies the defaults.
        return "jms_trans_handler";
    }

    /**
     * Show Display and allow user to enter data.
     */
    public void showDisplay() {
        getContentPane().setLayout(new BorderLayout());
        JPanel top = null;

        // The checkbox row appears only when the iteration count is above zero, and the grid
        // height follows it. With 0 iterations the form has 9 rows: the required note, four queue
        // and factory rows, two paths, the delay and the buttons. With 5 iterations, a tenth row
        // holds the checkbox.
        boolean includeStartIterationsFlag = getNumberOfIterations().intValue() > 0;
        if ( includeStartIterationsFlag ) {
            top = new JPanel(new GridLayout(10,1));
        } else {
            top = new JPanel(new GridLayout(9,1));
        }

        JPanel rowRequired = getRequiredFieldsTextJPanel();

        JPanel rowReqQ = getGUIComponent(getRequestQLabel(), getRequestQField());
        
        JPanel rowReqQCF = getGUIComponent(requestConnectionFactoryLabel, requestConnectionFactoryField);

        JPanel rowResQ = getGUIComponent(getResponseQLabel(), getResponseQField());

        JPanel rowResQCF = getGUIComponent(responseConnectionFactoryLabel, responseConnectionFactoryField);
        
        JPanel rowResPath = getGUIComponent(getResponseFilePathLabel(), getResponseFilePathField());
                 
        JPanel rowReqPath = getGUIComponent(getRequestFilePathLabel(), getRequestFilePathField()); 

        JPanel rowResDelay = getGUIComponent(getResponseDelayTimeLabel(), getResponseDelayTimeField());

        JPanel rowStartIterations = null;
        if ( includeStartIterationsFlag ) {
            rowStartIterations = new JPanel(new FlowLayout(FlowLayout.CENTER));
            rowStartIterations.add(getStartIterationsCheckBox());
        }

        JPanel rowButtons = new JPanel();
        rowButtons.add(getStartButton());
        rowButtons.add(getDisconnectButton());
        rowButtons.add(getClearButton());
        enableDisconnect(false);

        JPanel rowLogLabel = new JPanel();
        rowLogLabel.add(getMsgLogLabel());

        // Add all rows of display
        top.add(rowRequired);
        // A one-column GridLayout fills its cells top to bottom in the order they are added, so
        // this sequence is the on-screen order; adding or removing a row also means changing the
        // row counts above.
        top.add(rowReqQ);
        top.add(rowReqQCF);        
        top.add(rowResQ);
        top.add(rowResQCF);   
        top.add(rowResPath);
        top.add(rowReqPath);        
        top.add(rowResDelay);
        if ( includeStartIterationsFlag ) {
            top.add(rowStartIterations);
        }
        top.add(rowButtons);

        // The log area gets a centered titled border that reuses the message log label's text.
        TitledBorder border = BorderFactory.createTitledBorder(getMsgLogLabel().getText());
        border.setTitleJustification(TitledBorder.CENTER);
        JPanel bottom=new JPanel(new BorderLayout());
        // Both scroll bars are set to always show, even when the log content fits.
        setScrollPane(new JScrollPane(getMsgLogArea(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));
        bottom.add(getScrollPane(), BorderLayout.CENTER);
        bottom.setBorder(border);

        // Associate the Message Log Scroll pane
        // with its label (for outline border) for
        // accessibility support
        setAccessibleRelationship(getMsgLogLabel(), getScrollPane());

        JPanel closeJPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        closeJPanel.add(getCloseButton());
        bottom.add(closeJPanel, BorderLayout.SOUTH);

        JPanel fullScreen=new JPanel(new BorderLayout());
        fullScreen.add(top, BorderLayout.NORTH);
        fullScreen.add(bottom, BorderLayout.CENTER);

        getContentPane().add(fullScreen);
        addActionListener(this);
        addWindowListener( new WindowAdapter() {
           public void windowOpened(WindowEvent e) {
              // Request focus for request queue
              getRequestQField().requestFocus();
           }
           // Closing the window ends the whole JVM with status 0, not just this display.
           public void windowClosing(WindowEvent e) {
              System.exit(0);
           }
        });
        // The window opens at screen position (10,10) with a size of 500 by 600 pixels, and only
        // then is made visible.
        setBounds(10,10,500,600);
        setVisible(true);
        // restart runs after the window is shown and puts the inputs, including the two connection
        // factory fields, into their editable state.
        restart();
    }

    /**
     * Disable all components within the GUI.
     */
    protected void disableComponents() {
        // The base version runs first, then the two fields this class adds are disabled too, so
        // all inputs lock together; restart below is its mirror and must stay in step with it.
        super.disableComponents();
        requestConnectionFactoryField.setEnabled(false);
        responseConnectionFactoryField.setEnabled(false);
    }

    /**
     * Creates instance of DisplayBean object.
     */
    protected DisplayBean createDisplayBean() {
        // A new bean is built on every call from the trimmed factory names, the base-class field
        // values and the two configuration-only strings.
        JMSDisplayBean displayBean = new JMSDisplayBean();
        displayBean.setRequestConnectionFactory( getRequestConnectionFactory() );
        displayBean.setResponseConnectionFactory( getResponseConnectionFactory() );
        displayBean.setRequestFilePath( getRequestFilePath() );
        displayBean.setRequestQueueName( getRequestQ() );
        displayBean.setResponseDelayTime( getResponseDelayTime() );
        displayBean.setResponseFilePath( getResponseFilePath() );
        displayBean.setResponseQueueName( getResponseQ() );
        displayBean.setStartIterationsOnFirstMessage( getStartIterationsOnMessage() );
        displayBean.setNumberOfIterations( getNumberOfIterations() );
        displayBean.setInitialContextFactory( getInitialContextFactory() );
        displayBean.setProviderURL( getProviderURL() );
        return displayBean;
    }

    /**
     * Prepare user interface for user to enter data again.
     */
    public void restart() {
        super.restart();
        requestConnectionFactoryField.setEnabled(true);
        responseConnectionFactoryField.setEnabled(true);
    }

    /**
     * Returns the Request Queue Connection Factory
     * @return the trimmed text of the request connection factory field
     */
    protected String getRequestConnectionFactory() {
        // Trimming turns "  QCF1 " into "QCF1", and a value made only of spaces into an empty
        // string.
        return requestConnectionFactoryField.getText().trim();
    }

    /**
     * Sets the Request Queue Connection Factory
     */
    protected void setRequestConnectionFactory(String value) {
        // Stores the text exactly as given; trimming happens only when the value is read back.
        requestConnectionFactoryField.setText(value);
    }

    /**
     * Returns the Response Queue Connection Factory
     * @return the trimmed text of the response connection factory field
     */
    protected String getResponseConnectionFactory() {
        return responseConnectionFactoryField.getText().trim();
    }

    /**
     * Sets the Response Queue Connection Factory
     */
    protected void setResponseConnectionFactory(String value) {
        responseConnectionFactoryField.setText(value);
    }    
 
    /**
     * Not shown on screen: holds the value from the configuration key, or the empty string set in
     * the constructor if the file was not found.
     */
    public String getInitialContextFactory() {
        return initialContextFactory;
    }
 
    public String getProviderURL() {
        return providerURL;
    }
 
    /**
     * Stores the value as given; setDefaults passes in whatever getDefaultValues returns for the
     * matching key.
     */
    public void setInitialContextFactory(String string) {
        initialContextFactory = string;
    }
 
    public void setProviderURL(String string) {
        providerURL = string;
    }
 
}
