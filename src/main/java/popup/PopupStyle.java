/*
 * Three popup style constants a caller can choose from.
 */
package popup;

public enum PopupStyle {
    SHOWUP_TOP_RIGHT, DROP_DOWN, NONE
}
