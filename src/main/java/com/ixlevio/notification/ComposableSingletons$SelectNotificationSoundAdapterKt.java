/*
 * Holds the two composable lambdas for the sound list, each wrapped once under a fixed key and
 * kept in a static field. The adapter reads the themed one when it creates a sound row. When that
 * lambda runs, it reads the plain separator lambda from here.
 */
package com.ixlevio.notification;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$SelectNotificationSoundAdapterKt {
    public static final ComposableSingletons$SelectNotificationSoundAdapterKt INSTANCE = new ComposableSingletons$SelectNotificationSoundAdapterKt();
    private static Function2 lambda376388917 = ComposableLambdaKt.composableLambdaInstance(376388917, false, ComposableSingletons$SelectNotificationSoundAdapterKt$b.INSTANCE);
    private static Function2 lambdaNeg1892432455 = ComposableLambdaKt.composableLambdaInstance(-1892432455, false, ComposableSingletons$SelectNotificationSoundAdapterKt$a.INSTANCE);

    public final Function2 getLambda$376388917$app_whitelabelRelease() {
        return lambda376388917;
    }

    public final Function2 getLambda$_1892432455$app_whitelabelRelease() {
        return lambdaNeg1892432455;
    }
}
