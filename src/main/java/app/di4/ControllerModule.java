/*
 * Holds one SearchBaseFragment and exposes it, its activity and two interface bindings to the
 * controller-scoped factories. ActivityContextFactory, ControllerProviderFactory,
 * NotificationServiceFactory and PririRioViewFactory each call one of these protected methods.
 */
package app.di4;

import android.content.Context;

import app.priririo.PririRioView;
import app.priririo.PririRioViewImpl;
import app.notifications.NotificationService;
import app.notifications.NotificationServiceImpl;
import com.selridex.app.controller.SearchActions;
import com.selridex.app.controller.SearchBaseFragment;

public class ControllerModule {

    private SearchBaseFragment controller;

    public ControllerModule(SearchBaseFragment controller) {
        this.controller = controller;
    }

    /**
     * Fragment.getActivity is null while the fragment is detached, which makes
     * ActivityContextFactory throw.
     */
    protected Context getContext(){ return controller.getActivity(); }

    protected SearchActions getController(){ return controller; }

    protected PririRioView adaptPririRioView(PririRioViewImpl pririRioViewImpl){
        return pririRioViewImpl;
    }

    protected NotificationService adaptNotificationService(NotificationServiceImpl notificationServiceImpl) {
        return notificationServiceImpl;
    }

}
