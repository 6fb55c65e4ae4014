package app.helpdesk;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

/**
 * This renders the ratingSheetContent singleton through ComposableContainer, so the title slot
 * shows the body content.
 */
final class RatingSheetTitleContent implements p_2 {
    public static final RatingSheetTitleContent INSTANCE = new RatingSheetTitleContent();

    public final void renderContent(j_2 $composer, int $changed) {
        // The else body can be bypassed only when ($changed & 3) is 2 and t() holds; for example,
        // $changed 6 gives 2.
        if (($changed & 3) == 2 && $composer.t()) {
            $composer.A();
        } else {
            if (l_2.M()) {
                l_2.X(
                        -486138817,
                        $changed,
                        -1,
                        "com.ixlevio.helpdesk.fragment.ComposableSingletons$SupportRatingBottomSheetKt.lambda$-486138817.<anonymous> (SupportRatingBottomSheet.kt:48)"
                );
            }

            AppThemeKt.AppTheme(
                    ComposableSingletons.INSTANCE.getRatingSheetContent(),
                    $composer,
                    6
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
