/*
 * Compose lambda body that wraps the plain separator lambda in AppTheme; the singletons holder
 * registers it, and the adapter sets it as each sound row's separator content. It does its work
 * unless the low two bits of the change mask equal 2 and the composer is skipping, in which case
 * it skips to the group end. Trace events bracket the call only while a trace is running.
 */
package com.ixlevio.notification;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class ComposableSingletons$SelectNotificationSoundAdapterKt$a implements Function2 {
    public static final ComposableSingletons$SelectNotificationSoundAdapterKt$a INSTANCE = new ComposableSingletons$SelectNotificationSoundAdapterKt$a();

    public final void invokeLambda(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1892432455, changed, -1, "com.ixlevio.notification.ComposableSingletons$SelectNotificationSoundAdapterKt.lambda$-1892432455.<anonymous> (SelectNotificationSoundAdapter.kt:37)");
            }

            // The separator content is fetched from the holder each time this runs, not captured
            // when this object is made.
            AppThemeKt.AppTheme(ComposableSingletons$SelectNotificationSoundAdapterKt.INSTANCE.getLambda$376388917$app_whitelabelRelease(), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invokeLambda((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
