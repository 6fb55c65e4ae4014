/*
 * Deferred lookup of the activity's default ViewModelProvider.Factory, handed to ViewModelLazy so
 * that the factory is fetched only when the ViewModel is first requested.
 */
package com.ixlevio.user.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    final ComponentActivity $this_viewModels;

    public ViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return $this_viewModels.getDefaultViewModelProviderFactory();
    }
}
