/*
 * Keeps the two rating-sheet composable lambdas as shared singletons. The title lambda renders the
 * content lambda inside AppTheme, and the content lambda draws one separator.
 */
package app.helpdesk;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Static fields initialize in textual order, but the title body looks up ratingSheetContent
     * only when it renders.
     */
    private static Function2 ratingSheetTitle = ComposableLambdaKt.composableLambdaInstance(
            -486138817,
            false,
            RatingSheetTitleContent.INSTANCE
    );
    private static Function2 ratingSheetContent = ComposableLambdaKt.composableLambdaInstance(
            1136135099,
            false,
            RatingSheetBodyContent.INSTANCE
    );

    public final Function2 getRatingSheetTitle() {
        return ratingSheetTitle;
    }

    public final Function2 getRatingSheetContent() {
        return ratingSheetContent;
    }
}
