/*
 * Sets a DeviceUtils instance's store field to the given LogoutManager; DependencyFactory calls
 * it.
 */
package app.util;

import dagger.MembersInjector;

public abstract class FieldInjector implements MembersInjector<DeviceUtils> {
  public static void injectValue(DeviceUtils deviceUtils, LogoutManager logoutManager) {
    deviceUtils.store = logoutManager;
  }
}
