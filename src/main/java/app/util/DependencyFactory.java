/*
 * Provider that builds a new DeviceUtils on each get() and fills its store field from the
 * LogoutManager provider, asking that provider for a value every time.
 */
package app.util;

import javax.inject.Provider;

public final class DependencyFactory implements Provider<DeviceUtils> {
  private final Provider<LogoutManager> provider;

  public DependencyFactory(Provider<LogoutManager> injectable) {
    this.provider = injectable;
  }

  public static DependencyFactory of(Provider<LogoutManager> injectable) {
    return new DependencyFactory(injectable);
  }

  public static DeviceUtils createTarget() {
    return new DeviceUtils();
  }

  @Override
  public DeviceUtils get() {
    DeviceUtils createTarget = createTarget();
    FieldInjector.injectValue(createTarget, this.provider.get());
    return createTarget;
  }
}
