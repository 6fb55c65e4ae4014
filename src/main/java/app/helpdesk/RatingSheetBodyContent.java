package app.helpdesk;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;

/**
 * This draws a single LocoSeparator and nothing else.
 */
final class RatingSheetBodyContent implements p_2 {
    public static final RatingSheetBodyContent INSTANCE = new RatingSheetBodyContent();

    public final void renderContent(j_2 $composer, int $changed) {
        // The body may be bypassed only when ($changed & 3) equals 2, as with $changed 6; $changed
        // 0 or 4 always renders.
        if (($changed & 3) == 2 && $composer.t()) {
            $composer.A();
        } else {
            if (l_2.M()) {
                l_2.X(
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

            if (l_2.M()) {
                l_2.W();
            }

        }
    }

    @Override
    public Object d0(Object p1, Object p2) {
        this.renderContent((j_2) p1, ((Number) p2).intValue());
        return u_2.a;
    }
}
