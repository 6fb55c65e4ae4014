package nativecrash;

import report.SessionData;

/**
 * Contract for native crash data per session; callers should check isAvailable before relying on
 * session files or data.
 */
public interface NativeCrashComponent {
  /** @return true if the native crash component is ready and usable. */
  boolean isAvailable();

  /** @return true if we have native crash data associated with the session. */
  boolean hasSession(String sessionId);

  /** @return a provider for files for the given session id. */
  NativeFiles getFiles(String sessionId);

  /** Open up a native crash session given the sessionId. */
  void openSession(String sessionId, String generator, long startedAtSeconds, SessionData appData);
}
