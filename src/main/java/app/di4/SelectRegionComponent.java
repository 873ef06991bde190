/*
 * Declares the single entry point that fills a SelectRegionActivity's injected fields.
 */
package app.di4;

import com.selridex.regions.controller.SelectRegionActivity;

/**
 * Subcomponent of the SelectRegionActivity screen, made from its module by AppComponent.
 */
public interface SelectRegionComponent {
    void inject(SelectRegionActivity target);
}
