/*
 * Each static method takes the target view model and one dependency and assigns it straight to a
 * field. Nothing is checked, so passing null simply stores null.
 */
package app.injection.fragments;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

import injection.wiring.VtRepository;

import vehicles.live.VehicleSocketRepository;

/**
 * Sets the injected fields of {@link LiveStreamViewModel}.
 */
public abstract class FragmentInjector implements MembersInjector {
  /**
   * The value named settings is the coroutine dispatcher and is stored in ioDispatcher.
   */
  public static void injectSettings(LiveStreamViewModel instance, CoroutineDispatcher settings) {
    instance.ioDispatcher = settings;
  }

  public static void injectDataSource(LiveStreamViewModel instance, VehicleSocketRepository dataSource) {
    instance.vehiclesRepository = dataSource;
  }

  public static void injectRouter(LiveStreamViewModel instance, VtRepository router) {
    instance.vtRepository = router;
  }
}
