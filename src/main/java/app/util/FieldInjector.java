package app.util;

import fe.b_2;

public abstract class FieldInjector implements b_2<DeviceUtils> {
  public static void injectValue(DeviceUtils deviceUtils, LogoutManager logoutManager) {
    // Writes the field directly and overwrites any earlier store.
    deviceUtils.store = logoutManager;
  }
}
