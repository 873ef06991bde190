package app.navigation3;

import permissions.PermissionManager;

import dagger.MembersInjector;

/**
 * Injects the PermissionManager into the package-private field.
 */
public final class SearchInjector implements MembersInjector<BaseLocationSearchScreen> {
    public static void setSearchClient(BaseLocationSearchScreen screen, PermissionManager permissionManager) {
        screen.locationCallbacks = permissionManager;
    }
}
