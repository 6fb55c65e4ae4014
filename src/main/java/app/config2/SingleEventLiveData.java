package app.config2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each set value to the observer only once.
public class SingleEventLiveData extends MutableLiveData {
    /**
     * Raised for each new value and lowered by the first wrapped observer that takes it.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    static AtomicBoolean getPending(SingleEventLiveData singleEventLiveData) {
        return singleEventLiveData.pending;
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, final Observer observer) {
        h();
        super.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object obj) {
                // Atomic swap: with several observers, only the one that wins the swap sees the
                // value; the rest skip it.
                if (SingleEventLiveData.getPending(SingleEventLiveData.this).compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
            }
        });
    }

    @Override
    public void q(Object obj) {
        // The flag is raised before the superclass call, so a delivery triggered by it finds the
        // flag set.
        this.pending.set(true);
        super.q(obj);
    }
}
