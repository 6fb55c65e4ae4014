/*
 * Composable body, registered as lambda2 of SelbeViaOfflineComposables, that renders that class's
 * lambda1 separator inside AppTheme.
 */
package app.sensor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SelbeViaOfflineLambda2 implements Function2 {
    public static final SelbeViaOfflineLambda2 INSTANCE = new SelbeViaOfflineLambda2();

    SelbeViaOfflineLambda2() {
    }

    public final void invoke(Composer composer, int changed) {
        // Both conditions are needed to skip: the low two bits of changed equal 2 and the composer
        // reports skipping. Otherwise AppTheme is composed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key matches the one registered for lambda2 in SelbeViaOfflineComposables.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1840581226, changed, -1, "com.ixlevio.sensor.adapter.ComposableSingletons$SelbeViaOfflineBottomSheetAdapterKt.lambda$1840581226.<anonymous> (SelbeViaOfflineBottomSheetAdapter.kt:55)");
        }
        // The lambda1 used here is the one SelbeViaOfflineComposables registered with key
        // 334533350, so the themed content is that default separator.
        AppThemeKt.AppTheme(SelbeViaOfflineComposables.INSTANCE.getLambda1(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
