package listener;

/** Told when the drop-down part of a drop-down field is tapped. */
public interface DropDownClickListener {
    void onDropDownClicked();

    /** Told when the trailing icon of a field that holds a selection is tapped. */
    default void onRightIconClicked() {
    }
}
