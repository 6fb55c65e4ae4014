package app.base;

/**
 * Interface for Fragments that need screen tracking.
 */
public interface ScreenTrackable {
  /**
   * Both base fragments log a screen view only when this and getScreenClass() are non-null.
   */
  String getScreenName();
}
