package app.injection.fragments;

import af.F_2;

import fe.b_2;

import injection.wiring.VtRepository;

import vehicles.live.VehicleSocketRepository;

/**
 * Sets the injected fields of {@link LiveStreamViewModel}.
 */
public abstract class FragmentInjector implements b_2 {
  /**
   * LiveStreamViewModel resolves in this package without an import. Its fields are written
   * directly, so they must stay visible here.
   */
  public static void injectSettings(LiveStreamViewModel instance, F_2 settings) {
    instance.ioDispatcher = settings;
  }

  public static void injectDataSource(LiveStreamViewModel instance, VehicleSocketRepository dataSource) {
    instance.vehiclesRepository = dataSource;
  }

  public static void injectRouter(LiveStreamViewModel instance, VtRepository router) {
    instance.vtRepository = router;
  }
}
