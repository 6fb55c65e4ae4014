package app.util;

import ge.d_2;

/**
 * Each get() builds a new DeviceUtils and fills its store from the provider.
 */
public final class DependencyFactory implements d_2<DeviceUtils> {
  private final d_2<LogoutManager> provider;

  public DependencyFactory(d_2<LogoutManager> injectable) {
    this.provider = injectable;
  }

  public static DependencyFactory of(d_2<LogoutManager> injectable) {
    return new DependencyFactory(injectable);
  }

  /**
   * Returns an instance with no store set.
   */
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
