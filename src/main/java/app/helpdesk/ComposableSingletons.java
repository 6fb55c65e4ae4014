package app.helpdesk;

import M.c_2;

import Oe.p_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each numeric key matches the first argument its content class passes to l_2.X, so change
     * them together.
     */
    private static p_2 ratingSheetTitle = c_2.c(
            -486138817,
            false,
            RatingSheetTitleContent.INSTANCE
    );
    private static p_2 ratingSheetContent = c_2.c(
            1136135099,
            false,
            RatingSheetBodyContent.INSTANCE
    );

    public final p_2 getRatingSheetTitle() {
        return ratingSheetTitle;
    }

    public final p_2 getRatingSheetContent() {
        return ratingSheetContent;
    }
}
