/*
 * Synchronous source. Each subscription clones the call, gives the observer a CallDisposable, then
 * runs c() on the clone in the subscribing thread, emitting the result and then completion.
 * Disposal is re-checked before each emission. A throwable goes to onError unless completion was
 * already signalled, in which case it goes to xe.a_2.i.
 */
package app.rx.adapter;

import io.reactivex.exceptions.CompositeException;

import me.i_2;

import Nf.I_2;

final class CallExecuteObservable extends me.g_2 {
    private final Nf.d_2 call;

    CallExecuteObservable(Nf.d_2 call) {
        this.call = call;
    }

    @Override
    protected void o(i_2 observer) {
        // Each observer gets its own copy of the call.
        Nf.d_2 call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.b(disposable);
        // The observer may dispose inside b(). Returning here means c() is never run on the clone.
        if (disposable.isDisposed()) return;

        boolean terminated = false;
        try {
            I_2 response = call.c();
            if (!disposable.isDisposed()) {
                observer.c(response);
            }
            if (!disposable.isDisposed()) {
                // Set before a() runs, so an exception thrown by a() is not followed by onError
                // after completion.
                terminated = true;
                observer.a();
            }
        } catch (Throwable t) {
            oe.a_2.a(t);
            if (terminated) {
                xe.a_2.i(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    oe.a_2.a(inner);
                    xe.a_2.i(new CompositeException(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements ne.a_2 {
        private final Nf.d_2 call;
        private volatile boolean disposed;

        CallDisposable(Nf.d_2 call) {
            this.call = call;
        }

        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Cancels only the per-subscription clone; the call held by the observable is left as
            // it was.
            call.cancel();
        }
    }
}
