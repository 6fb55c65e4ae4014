/*
 * Dagger members-injection helper: its one static setter stores a PermissionsSyncManager in a
 * NavigationPermissionsManager's permissionsRepository field.
 */
package accesscontrol;

import app.accesscontrol.PermissionsSyncManager;

import dagger.MembersInjector;

public abstract class FilterConfigurator implements MembersInjector {

    public static void injectPermissionsSyncManager(NavigationPermissionsManager instance, PermissionsSyncManager permissionsSyncManager) {
        instance.permissionsRepository = permissionsSyncManager;
    }
}
