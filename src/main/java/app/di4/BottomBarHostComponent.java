/*
 * Declares one injection point for the bottom-bar host activity; DaggerAppComponent makes one
 * implementation per module it is given.
 */
package app.di4;

import com.selridex.main.controller.BaseBottomBarHostActivity;

/**
 * Subcomponent of the BaseBottomBarHostActivity screen, made from its module by AppComponent.
 */
public interface BottomBarHostComponent {
    void inject(BaseBottomBarHostActivity target);
}
