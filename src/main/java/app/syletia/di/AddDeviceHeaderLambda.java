package app.syletia.di;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.image.ColorRes;

import app.compose.separator.LocoSeparatorKt;

final class AddDeviceHeaderLambda implements Function2 {
    public static final AddDeviceHeaderLambda INSTANCE = new AddDeviceHeaderLambda();

    public void render(Composer composer, int changed) {
        // When (changed & 3) == 2 and composer.getSkipping() holds, rendering is skipped through
        // composer.skipToGroupEnd(). For example, changed = 2 or 6.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1091488239, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$1091488239.<anonymous> (AddDeviceFragment.kt:76)");
        }

        // Draws the same separator as the footer lambda. The start and end trace calls around it
        // are each guarded by ComposerKt.isTraceInProgress().
        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR_COLOR, false, 0, false, composer, 0, 29);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
