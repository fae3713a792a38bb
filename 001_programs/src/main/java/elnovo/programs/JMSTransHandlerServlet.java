package elnovo.programs;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import elnovo.programs.ui.WebDisplayKeys;
import elnovo.programs.util.LogTextListener;

public class JMSTransHandlerServlet extends HttpServlet implements LogTextListener {
    /**
     * Process Get request and forward to doPost
     *
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     * @throws ServletException
     * @throws IOException
     */
    @Override
    public void doGet( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException {
        doPost(req, res);
    }

    /**
     * Processes post
     *
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     * @throws ServletException
     * @throws IOException
     */
    @Override
    public void doPost( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException {
        try {
            HttpSession session = req.getSession(false);
            if ( session == null ) {
                session = req.getSession(true);
                startUp(req, res);
            } else {
                //   session exist get to see if user bean exist
                String displayHandler = null;
                WebTransHandler transHandler = (WebTransHandler)session
                    .getAttribute(WebDisplayKeys.ATTRIBUTE_TRANS_HANDLER);
                if ( transHandler != null ) {
                    // get next page
                    displayHandler = transHandler.getState(req);
                    // push any log text collected by the transaction handler to the container log
                    logText(transHandler.getTextForLog());
                    if ( WebDisplayKeys.PAGE_COMPLETE_MODE.equals(displayHandler) ) {
                        // cleanup trans handler since process complete
                        session.removeAttribute(WebDisplayKeys.ATTRIBUTE_TRANS_HANDLER);
                        transHandler = null;
                    }
                    forwardRequest(req, res, displayHandler);

                } else {
                    startUp(req, res);
                }
            } // has session

        } catch (Exception e) {
            // send user to error page
            req.setAttribute(WebDisplayKeys.ATTRIBUTE_EXCEPTION, e);
            forwardRequest(req, res, WebDisplayKeys.PAGE_ERROR);
        }
    } // doPost

    /**
     * Forward request to the given page
     *
     * @param req
     * @param res
     * @param displayHandler
     */
    protected void forwardRequest( HttpServletRequest req, HttpServletResponse res, String displayHandler ) throws ServletException, IOException {
        RequestDispatcher requestDispatcher = req.getRequestDispatcher(displayHandler);
        requestDispatcher.forward(req, res);
    }

    /**
     * Create a new transHandler since user is just starting
     *
     * @param req
     * @param res
     * @throws ServletException
     * @throws IOException
     */
    protected void startUp( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException {
        // create a new trans handler - look for config parameter debug flag
        String debug = getInitParameter(WebDisplayKeys.PARAMETER_INIT_DEBUG);
        boolean debugFlag = determineDebugState(debug);

        WebTransHandler transHandler = new WebTransHandler(debugFlag);
        transHandler.start(req);
        String displayHandler = transHandler.getState(req);
        // when processing starts keep the trans handler in the session
        if ( WebDisplayKeys.PAGE_START_MODE.equals(displayHandler) ) {
            HttpSession session = req.getSession();
            session.setAttribute(WebDisplayKeys.ATTRIBUTE_TRANS_HANDLER, transHandler);
            logText(transHandler.getTextForLog());
        }
        // forward to next page
        forwardRequest(req, res, displayHandler);
    }

    /**
     * Interface method to push log text to the servlet context log.
     * Blank or null text is ignored.
     *
     * @param text String
     */
    public void logText( String text ) {
        if ( text != null && !"".equals(text.trim()) ) {
            getServletContext().log(text);
        }
    }

    /**
     * Determine whether debug is configured - default is false.
     * If the parameter is defined the Boolean value of it is returned or the default if the parameter is not configured
     *
     * @param debugFlag String
     * @return boolean
     */
    protected boolean determineDebugState( String debugFlag ) {
        boolean debug = false;
        if ( debugFlag != null ) {
            debug = Boolean.valueOf(debugFlag).booleanValue();
            logText((new StringBuffer())
                .append("Debug flag is ")
                .append(debug)
                .append("\n").toString()
            );
        }
        return debug;
    }
}
