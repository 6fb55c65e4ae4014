/*
 * Stands in for a native crash component that may arrive later. Until the deferred provider
 * delivers it, queries answer as if nothing exists: empty files, not available, no session. Once
 * whenAvailable fires, the component is stored in an atomic reference and later queries delegate
 * to it. openSession is always routed through the provider instead.
 */
package nativecrash;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import report.CrashReport;
import report.SessionData;

import deferred.Deferred;

public final class DeferredNativeComponent implements NativeCrashComponent {
  private static final NativeFiles EMPTY_NATIVE_FILES = new NoOpNativeFiles();

  /**
   * The atomic reference publishes the value set in the provider callback to whichever thread
   * later queries it.
   */
  private final AtomicReference<NativeCrashComponent> nativeComponent;
  private final Deferred nativeProvider;

  public DeferredNativeComponent(Deferred nativeProvider) {
    this.nativeComponent = new AtomicReference<>(null);
    this.nativeProvider = nativeProvider;
    nativeProvider.whenAvailable(
        deferred -> {
          Logger.getLogger().debug("Crashlytics native component now available.");
          nativeComponent.set((NativeCrashComponent) deferred.get());
        });
  }

  @Override
  public NativeFiles getFiles(String sessionId) {
    final NativeCrashComponent nativeComponent = this.nativeComponent.get();
    // Reading the reference once into a local keeps the null check and the call on the same
    // instance.
    return nativeComponent == null ? EMPTY_NATIVE_FILES : nativeComponent.getFiles(sessionId);
  }

  @Override
  public boolean isAvailable() {
    final NativeCrashComponent nativeComponent = this.nativeComponent.get();
    return nativeComponent != null && nativeComponent.isAvailable();
  }

  @Override
  public boolean hasSession(String sessionId) {
    final NativeCrashComponent nativeComponent = this.nativeComponent.get();
    return nativeComponent != null && nativeComponent.hasSession(sessionId);
  }

  @Override
  public void openSession(
      String sessionId, String generator, long startedAtSeconds, SessionData appData) {
    Logger.getLogger().verbose("Deferring native open session: " + sessionId);
    // Goes through whenAvailable rather than the stored reference, so opening a session does not
    // depend on the reference having been set.
    nativeProvider.whenAvailable(
        deferred ->
            ((NativeCrashComponent) deferred.get())
                .openSession(sessionId, generator, startedAtSeconds, appData));
  }

  /** Implementation of {@link NativeFiles} that returns {@code null} for all methods. */
  private static final class NoOpNativeFiles implements NativeFiles {
    @Override
    public File getRootDir() {
      return null;
    }

    @Override
    public File getSessionsDir() {
      return null;
    }

    @Override
    public File getAppDataDir() {
      return null;
    }

    @Override
    public CrashReport.Metadata getMetadata() {
      return null;
    }

    @Override
    public File getDeviceDir() {
      return null;
    }

    @Override
    public File getCrashDir() {
      return null;
    }

    @Override
    public File getMinidumpDir() {
      return null;
    }
  }
}
