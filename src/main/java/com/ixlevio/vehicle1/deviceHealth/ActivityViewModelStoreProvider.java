/*
 * Zero-argument function handed to ViewModelLazy. It returns the wrapped activity's
 * ViewModelStore, so the view model is kept in, and lives as long as, that activity's store.
 */
package com.ixlevio.vehicle1.deviceHealth;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public ActivityViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
