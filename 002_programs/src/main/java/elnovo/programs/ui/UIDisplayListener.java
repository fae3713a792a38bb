/*
 * Callbacks a display uses to report user start and stop actions.
 */
package elnovo.programs.ui;

import elnovo.programs.data.DisplayBean;

public interface UIDisplayListener {
    
    /**
     * UIDisplay calls this only after the bean's fields validate.
     */
    public void userStart(DisplayBean displayBean);

    public void userStop();

    public void userClose();

}
