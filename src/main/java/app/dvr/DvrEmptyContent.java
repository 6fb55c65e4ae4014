package app.dvr;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

/**
 * This draws one LocoSeparator tinted with ColorRes.dvrSeparator and is reached through
 * DvrStatusContent.
 */
final class DvrEmptyContent implements p_2 {
    public static final DvrEmptyContent INSTANCE = new DvrEmptyContent();


    public final void renderContent(j_2 $composer, int $changed) {
        // Only ($changed & 3) == 2 allows the body to be bypassed: $changed 2 or 6 qualify, while
        // 0 or 4 do not.
        if (($changed & 3) == 2 && $composer.t()) {
            $composer.A();
        } else {
            if (l_2.M()) {
                l_2.X(
                        987507226,
                        $changed,
                        -1,
                        "com.ixlevio.vt.dvr.ComposableSingletons$DvrListAdapterKt.lambda$987507226.<anonymous> (DvrListAdapter.kt:179)"
                );
            }

            LocoSeparatorKt.LocoSeparator(
                    null,
                    ColorRes.dvrSeparator,
                    false,
                    0,
                    true,
                    $composer,
                    24576,
                    13
            );

            if (l_2.M()) {
                l_2.W();
            }

        }
    }

    @Override
    public Object d0(Object p1, Object p2) {
        // The casts throw ClassCastException unless p1 is a j_2 and p2 is a Number.
        this.renderContent((j_2) p1, ((Number) p2).intValue());
        return u_2.a;
    }
}
