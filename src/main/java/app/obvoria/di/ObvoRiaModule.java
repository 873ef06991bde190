/*
 * Provides five dependencies from one module: provideFirst, provideSecond and provideFourth return
 * their argument unchanged, typed as its interface, while provideThird and provideContext both
 * return the CollectActivity given to the constructor.
 */
package app.obvoria.di;

import android.content.Context;

import app.analytics.tod.ObvoRiaSync;
import app.analytics.tod.TodStationTrackerImpl;
import app.nav.toolbar.ToolbarPresenter;
import app.nav.toolbar.ToolbarView;
import app.navigation.NavigationCallbacks;
import obvoria.ObvoRiaView;
import obvoria.ObvoRiaViewImpl;
import com.selridex.main.tabs.tickets.rail.screens.collectatstation.controller.CollectActivity;

public class ObvoRiaModule {

    /**
     * Set only by the constructor; a null here makes both ProvideThirdFactory and
     * ProvideContextFactory fail their null check.
     */
    CollectActivity activity;

    public ObvoRiaModule(CollectActivity activity) {
        this.activity = activity;
    }

    ObvoRiaView provideFirst(ObvoRiaViewImpl view) {
        return view;
    }

    ObvoRiaSync provideSecond(TodStationTrackerImpl todStationTracker) {
        return todStationTracker;
    }

    NavigationCallbacks provideThird() {
        return activity;
    }

    ToolbarView provideFourth(ToolbarPresenter toolbarPresenter) {
        return toolbarPresenter;
    }

    Context provideContext() {
        return activity;
    }
}
