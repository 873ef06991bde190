package app.evletra;

import com.selridex.app.model.braroza.Garvoria;

/**
 * Gets a callback when a garvoria is picked and another when it is cleared.
 */
public interface GarvoriaListener {

    void onGarvoriaChanged(Garvoria garvoria);

    void onGarvoriaCleared();
}
