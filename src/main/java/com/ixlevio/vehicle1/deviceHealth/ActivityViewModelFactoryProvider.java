/*
 * Zero-argument function handed to ViewModelLazy. Each invoke returns the wrapped activity's
 * default ViewModelProvider.Factory, so view models are built the way the activity itself would
 * build them.
 */
package com.ixlevio.vehicle1.deviceHealth;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
