/*
 * Checks the web bean's input rules with the test itself registered as status listener. The bean
 * reports failed iteration counts and refresh-rate fallbacks through onMessage, which collects
 * them in order, while validation-error callbacks are ignored.
 */
package elnovo.programs.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import elnovo.programs.util.StatusMessageListener;

/**
 * The web bean's own rules: a positive iteration count, and a refresh rate that falls back to 5.
 */
public class WebDisplayBeanTest implements StatusMessageListener {

    /**
     * Holds every text the bean passes to onMessage; the assertions read its size and its last
     * entry.
     */
    private List messages = new ArrayList();

    public void onMessage(String message) {
        messages.add(message);
    }

    /**
     * Validation-error callbacks are deliberately not recorded, so the counts below see onMessage
     * alone.
     */
    public void onValidateErrorMessage(String message) {
    }

    private WebDisplayBean bean() {
        WebDisplayBean bean = new WebDisplayBean();
        bean.addStatusMessageListener(this);
        return bean;
    }

    @Test
    public void theIterationCountMustBeAPositiveWholeNumber() {
        WebDisplayBean bean = bean();
        bean.setNumberOfIterationsString("0");
        assertFalse(bean.checkIterationValue());
        bean.setNumberOfIterationsString("abc");
        assertFalse(bean.checkIterationValue());
        // Each of the two failed checks must add exactly one message.
        assertEquals(2, messages.size());
        assertEquals("Validation Error: Positive integer value required for Number of Iterations field", messages.get(0));
        bean.setNumberOfIterationsString("3");
        assertTrue(bean.checkIterationValue());
        assertEquals(Integer.valueOf(3), bean.getNumberOfIterations());
    }

    @Test
    public void aRefreshRateThatIsNoWholeNumberFromZeroBecomesFive() {
        WebDisplayBean bean = bean();
        // Pairs of input and expected rate: empty, negative and non-numeric text all fall back to
        // "5", and "2" is kept.
        String[][] rates = { { "", "5" }, { "-2", "5" }, { "x", "5" }, { "2", "2" } };
        for (int i = 0; i < rates.length; i++) {
            bean.setRefreshRate(rates[i][0]);
            bean.validateRefreshRate();
            assertEquals(rates[i][1], bean.getRefreshRate());
        }
        // Only the accepted rate of 2 produces this closing message.
        assertEquals("Refresh Rate set to 2.", messages.get(messages.size() - 1));
    }
}
