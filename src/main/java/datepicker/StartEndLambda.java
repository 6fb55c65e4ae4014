package datepicker;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

/**
 * Renders a picker item whose content is the shared date item lambda.
 */
final class StartEndLambda implements p_2 {
    public static final StartEndLambda INSTANCE = new StartEndLambda();

    StartEndLambda() {
    }

    @Override
    public Object d0(Object composer, Object changed) {
        render((j_2) composer, ((Number) changed).intValue());
        return u_2.a;
    }

    public final void render(j_2 composer, int changed) {
        // Rendering is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. In every other case the item is drawn.
        if ((changed & 3) != 2 || !composer.t()) {
            // The same check guards both the trace start and the trace end, so they stay paired.
            if (l_2.M()) {
                l_2.X(-1770514517, changed, -1, "com.ixlevio.common.widget.date_time_picker.bottomSheet.ComposableSingletons$DatePickerBottomSheetAdapterKt.lambda$-1770514517.<anonymous> (DatePickerBottomSheetAdapter.kt:146)");
            }
            AppThemeKt.AppTheme(DatePickerComposables.instance.getDateItemLambda(), composer, 6);
            if (l_2.M()) {
                l_2.W();
            }
        } else {
            composer.A();
        }
    }
}
