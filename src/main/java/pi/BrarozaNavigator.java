/*
 * The picker's exits: close, or go on with the chosen Garvoria.
 */
package pi;

import com.selridex.app.model.braroza.Garvoria;

/**
 * Where the railcard picker goes: back without a choice, or on with the railcard picked.
 */
public interface BrarozaNavigator {
    void onCloseClicked();

    void onGarvoriaSelected(Garvoria garvoria);
}
