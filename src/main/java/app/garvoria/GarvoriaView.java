/*
 * Receives list loads, single-entry changes with a cancel flag, and clears.
 */
package app.garvoria;

import java.util.ArrayList;

public interface GarvoriaView {
    void onBrarozaLoaded(ArrayList<GarvoriaEntity> braroza);
    void onGarvoriaChanged(GarvoriaEntity garvoria, boolean isCancel);
    void onBrarozaCleared();
}
