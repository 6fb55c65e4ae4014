/*
 * LiveData whose setValue raises a shared pending flag and whose observe wraps each observer so
 * that it forwards a value only if it can atomically clear that flag.
 */
package app.config2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each set value to the observer only once.
public class SingleEventLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    static AtomicBoolean getPending(SingleEventLiveData singleEventLiveData) {
        return singleEventLiveData.pending;
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        hasActiveObservers();
        super.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T obj) {
                // compareAndSet lets just one wrapped observer win per setValue: with two
                // observers only the first to run gets the value, and the last value redelivered
                // on reactivation is dropped because the flag is already false.
                if (SingleEventLiveData.getPending(SingleEventLiveData.this).compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
            }
        });
    }

    @Override
    public void setValue(T obj) {
        // The flag is raised before super.setValue dispatches, so observers called during the
        // dispatch find it set.
        this.pending.set(true);
        super.setValue(obj);
    }
}
