package callbacks;

/** Receives a tap on an alert in the alerts list: its id, whether it has video, and its kind. */
public interface AlertDetailCallback {
    void onDetailClick(String uniqueId, Boolean supportVt, String alertClass);
}
