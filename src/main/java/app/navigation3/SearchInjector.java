/*
 * Injects a permission manager into a location search screen field that hasLocationPermission
 * reads.
 */
package app.navigation3;

import permissions.PermissionManager;


public final class SearchInjector {
    public static void setSearchClient(BaseLocationSearchScreen screen, PermissionManager permissionManager) {
        screen.locationCallbacks = permissionManager;
    }
}
