/*
 * Builds view models by reflection and hands each one the GoogleMap given to this factory; both
 * create overloads end in the same constructor lookup.
 */
package com.ixlevio.vehicle1.location.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class MapConfigViewModelFactory implements ViewModelProvider.Factory {
    private final GoogleMap googleMap;

    public MapConfigViewModelFactory(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The creation extras are ignored, so only the factory's map reaches the new model.
        return create(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass) {
        try {
            // The requested view model must expose a constructor taking the map
            Object instance = modelClass.getConstructor(GoogleMap.class).newInstance(this.googleMap);
            return (ViewModel) instance;
        } catch (Throwable thrown) {
            // The original exception is rethrown unchanged, checked ones included, because the
            // erased cast to T lets it pass undeclared and unwrapped; sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
