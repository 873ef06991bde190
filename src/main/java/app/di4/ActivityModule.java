/*
 * Supplies the activity-scoped objects for a search screen from one BaseSearchActivity instance.
 * The activity is kept in a single field and handed out as an Activity, a Context and a
 * SearchView2. Three methods return their argument typed as an interface, so callers depend on the
 * interface and not on the implementation. ActivityProvidesFactory reads the Activity through
 * getStateHolder.
 */
package app.di4;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.selridex.app.controller.BaseSearchActivity;
import com.selridex.app.controller.SearchView2;
import permissions.PermissionManager;
import permissions.PermissionManagerImpl;
import selection.Selector;
import selection.SelectorImpl;
import search.presenters.LocationSearchPresenter;
import search.presenters.LocationSearchView;

public class ActivityModule {
    /**
     * Set once in the constructor and read by every accessor below, so all of them return this
     * same instance.
     */
    protected BaseSearchActivity controller;

    public ActivityModule(BaseSearchActivity baseActivity) {
        this.controller = baseActivity;
    }

    protected Activity getStateHolder() {
        return controller;
    }

    protected Context context() {
        return controller;
    }

    protected SearchView2 controllerActivity() {
        return controller;
    }

    /**
     * Returns the given implementation unchanged, typed as PermissionManager; bindSelector and
     * bindPresenter do the same for their types.
     */
    protected PermissionManager bindLocationTarget(PermissionManagerImpl permissionManagerImpl) {
        return permissionManagerImpl;
    }

    protected Selector bindSelector(SelectorImpl selectorImpl) {
        return selectorImpl;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Builds a new LinearLayoutManager on every call, with the activity as its context.
        return new LinearLayoutManager(controller);
    }

    protected LocationSearchView bindPresenter(LocationSearchPresenter locationSearchPresenter) {
        return locationSearchPresenter;
    }
}
