/*
 * Injection entry point that fills the dependencies of an ElviRiaContainerActivity.
 */
package elviria.di;

import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity;

public interface ElviRiaActivityInjector {

    void inject(ElviRiaContainerActivity elviRiaContainerActivity);

}
