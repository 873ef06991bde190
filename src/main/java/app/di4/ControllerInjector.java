/*
 * Declares one method, injectController, that receives a SearchBaseFragment.
 */
package app.di4;

import com.selridex.app.controller.SearchBaseFragment;

public interface ControllerInjector {
    public void injectController(SearchBaseFragment fragment);
}
