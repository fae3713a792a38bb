/*
 * Reads command-line flags, builds a handler with the chosen debug setting and opens the JMS
 * display with an iteration count. When the display asks for an engine, `createMQEngine` builds a
 * `JMSMQEngine` and wires it back to this handler. The handler listens to the engine for state
 * changes, status messages and log text.
 */
package elnovo.programs;

import java.text.MessageFormat;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.ui.JMSDisplay;
import elnovo.programs.util.LoggerUtil;
import elnovo.programs.util.MessageResources;

/**
 * Transaction handler for JMS: creates the UI display and the JMS engines,
 * and acts as a listener for the engines.
 */
public class JMSTransHandler extends TransHandler
{
  protected JMSTransHandler()
  {
    this(false);
  }
  
  protected JMSTransHandler(boolean debug)
  {
    super();
    setDebugFlag(debug);
    // The handler itself is given to the logger as its log listener, so log text comes back to
    // this handler.
    setLogger(new LoggerUtil(debug, this));
  }    

    
  /**
   * Creates UI Display and begins mq Display elements
   */
  public void start(Integer loopCount)
  {
    getLogger().assert_("start", LoggerUtil.LOG_METHOD_BEGIN);
    // The display is registered as a status listener and the handler as its UI listener before it
    // is shown, so events are heard from the start.
    setUserDisplay(JMSDisplay.createDisplay(loopCount));
    addStatusMessageListener(getUserDisplay());
    getUserDisplay().addUIDisplayListener(this);
    getUserDisplay().showDisplay();
    getLogger().assert_("start", LoggerUtil.LOG_METHOD_END);
  }  
  
  
  /**
   * Creates an instance of a JMSMQEngine object.
   * @return MessagingEngine
   */
  protected MessagingEngine createMQEngine(DisplayBean displayBean)
  {
    getLogger().assert_("createMQEngine", LoggerUtil.LOG_METHOD_BEGIN);
    getLogger().assert_(displayBean);
    // Passing this handler to the engine sends the engine's logger text here as well.
    JMSMQEngine engine = new JMSMQEngine(isDebugFlag(), this);
    engine.addMQEngineListener(this);
    engine.addStatusMessageListener(this);
    // `setDisplay` runs after both listeners are registered; a bad delay becomes 0 and bad
    // iterations become -1.
    engine.setDisplay(displayBean);
    getLogger().assert_("createMQEngine", LoggerUtil.LOG_METHOD_END);
    return engine;
  }
  
  public static void main(String[] args)
  {
    // Stays 0 when -iterations is absent or has no usable value after it.
    int loopCount = 0;
    int countIndex = 0;
    boolean foundDebug = false;
    final String ARGUMENT_ITERATIONS = "-iterations";
    final String ARGUMENT_DEBUG = "-debug";
    final String ARGUMENT_AUTHOR = "-author";
    try
    {
      if(args.length > 0)
      {
        boolean foundLoopCount = false;
        // for loop to find argument
        for(int i = 0; ((i < args.length) && (!foundLoopCount)); ++i)
        {
          if(args[i].equalsIgnoreCase(ARGUMENT_ITERATIONS))
          {
            foundLoopCount = true;
            countIndex = i;
          }
        }
        // for loop to find argument
        for(int i = 0; ((i < args.length) && (!foundDebug)); ++i)
        {
          if(args[i].equalsIgnoreCase(ARGUMENT_DEBUG))
          {
            foundDebug = true;
          }
        }
        // for loop to find argument
        boolean displayAuthor = false;
        for(int i = 0; ((i < args.length) && (!displayAuthor)); ++i)
        {
          if(args[i].equalsIgnoreCase(ARGUMENT_AUTHOR))
          {
            displayAuthor = true;
          }
        }
        if(displayAuthor)
        {
          MessageResources resources = new MessageResources();
          System.out.println(resources.getString("msg.instruction.application.author"));
        }
        if(foundLoopCount)
        {
          if(countIndex+1 < args.length)  // we have value following -iterations param
          {
            String loopCountValue = args[countIndex+1];
            // Case-sensitive check: "-iterations 5 -debug" gives 5, "-iterations -debug" keeps 0,
            // and "-iterations -DEBUG" reaches `parseInt` and fails.
            if(!ARGUMENT_AUTHOR.equals(loopCountValue) && !ARGUMENT_DEBUG.equals(loopCountValue))
            {
              loopCount = Integer.parseInt(loopCountValue);
            }
          }
        }
      }
      JMSTransHandler transHandler = new JMSTransHandler(foundDebug);
      transHandler.start(new Integer(loopCount));
    }
    catch(NumberFormatException e)
    {
      MessageResources resources = new MessageResources();
      // When `parseInt` fails, `countIndex+1` was already checked to be in range, so the bad value
      // can be quoted.
      if(countIndex < args.length)
      {
        Object[] argument = { args[countIndex+1] };
        String message = 
          MessageFormat.format(resources.getString("msg.instruction.enter.valid.integer"), argument);
        System.out.println(message);
      }
      else
      {
        System.out.println(resources.getString("msg.instruction.enter.integer.value"));
      }
      System.out.println(resources.getString("msg.instruction.jms.trans.handler.command"));
      System.out.println(resources.getString("msg.instruction.iteration.description"));
      // Exits with status 0 even after a usage error.
      System.exit(0);
    }
    catch(Exception e)
    {
      System.out.println(e.getMessage());
      System.exit(0);
    }
  }

}
