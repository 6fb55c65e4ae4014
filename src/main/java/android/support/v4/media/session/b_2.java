package android.support.v4.media.session;

/**
 * The compiled form's outlined step for a value cast to a type that this code no longer holds:
 * callers hand the value over and go on without it (they use null in its place).
 */
public final class b_2 {

    private b_2() {
    }

    public static void a(Object value) {
    }
}
