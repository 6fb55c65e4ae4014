/*
 * Composable body that applies AppTheme around the rating-sheet content lambda from
 * ComposableSingletons, which wraps this body as ratingSheetTitle.
 */
package app.helpdesk;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class RatingSheetTitleContent implements Function2 {
    public static final RatingSheetTitleContent INSTANCE = new RatingSheetTitleContent();

    public final void renderContent(Composer $composer, int $changed) {
        // The else body can be bypassed only when ($changed & 3) is 2 and getSkipping() holds; for example,
        // $changed 6 gives 2.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while tracing is active, and the end event below
            // closes the one opened here.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -486138817,
                        $changed,
                        -1,
                        "com.ixlevio.helpdesk.fragment.ComposableSingletons$SupportRatingBottomSheetKt.lambda$-486138817.<anonymous> (SupportRatingBottomSheet.kt:48)"
                );
            }

            // The content lambda is read from ComposableSingletons on each render, so it is the
            // separator body held in that class's static field.
            AppThemeKt.AppTheme(
                    ComposableSingletons.INSTANCE.getRatingSheetContent(),
                    $composer,
                    6
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The casts throw unless p1 is a Composer and p2 is a Number; every call returns Unit.
        this.renderContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
