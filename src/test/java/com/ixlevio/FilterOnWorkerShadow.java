package com.ixlevio;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.WithType;

/**
 * Filters as Android does: performFiltering on a worker thread, publishResults back on the main
 * looper (Robolectric's own ShadowFilter filters on the main thread, where the place search's
 * blocking wait is refused).
 */
@Implements(Filter.class)
public class FilterOnWorkerShadow {
    @RealObject
    private Filter realFilter;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object results = reflector(FilterReflector.class, realFilter).performFiltering(constraint);
            main.post(() -> {
                reflector(FilterReflector.class, realFilter).publishResults(constraint, results);
                if (listener != null) listener.onFilterComplete(results == null ? -1 : (int) ReflectionHelpers.getField(results, "count"));
            });
        }).start();
    }

    @ForType(Filter.class)
    interface FilterReflector {
        Object performFiltering(CharSequence constraint);

        void publishResults(CharSequence constraint, @WithType("android.widget.Filter$FilterResults") Object results);
    }
}
