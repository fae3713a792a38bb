/*
 * Checks which page WebDisplay.showDisplay picks for each user step, without a servlet container.
 * Each call to show builds a fresh WebDisplay and a proxy request, but all requests share one
 * map-backed session, so the display bean stored in it carries state from step to step, as a
 * browser session would. The test registers itself as UIDisplayListener and records the bean
 * handed to userStart, so it can see whether a step started a run.
 */
package elnovo.programs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

import elnovo.programs.data.DisplayBean;
import elnovo.programs.data.WebDisplayBean;

/**
 * Which page WebDisplay.showDisplay chooses for each step a user takes, and what it starts.
 */
public class WebDisplayTest implements UIDisplayListener {

    /**
     * Stands in for the contents of the single HTTP session; clearing it acts like a new browser
     * session.
     */
    private Map session = new HashMap();

    /**
     * Stays null until a step calls userStart, so a test can check that no run began.
     */
    private DisplayBean started;

    public void userStart(DisplayBean displayBean) {
        started = displayBean;
    }

    public void userStop() {
    }

    public void userClose() {
    }

    /** A request holding these parameters, in the one session of this test. */
    private HttpServletRequest request(Map parameters) {
        // The session proxy serves getAttribute and setAttribute from the shared map; every other
        // method returns null.
        HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpSession.class }, (proxy, method, args) -> method.getName().equals("getAttribute")
                        ? session.get(args[0]) : method.getName().equals("setAttribute") ? session.put(args[0], args[1]) : null);
        // Request attributes live only as long as this one request, unlike the session map.
        Map attributes = new HashMap();
        return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getParameter": return parameters.get(args[0]);
                    case "getSession": return httpSession;
                    case "getAttribute": return attributes.get(args[0]);
                    case "setAttribute": return attributes.put(args[0], args[1]);
                    default: return null;
                    }
                });
    }

    /** Shows the page for these parameters on a new display, as the servlet does for each request. */
    private WebDisplay show(Map parameters) {
        // A new display each time mirrors one request per servlet call, so anything that must
        // persist has to go through the session.
        WebDisplay display = new WebDisplay();
        display.addUIDisplayListener(this);
        display.showDisplay(request(parameters));
        return display;
    }

    private Map values(String iterations) {
        Map values = new HashMap();
        values.put("label.request.queue.name", "dynamicQueues/REQ");
        values.put("label.request.conn.factory", "QueueConnectionFactory");
        values.put("label.response.queue.name", "dynamicQueues/RESP");
        values.put("label.response.conn.factory", "QueueConnectionFactory");
        // A folder that holds files.
        values.put("label.response.file.path", new File("src/main/webapp").getAbsolutePath());
        values.put("label.number.of.iterations", iterations);
        return values;
    }

    @Test
    public void theFirstLoadShowsAnEmptyMainPage() {
        WebDisplay display = show(new HashMap());
        // A first load with no parameters must show the main page and store a bean marked as
        // initial load with empty fields.
        assertEquals(WebDisplayKeys.PAGE_MAIN, display.getNextPage(null));
        WebDisplayBean bean = (WebDisplayBean) session.get(WebDisplayKeys.ATTRIBUTE_DISPLAY_BEAN);
        assertTrue(bean.isInitialLoad());
        assertEquals("", bean.getRequestQueueName());
    }

    @Test
    public void invalidInputStaysOnTheMainPageWithItsErrors() throws Exception {
        // An empty iteration count fails validation, so the display stays on the main page.
        WebDisplay display = show(values(""));
        assertEquals(WebDisplayKeys.PAGE_MAIN, display.getNextPage(null));
        // updateRequestAttributes copies the display's error list onto a request, under
        // label.errors.list, for the page to render.
        HttpServletRequest request = request(new HashMap());
        display.updateRequestAttributes(request);
        assertEquals("Validation Error: Positive integer value required for Number of Iterations field",
                ((List) request.getAttribute("label.errors.list")).get(0));
    }

    @Test
    public void validInputGoesToConfirmationAndBackToMain() throws Exception {
        assertEquals(WebDisplayKeys.PAGE_CONFIRMATION, show(values("2")).getNextPage(null));
        Map back = values("2");
        back.put("label_confirmation", "Back");
        assertEquals(WebDisplayKeys.PAGE_MAIN, show(back).getNextPage(null));
        // Neither Confirmation nor Back may start a run.
        assertNull(started);
    }

    @Test
    public void continueStartsTheRunAndRestartKeepsTheValues() throws Exception {
        // The first post stores the bean in the session; the Continue post then reuses it.
        show(values("2"));
        Map confirmed = values("2");
        confirmed.put("label_confirmation", "Continue");
        // An empty refresh rate is accepted and becomes the default of 5.
        confirmed.put("label.refresh.rate", "");
        assertEquals(WebDisplayKeys.PAGE_START_MODE, show(confirmed).getNextPage(null));
        WebDisplayBean bean = (WebDisplayBean) session.get(WebDisplayKeys.ATTRIBUTE_DISPLAY_BEAN);
        assertSame(bean, started);
        assertEquals("5", bean.getRefreshRate());

        Map restart = new HashMap();
        restart.put("label.restart", "Restart");
        assertEquals(WebDisplayKeys.PAGE_MAIN, show(restart).getNextPage(null));
        // Restart keeps the same session bean and its values and only marks it as an initial load
        // again.
        assertSame(bean, session.get(WebDisplayKeys.ATTRIBUTE_DISPLAY_BEAN));
        assertTrue(bean.isInitialLoad());
        assertEquals("dynamicQueues/REQ", bean.getRequestQueueName());
    }

    @Test
    public void restartOrBackInANewSessionShowsTheMainPage() throws Exception {
        Map restart = new HashMap();
        restart.put("label.restart", "Restart");
        // Restart with nothing in the session still gives the main page rather than failing.
        assertEquals(WebDisplayKeys.PAGE_MAIN, show(restart).getNextPage(null));

        session.clear();
        Map back = values("2");
        back.put("label_confirmation", "Back");
        // Back in a new session builds a bean from the posted values.
        assertEquals(WebDisplayKeys.PAGE_MAIN, show(back).getNextPage(null));
        assertEquals("dynamicQueues/REQ",
                ((WebDisplayBean) session.get(WebDisplayKeys.ATTRIBUTE_DISPLAY_BEAN)).getRequestQueueName());
    }
}
