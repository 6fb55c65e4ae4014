/*
 * Returns the activity's ViewModelStore when invoked, so the lazily created view model in
 * SelectUnitActivity is kept in and reused from that activity's store.
 */
package com.ixlevio.user.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    final ComponentActivity activity;
    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
