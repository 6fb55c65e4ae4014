package listeners;

/** The buttons of a video state view (retry / relaunch). */
public interface VideoClickListener {
    void onPrimaryClick();

    void onSecondaryClick();
}
