/*
 * Declares member injection into a VellaTiaActivity as its only operation.
 */
package app.di.vellatia;

import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity;

public interface VellaTiaComponent {
    void inject(VellaTiaActivity activity);
}
