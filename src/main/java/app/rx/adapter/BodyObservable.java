/*
 * Wraps an upstream source of response items. When a response's e() is true, the observer receives
 * that response's a() value. Otherwise the stream ends with an HttpException built from the
 * response. After that error the wrapper marks itself terminated, so a later completion from
 * upstream is dropped and a later upstream error goes to xe.a_2.i as an AssertionError.
 */
package app.rx.adapter;

import io.reactivex.exceptions.CompositeException;

import me.i_2;

import Nf.I_2;

import retrofit2.adapter.rxjava2.HttpException;

final class BodyObservable extends me.g_2 {
    private final me.g_2 upstream;

    BodyObservable(me.g_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void o(i_2 observer) {
        upstream.d(new BodyObserver(observer));
    }

    private static class BodyObserver implements i_2 {
        private final i_2 observer;
        /**
         * Set once c() has sent an error downstream. a() and onError() check it so the observer
         * never gets a second terminal event.
         */
        private boolean terminated;

        BodyObserver(i_2 observer) {
            this.observer = observer;
        }

        @Override
        public void b(ne.a_2 disposable) {
            // The upstream disposable is handed on as is, so disposing downstream disposes
            // upstream directly.
            observer.b(disposable);
        }

        @Override
        public void c(Object response) {
            I_2 resp = (I_2) response;
            if (resp.e()) {
                observer.c(resp.a());
            } else {
                // Set before onError runs, so completion or an error arriving later from upstream
                // is suppressed.
                terminated = true;
                HttpException t = new HttpException(resp);
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    // If the observer's own onError throws, both throwables go to xe.a_2.i as one
                    // CompositeException instead of propagating to upstream.
                    oe.a_2.a(inner);
                    xe.a_2.i(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void a() {
            if (!terminated) {
                observer.a();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                observer.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                AssertionError broken = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                xe.a_2.i(broken);
            }
        }
    }
}
