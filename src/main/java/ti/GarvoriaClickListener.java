/*
 * Hands the tapped Garvoria itself, not its position, to the listener.
 */
package ti;

import com.selridex.app.model.braroza.Garvoria;

/**
 * Hears a tap on one railcard row.
 */
public interface GarvoriaClickListener {
    void onGarvoriaClicked(Garvoria garvoria);
}
