package app.image;

/** Build-time switches read by the code. */
public final class AppFlags {
    /** The update dialog's button opens the store page instead of downloading the package itself. */
    public static Boolean enabled = Boolean.TRUE;
}
