package datepicker;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

/**
 * Renders a picker item that wraps the picker section lambda. Row view type 1 uses this as its
 * compose content.
 */
final class DateSelectorLambda implements p_2 {
    public static final DateSelectorLambda INSTANCE = new DateSelectorLambda();

    DateSelectorLambda() {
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
                l_2.X(1561326721, changed, -1, "com.ixlevio.common.widget.date_time_picker.bottomSheet.ComposableSingletons$DatePickerBottomSheetAdapterKt.lambda$1561326721.<anonymous> (DatePickerBottomSheetAdapter.kt:133)");
            }
            AppThemeKt.AppTheme(DatePickerComposables.instance.getPickerSectionLambda(), composer, 6);
            if (l_2.M()) {
                l_2.W();
            }
        } else {
            composer.A();
        }
    }
}
