package app.obteza;

import app.styles.BaseFragmentView;

/**
 * Adds key handling to the base fragment contract bound to GarvoriaTypesView.
 */
public interface GarvoriaTypesContract extends BaseFragmentView<GarvoriaTypesView> {
    void loadGarvoriaTypes(String key);
}
