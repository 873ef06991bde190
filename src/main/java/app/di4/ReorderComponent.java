/*
 * Declares two inject overloads, one per reorder activity; the compile-time type of the argument
 * chooses which one is called.
 */
package app.di4;

import com.selridex.reorder.controller.ReorderSavedPlacesActivity;
import com.selridex.reorder.controller.ReorderSavedStopsActivity;

/**
 * Subcomponent of the reorder screens, made from their module by AppComponent.
 */
public interface ReorderComponent {
    void inject(ReorderSavedPlacesActivity target);

    void inject(ReorderSavedStopsActivity target);
}
