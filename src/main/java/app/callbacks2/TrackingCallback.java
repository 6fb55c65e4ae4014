/*
 * Callback for tracking events and state updates; every argument is boxed, so each may be null.
 */
package app.callbacks2;

public interface TrackingCallback {
    void onTrackEvent(String event, String detail, Long value, Long extraValue, Boolean flag);

    void onTrackState(Integer state, Boolean visible, Boolean enabled);
}
