/*
 * Call init with the root view before showTicket, then any of the three state methods, and destroy
 * when done.
 */
package app.busticketpresenter;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.model.Addon;

/**
 * Shows one bus ticket and whether it can be used now.
 */
public interface GalreVanPresenter {

    void init(View root, Bundle savedInstanceState);

    void showTicket(Addon ticket);

    void showReadyToUse();

    void showNotYetReadyToUse();

    void showExpired();

    void destroy();
}
