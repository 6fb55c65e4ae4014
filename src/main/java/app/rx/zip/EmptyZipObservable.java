/*
 * Observable that emits no items and completes each subscriber at once through
 * EmptyDisposable.complete; its Callable call returns null, and INSTANCE is the only instance.
 */
package app.rx.zip;

import java.util.concurrent.Callable;

import reactive.Observable;
import reactive.Observer;
import disposal.EmptyDisposable;

public final class EmptyZipObservable extends Observable implements Callable {
    public static final Observable INSTANCE = new EmptyZipObservable();

    private EmptyZipObservable() {
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        EmptyDisposable.complete(observer);
    }
}
