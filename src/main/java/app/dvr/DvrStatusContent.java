package app.dvr;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

/**
 * Despite its name, this renders the dvrEmptyContent singleton inside ComposableContainer, and
 * DvrListAdapter sets it on every row's composeView.
 */
final class DvrStatusContent implements p_2 {
    public static final DvrStatusContent INSTANCE = new DvrStatusContent();

    public final void renderContent(j_2 $composer, int $changed) {
        // The body may be bypassed only when ($changed & 3) is 2, as with $changed 6.
        if (($changed & 3) == 2 && $composer.t()) {
            $composer.A();
        } else {
            if (l_2.M()) {
                l_2.X(
                        1072464662,
                        $changed,
                        -1,
                        "com.ixlevio.vt.dvr.ComposableSingletons$DvrListAdapterKt.lambda$1072464662.<anonymous> (DvrListAdapter.kt:178)"
                );
            }

            AppThemeKt.AppTheme(
                    DvrListComposables.INSTANCE.getDvrEmptyContent(),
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
