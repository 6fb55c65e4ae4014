/*
 * Compose lambda body that draws one LocoSeparator with null and default-flag arguments, and is
 * the content the themed lambda wraps. When the low two bits of the change mask equal 2 and the
 * composer is skipping, it skips its group instead, and tracing brackets the call only while a
 * trace is running.
 */
package com.ixlevio.notification;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class ComposableSingletons$SelectNotificationSoundAdapterKt$b implements Function2 {
    public static final ComposableSingletons$SelectNotificationSoundAdapterKt$b INSTANCE = new ComposableSingletons$SelectNotificationSoundAdapterKt$b();

    public final void invokeLambda(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(376388917, changed, -1, "com.ixlevio.notification.ComposableSingletons$SelectNotificationSoundAdapterKt.lambda$376388917.<anonymous> (SelectNotificationSoundAdapter.kt:38)");
            }

            LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the int mask and returns Unit, because Function2 must return an Object.
        this.invokeLambda((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
