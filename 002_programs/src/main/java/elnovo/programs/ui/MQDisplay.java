/*
 * Builds a Swing data-entry window for a queue connection (queue manager name, channel, host name
 * and port) on top of the request, response and logging fields that UIDisplay supplies.
 * createDisplay keeps one lazily built instance in a static field and prepares it in a fixed
 * order: construct, init, setDefaults, then register it as a status message listener. showDisplay
 * is called afterwards to lay out and show the window. restart and disableComponents switch the
 * four connection fields along with the inherited ones, and createDisplayBean copies the trimmed
 * field text and the inherited values into an MQDisplayBean.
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
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.data.MQDisplayBean;
import elnovo.programs.util.StatusMessageManager;

public class MQDisplay extends UIDisplay
{
    private JLabel qMgrLabel = null;

    /**
     * Package-visible, unlike the other fields; the window listener added in showDisplay gives it
     * focus when the window opens.
     */
    JTextField qMgrField = null;

    private JLabel channelLabel = null;

    private JTextField channelField = null;

    private JLabel hostNameLabel = null;

    private JTextField hostNameField = null;

    private JLabel portLabel = null;

    private JTextField portField = null;

    /**
     * Filled by the first successful createDisplay call; later calls return it and ignore their
     * count argument.
     */
    private static MQDisplay mqDisplay = null;

    protected MQDisplay()
    {
        // Components start with empty text so they exist before init sets the label text and
        // setDefaults fills in field values.
        qMgrLabel = new JLabel("");
        channelLabel = new JLabel("");
        hostNameLabel = new JLabel("");
        portLabel = new JLabel("");
        qMgrField = new JTextField("");
        channelField = new JTextField("");
        hostNameField = new JTextField("");
        portField = new JTextField("");
    }

    /**
     * Calls this() first so the components exist, then sets the window title from loopCount and
     * the two title resources.
     */
    protected MQDisplay(Integer loopCount)
    {
        this();
        initializeTitle(loopCount,
          guiResources.getString("title.trans.handler.with.loop.count"),
          guiResources.getString("title.trans.handler"));
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. If the constructor
     * throws, mqDisplay stays null and null is returned. If init, setDefaults or listener
     * registration throws, the already assigned instance is returned in its partial state, and
     * later calls will not retry. In both cases only a console line is printed.
     */
    public static synchronized UIDisplay createDisplay(Integer count)
    {
        if (mqDisplay == null)
        {
            try
            {
                mqDisplay = new MQDisplay(count);
                mqDisplay.init();
                mqDisplay.setDefaults();
                StatusMessageManager.singleton().addStatusMessageListener(mqDisplay);
            }
            catch (Exception e)
            {
                System.out.println(
                  "An unexpected error occurred while initializing the user interface display screen");
            }
        }

        return mqDisplay;
    }

    /**
     * Method that initializes all the fields of the data entry screen.
     */
    protected void init()
    {
        super.init();
        String name = guiResources.getString("label.queue.manager.name");
        initLabel(qMgrLabel, name);
        // The final flag passed to initTextField is true only for the queue manager and port
        // fields.
        initTextField(qMgrField, 20, name, true);
        setAccessibleRelationship(qMgrLabel, qMgrField);

        name = guiResources.getString("label.channel");
        initLabel(channelLabel, name);
        initTextField(channelField, 20, name, false);
        setAccessibleRelationship(channelLabel, channelField);

        name = guiResources.getString("label.hostname");
        initLabel(hostNameLabel, name);
        initTextField(hostNameField, 20, name, false);
        setAccessibleRelationship(hostNameLabel, hostNameField);

        name = guiResources.getString("label.port");
        initLabel(portLabel, name);
        initTextField(portField, 10, name, true);
        setAccessibleRelationship(portLabel, portField);
    }

    /**
     * @return boolean Returns true if there is a property file defined for the transaction handler.
     */
    protected boolean setDefaults()
    {
        // The bundle is loaded only when the superclass reports a property file.
        // ResourceBundle.getBundle throws MissingResourceException if "trans_handler" cannot be
        // found, which skips the four setters. In that case fileFound is still returned unchanged,
        // so it can be true even though no defaults were applied.
        boolean fileFound = super.setDefaults();
        try
        {
            if (fileFound)
            {
                setConfigPropertyBundle(ResourceBundle.getBundle(getConfigPropertyName()));
                setQMgrName(getDefaultValues("trans.handler.queue.manager.name"));
                setChannel(getDefaultValues("trans.handler.channel"));
                setHostName(getDefaultValues("trans.handler.hostname"));
                setPort(getDefaultValues("trans.handler.port"));
            }
        }
        catch (MissingResourceException e)
        {
            // The status message takes a single parameter, the bundle base name.
            List params = new ArrayList(1);
            params.add(getConfigPropertyName());
            System.out.println(StatusMessageManager.singleton().getStatusMessage(
              "msg.application.status.no.property.file",
              params));
        }

        return fileFound;
    }

    /**
     * @return String The name of the configuration property file for this domain (in this case, the
     *         application is used to represent "trans_handler").
     */
    protected String getConfigPropertyName()
    {
        return "trans_handler";
    }

    /**
     * Method that sets the display panel for the "TransactionHandler" screen.
     * 
     */
    public void showDisplay()
    {
        // Fill all content pane
        getContentPane().setLayout(new BorderLayout());
        // Top section
        JPanel top = null;
        // A positive iteration count adds the start-iterations checkbox row. The rows are
        // required-text, queue manager, request queue, response queue, channel, host, port,
        // response path, request path, response delay and buttons, which makes 11. The checkbox
        // row brings the count to 12, so the grid size must match.
        boolean includeStartIterationsFlag = getNumberOfIterations().intValue() > 0;
        if (includeStartIterationsFlag)
        {
            top = new JPanel(new GridLayout(12, 1));
        }
        else
        {
            top = new JPanel(new GridLayout(11, 1));
        }
        JPanel rowRequired = getRequiredFieldsTextJPanel();
        JPanel rowQmgr = getGUIComponent(qMgrLabel, qMgrField);
        JPanel rowReqQ = getGUIComponent(getRequestQLabel(), getRequestQField());
        JPanel rowResQ = getGUIComponent(getResponseQLabel(), getResponseQField());
        JPanel rowChan = getGUIComponent(channelLabel, channelField);
        JPanel rowHost = getGUIComponent(hostNameLabel, hostNameField);
        JPanel rowPort = getGUIComponent(portLabel, portField);
        JPanel rowResPath = getGUIComponent(getResponseFilePathLabel(), getResponseFilePathField());
        JPanel rowReqPath = getGUIComponent(getRequestFilePathLabel(), getRequestFilePathField());
        JPanel rowResDelay =
          getGUIComponent(getResponseDelayTimeLabel(), getResponseDelayTimeField());
        JPanel rowStartIterations = null;
        if (includeStartIterationsFlag)
        {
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
        // The single-column GridLayout fills rows in the order they are added, so this sequence
        // sets the on-screen order. The checkbox row must go in just before the buttons.
        top.add(rowRequired);
        top.add(rowQmgr);
        top.add(rowReqQ);
        top.add(rowResQ);
        top.add(rowChan);
        top.add(rowHost);
        top.add(rowPort);
        top.add(rowResPath);
        top.add(rowReqPath);
        top.add(rowResDelay);
        if (includeStartIterationsFlag)
        {
            top.add(rowStartIterations);
        }
        top.add(rowButtons);
        // Center section
        TitledBorder border = BorderFactory.createTitledBorder(getMsgLogLabel().getText());
        border.setTitleJustification(TitledBorder.CENTER);
        // The message log area scrolls with both scrollbars always shown. The pane's titled border
        // reuses the log label's text.
        setScrollPane(new JScrollPane(getMsgLogArea(),
          JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
          JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));
        getScrollPane().setBorder(border);
        setAccessibleRelationship(getMsgLogLabel(), getScrollPane());
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(getScrollPane(), BorderLayout.CENTER);
        // Bottom section
        JPanel closeJPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        closeJPanel.add(getCloseButton());
        bottom.add(closeJPanel, BorderLayout.SOUTH);
        // Add top and center section to cover complete window
        JPanel fullScreen = new JPanel(new BorderLayout());
        fullScreen.add(top, BorderLayout.NORTH);
        fullScreen.add(bottom, BorderLayout.CENTER);
        getContentPane().add(fullScreen);
        // Create Window Listener for window close
        this.addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent e)
            {
                qMgrField.requestFocus();
            }

            public void windowClosing(WindowEvent e)
            {
                System.exit(0); // Exit the program 'normally' - i.e. with a
                                // zero error code.
            }
        });
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The window is shown at position (10, 10) with a fixed size of 500 by 690 pixels.
        setBounds(10, 10, 500, 690);
        setVisible(true);
        // Runs after setVisible, so the connection fields, and whatever the superclass restart
        // controls, start out enabled.
        restart();
        addActionListener(this);
    }

    /**
     * Overrided method for disabling gui components
     */
    protected void disableComponents()
    {
        // Calls the superclass first so the inherited components are disabled too, then locks the
        // four connection fields.
        super.disableComponents();
        qMgrField.setEnabled(false);
        channelField.setEnabled(false);
        hostNameField.setEnabled(false);
        portField.setEnabled(false);
    }

    /**
     * Overrided method for enabling gui components
     */
    public void restart()
    {
        // Mirrors disableComponents: the superclass re-enables its components, then the four
        // connection fields are enabled.
        super.restart();
        qMgrField.setEnabled(true);
        channelField.setEnabled(true);
        hostNameField.setEnabled(true);
        portField.setEnabled(true);
    }

    /**
     * @return DisplayBean Returns the DisplayBean object created based on the data entered into the
     *         UI screen.
     */
    protected DisplayBean createDisplayBean()
    {
        // Every value comes through the getters, so the connection fields are stored trimmed. The
        // port stays a string, and no validation is done here.
        MQDisplayBean displayBean = new MQDisplayBean();
        displayBean.setChannel(getChannel());
        displayBean.setHostName(getHostName());
        displayBean.setPort(getPort());
        displayBean.setQueueManagerName(getQMgrName());
        displayBean.setRequestFilePath(getRequestFilePath());
        displayBean.setRequestQueueName(getRequestQ());
        displayBean.setResponseDelayTime(getResponseDelayTime());
        displayBean.setResponseFilePath(getResponseFilePath());
        displayBean.setResponseQueueName(getResponseQ());
        displayBean.setStartIterationsOnFirstMessage(getStartIterationsOnMessage());
        displayBean.setNumberOfIterations(getNumberOfIterations());
        return displayBean;
    }

    /**
     * These accessors expose the connection components to subclasses without exposing the fields
     * themselves.
     */
    protected JTextField getChannelField()
    {
        return channelField;
    }

    protected JLabel getChannelLabel()
    {
        return channelLabel;
    }

    protected JTextField getHostNameField()
    {
        return hostNameField;
    }

    protected JLabel getHostNameLabel()
    {
        return hostNameLabel;
    }

    protected JTextField getPortField()
    {
        return portField;
    }

    protected JLabel getPortLabel()
    {
        return portLabel;
    }

    protected JTextField getQMgrField()
    {
        return qMgrField;
    }

    protected JLabel getQMgrLabel()
    {
        return qMgrLabel;
    }

    protected void setQMgrName(String name)
    {
        // The setters store text as given, while the matching getters trim it. For example,
        // setQMgrName(" QM1 ") followed by getQMgrName() returns "QM1".
        qMgrField.setText(name);
    }

    public String getQMgrName()
    {
        return qMgrField.getText().trim();
    }

    protected void setChannel(String name)
    {
        channelField.setText(name);
    }

    public String getChannel()
    {
        return channelField.getText().trim();
    }

    protected void setHostName(String name)
    {
        hostNameField.setText(name);
    }

    public String getHostName()
    {
        return hostNameField.getText().trim();
    }

    protected void setPort(String name)
    {
        portField.setText(name);
    }

    public String getPort()
    {
        // Trimming means a port typed as "1414 " reaches the bean as "1414". A blank field yields
        // an empty string.
        return portField.getText().trim();
    }
}
