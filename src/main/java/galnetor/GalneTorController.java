package galnetor;

import app.galnetor.navigation.GalneTorNavigator;

/**
 * The host of the journey summary screen; it is also the screen's navigator, which closes it.
 */
public interface GalneTorController extends GalneTorNavigator {
}
