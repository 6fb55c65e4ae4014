package nativecrash;

import java.io.File;

import report.CrashReport;

/**
 * Provides {@link java.io.File}s to the native crash data.
 */
public interface NativeFiles {
  /** @return a root directory where all the native crash data are placed. */
  File getRootDir();

  /** @return a root directory where all the session data should be placed. */
  File getSessionsDir();

  /** @return a directory where all the app data should be placed. */
  File getAppDataDir();

  /** @return A provider for session metadata. */
  CrashReport.Metadata getMetadata();

  /** @return a directory where all the device data should be placed. */
  File getDeviceDir();

  /** @return a directory where all the crash files should be placed. */
  File getCrashDir();

  /** @return a directory where all minidump files should stored. */
  File getMinidumpDir();
}
