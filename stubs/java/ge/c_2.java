/*
 * Stand-in name for dagger.internal.Preconditions (Dagger 2), called by the hand-kept providers;
 * hands on to the library.
 */
package ge;

import dagger.internal.Preconditions;

public final class c_2 {
    private c_2() {
    }

    /** Preconditions.checkNotNullFromProvides */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
