package datepicker;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;

/**
 * Renders a single separator. Its arguments are the same as those used by PickerSectionLambda.
 */
final class DateItemLambda implements p_2 {
    public static final DateItemLambda INSTANCE = new DateItemLambda();

    DateItemLambda() {
    }

    @Override
    public Object d0(Object composer, Object changed) {
        render((j_2) composer, ((Number) changed).intValue());
        return u_2.a;
    }

    public final void render(j_2 composer, int changed) {
        // Rendering is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed & 3) != 2 || !composer.t()) {
            // The same check guards both the trace start and the trace end, so they always run as
            // a pair.
            if (l_2.M()) {
                l_2.X(-799707985, changed, -1, "com.ixlevio.common.widget.date_time_picker.bottomSheet.ComposableSingletons$DatePickerBottomSheetAdapterKt.lambda$-799707985.<anonymous> (DatePickerBottomSheetAdapter.kt:147)");
            }
            LocoSeparatorKt.LocoSeparator(null,0, false, 0, false, composer, 0, 31);
            if (l_2.M()) {
                l_2.W();
            }
        } else {
            composer.A();
        }
    }
}
