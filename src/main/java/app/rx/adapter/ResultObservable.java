/*
 * Turns every upstream outcome into an item. A response becomes CallResult.ofResponse. An upstream
 * error becomes CallResult.ofError followed by completion. Downstream therefore sees onError only
 * when emitting that error item throws.
 */
package app.rx.adapter;

import io.reactivex.exceptions.CompositeException;

import me.i_2;

import Nf.I_2;

final class ResultObservable extends me.g_2 {
    private final me.g_2 upstream;

    ResultObservable(me.g_2 upstream) {
        this.upstream = upstream;
    }

    @Override protected void o(i_2 observer) {
        upstream.d(new ResultObserver(observer));
    }

    private static class ResultObserver implements i_2 {
        private final i_2 observer;

        ResultObserver(i_2 observer) {
            this.observer = observer;
        }

        @Override public void b(ne.a_2 disposable) {
            observer.b(disposable);
        }

        @Override public void c(Object response) {
            // The cast requires upstream to emit I_2 items; any other item type throws
            // ClassCastException here.
            observer.c(CallResult.ofResponse((I_2) response));
        }

        @Override public void onError(Throwable throwable) {
            try {
                observer.c(CallResult.ofError(throwable));
            } catch (Throwable t) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    oe.a_2.a(inner);
                    xe.a_2.i(new CompositeException(t, inner));
                }
                // Returning skips a(), so the observer gets onError in place of completion, never
                // both.
                return;
            }
            observer.a();
        }

        @Override public void a() {
            observer.a();
        }
    }
}
