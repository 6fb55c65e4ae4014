/*
 * Deferred lookup of the activity's ViewModelStore for ViewModelLazy. The store keeps the created
 * ViewModel, so the same instance survives configuration changes.
 */
package com.ixlevio.user.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    final ComponentActivity $this_viewModels;

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return $this_viewModels.getViewModelStore();
    }
}
