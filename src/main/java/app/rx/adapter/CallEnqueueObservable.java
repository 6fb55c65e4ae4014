/*
 * Asynchronous source. Each subscription clones the call, hands the observer a CallCallback as its
 * disposable, and passes the clone with that callback to o1. The callback emits one response
 * followed by completion, or a single error. It re-checks disposed between steps, and disposing
 * sets the flag and cancels the clone.
 */
package app.rx.adapter;

import io.reactivex.exceptions.CompositeException;

import me.i_2;

import Nf.I_2;

final class CallEnqueueObservable extends me.g_2 {
    private final Nf.d_2 call;

    CallEnqueueObservable(Nf.d_2 call) {
        this.call = call;
    }

    @Override
    protected void o(i_2 observer) {
        // Each observer gets its own copy of the call.
        Nf.d_2 call = this.call.clone();
        CallCallback callback = new CallCallback(call, observer);
        observer.b(callback);
        // The observer may dispose inside b(). Returning here means the clone is never handed to
        // o1.
        if (callback.isDisposed()) return;

        call.o1(callback);
    }

    private static final class CallCallback implements ne.a_2, Nf.f_2 {
        private final Nf.d_2 call;
        private final i_2 observer;
        private volatile boolean disposed;
        /**
         * Becomes true once completion has been signalled. An exception after that can't go to
         * onError, so it goes to xe.a_2.i.
         */
        boolean executed = false;

        CallCallback(Nf.d_2 call, i_2 observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override public void b(Nf.d_2 call, I_2 response) {
            if (disposed) return;

            try {
                observer.c(response);

                // Checked again because observer.c may have disposed the subscription while
                // running.
                if (!disposed) {
                    executed = true;
                    observer.a();
                }
            } catch (Throwable t) {
                oe.a_2.a(t);
                if (executed) {
                    xe.a_2.i(t);
                } else if (!disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        oe.a_2.a(inner);
                        xe.a_2.i(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override public void a(Nf.d_2 call, Throwable t) {
            // When call.f() is true, the failure is dropped and never reaches the observer.
            if (call.f()) return;

            try {
                observer.onError(t);
            } catch (Throwable t2) {
                oe.a_2.a(t2);
                xe.a_2.i(new CompositeException(t, t2));
            }
        }

        public boolean isDisposed() {
            return disposed;
        }

        @Override public void dispose() {
            // The flag is set before cancel, so a response callback racing with cancellation
            // returns at its first check.
            disposed = true;
            call.cancel();
        }
    }
}
