/*
 * Composable body that draws one separator with default-style arguments, passing 0 where the DVR
 * variant passes a colour resource. ComposableSingletons wraps it as ratingSheetContent, which
 * RatingSheetTitleContent renders inside AppTheme.
 */
package app.helpdesk;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class RatingSheetBodyContent implements Function2 {
    public static final RatingSheetBodyContent INSTANCE = new RatingSheetBodyContent();

    public final void renderContent(Composer $composer, int $changed) {
        // With $changed 2 and a skipping composer the separator is not redrawn. With $changed 1, 1
        // & 3 is 1, so it is drawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1136135099,
                        $changed,
                        -1,
                        "com.ixlevio.helpdesk.fragment.ComposableSingletons$SupportRatingBottomSheetKt.lambda$1136135099.<anonymous> (SupportRatingBottomSheet.kt:49)"
                );
            }

            LocoSeparatorKt.LocoSeparator(
                    null,
                    0,
                    false,
                    0,
                    false,
                    $composer,
                    0,
                    31
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    /**
     * Adapts the two-argument function interface: p1 must be a Composer and p2 a Number, or the
     * casts throw. The result is always Unit.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        this.renderContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
