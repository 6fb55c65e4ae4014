package app.passbook;

/** The colour of a passbook entry's dot: its kind of event. */
public enum StatusColor {
    TEAL,
    IDLE,
    LOW_GPS,
    RED
}
