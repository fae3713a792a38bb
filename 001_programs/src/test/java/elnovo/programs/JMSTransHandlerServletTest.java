/*
 * Drives the whole web front end end to end, as a browser would. The test starts an in-JVM
 * ActiveMQ broker on a free port and points JNDI at it through a system property. It then serves
 * src/main/webapp from Jetty with JSP support and walks one cookie-bound session through main
 * page, validation error, confirmation, Back, Continue, the auto-refreshing run pages and Restart.
 * Between those steps it uses its own JMS session to put a request on REQ and read the reply from
 * RESP, so the servlet's engine must answer through the broker the test controls.
 */
package elnovo.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.Collections;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

/**
 * The web front end's job: the servlet and its pages in Jetty, as a browser goes through them,
 * answering requests through the default JNDI environment.
 */
public class JMSTransHandlerServletTest {

    /**
     * The cookie manager keeps the servlet's session cookie, so every get and post continues the
     * same run; without it each request would start again at an empty main page.
     */
    private HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    private String address;

    /**
     * Fetches the servlet page with no parameters, which is how the run pages are re-read while
     * the engine works.
     */
    private String get() throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(address + "jmsTransHandler")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Submits the already encoded form string as a urlencoded body and returns the rendered page.
     */
    private String post(String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(address + "jmsTransHandler"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Queue names and folder paths hold slashes and other reserved characters, so they must be
     * encoded before going into the form body.
     */
    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    @Test
    public void aWholeRunFromTheMainPageToRestart() throws Exception {
        BrokerService broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // Port 0 lets the OS choose a free port, so the real address must be read back from the
        // connector after start.
        broker.addConnector("tcp://localhost:0");
        broker.start();
        String brokerUrl = broker.getTransportConnectors().get(0).getConnectUri().toString();
        // The web module's jndi.properties names the broker of the README; system properties come first.
        System.setProperty("java.naming.provider.url", brokerUrl);

        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        server.addConnector(connector);
        WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
        // The web app takes its classes from the test classpath first, so it sees the same JMS and
        // broker classes as the test.
        webApp.setParentLoaderPriority(true);
        // The Jasper initializer and the instance manager are what let Jetty compile and run the
        // JSP pages; without them the pages would not render.
        webApp.setAttribute("org.eclipse.jetty.containerInitializers",
                Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        webApp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        webApp.addBean(new ServletContainerInitializersStarter(webApp), true);
        server.setHandler(webApp);
        server.start();
        // The connector was given no port, so the one Jetty bound is only known after
        // server.start().
        address = "http://localhost:" + connector.getLocalPort() + "/";
        Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The response folder holds one file, so every reply carries "the response"; the
            // request folder starts empty so the saved request can be found as its only file.
            File responses = Files.createTempDirectory("resp").toFile();
            Files.write(new File(responses, "1.txt").toPath(), "the response".getBytes("UTF-8"));
            File requests = Files.createTempDirectory("req").toFile();
            // The form ends with an empty iteration count, so appending "1" turns an invalid form
            // into a valid one without rebuilding it.
            String values = "label.request.queue.name=" + encode("dynamicQueues/REQ")
                    + "&label.request.conn.factory=QueueConnectionFactory"
                    + "&label.response.queue.name=" + encode("dynamicQueues/RESP")
                    + "&label.response.conn.factory=QueueConnectionFactory"
                    + "&label.response.file.path=" + encode(responses.getPath())
                    + "&label.request.file.path=" + encode(requests.getPath())
                    + "&label.response.delay=&label.number.of.iterations=";

            String page = browser.send(HttpRequest.newBuilder(URI.create(address)).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
            assertTrue(page, page.contains("<title>IBM WMQ - JMSTransHandler - Main</title>"));
            page = post(values);
            // With the empty count the servlet stays on the main page and lists the validation
            // error.
            assertTrue(page, page.contains("<li>Validation Error: Positive integer value required for Number of Iterations field</li>"));
            page = post(values + "1");
            assertTrue(page, page.contains("<title>IBM WMQ - JMSTransHandler - Confirmation</title>"));
            // The confirmation page echoes each value followed by a hidden input that carries it
            // into the next post.
            assertTrue(page, page.contains("dynamicQueues/REQ<input type=\"hidden\""));
            page = post(values + "1&check.box.start.iterations.flag=false&label.refresh.rate=&label_confirmation=Back");
            assertTrue(page, page.contains("<title>IBM WMQ - JMSTransHandler - Main</title>"));
            // Back returns to the main page with the entered values filled in again.
            assertTrue(page, page.contains("value=\"dynamicQueues/RESP\""));

            // The request is queued before Continue, so the engine finds it on its first poll.
            TextMessage request = session.createTextMessage("the request");
            session.createProducer(session.createQueue("REQ")).send(request);
            page = post(values + "1&check.box.start.iterations.flag=false&label.refresh.rate=1&label_confirmation=Continue");
            assertTrue(page, page.contains("<title>IBM WMQ - JMSTransHandler - Start Mode</title>"));
            // A refresh rate of 1 must show up as a one-second meta refresh back to the servlet.
            assertTrue(page, page.contains("content=\"1;url=jmsTransHandler\""));
            // Re-reads the page once a second, up to 30 times, until the engine reports Complete
            // Mode; a slower run falls through to the assertions with the last page.
            for (int i = 0; i < 30 && !page.contains("Complete Mode"); i++) {
                Thread.sleep(1000);
                page = get();
            }
            // No context values were entered, so the engine must report that it used the default
            // environment, which here takes the broker URL from the system property.
            assertTrue(page, page.contains("Note: Using default values for initial context environment"));
            assertTrue(page, page.contains("Disconnected from Messaging Server.\n</pre>"));

            Message reply = session.createConsumer(session.createQueue("RESP")).receive(5000);
            // The reply must carry the request's message ID as its correlation ID.
            assertEquals(request.getJMSMessageID(), reply.getJMSCorrelationID());
            assertEquals("the response", ((TextMessage) reply).getText());
            assertEquals("the request", new String(Files.readAllBytes(requests.listFiles()[0].toPath()), "UTF-8").trim());

            // Restart sends only its own parameter, yet the main page must come back with the
            // earlier values.
            page = post("label.restart=Restart");
            assertTrue(page, page.contains("<title>IBM WMQ - JMSTransHandler - Main</title>"));
            assertTrue(page, page.contains("value=\"dynamicQueues/REQ\""));
        } finally {
            // Closes the client before stopping Jetty and then the broker, so nothing still talks
            // to a stopped broker.
            connection.close();
            server.stop();
            broker.stop();
        }
    }
}
