package app.dvr;

import M.c_2;

import Oe.p_2;

public final class DvrListComposables {
    public static final DvrListComposables INSTANCE = new DvrListComposables();
    private static p_2 dvrStatusContent;
    private static p_2 dvrEmptyContent;

    public final p_2 getDvrStatusContent() {
        return dvrStatusContent;
    }

    public final p_2 getDvrEmptyContent() {
        return dvrEmptyContent;
    }

    static {
        // The keys 1072464662 and 987507226 match the first argument each content class passes to
        // l_2.X, so keep them in step.
        dvrStatusContent = c_2.c(
                1072464662,
                false,
                DvrStatusContent.INSTANCE
        );
        dvrEmptyContent = c_2.c(
                987507226,
                false,
                DvrEmptyContent.INSTANCE
        );
    }
}
