/*
 * Completable that keeps an ObservableSource together with an arbitrary value in package-visible
 * fields, adding no behavior here.
 */
package app.rx.zip;

import reactive.Completable;
import reactive.ObservableSource;

public final class SourceValueWrapper<T> extends Completable {

    final ObservableSource<T> source;
    final Object value;

    public SourceValueWrapper(ObservableSource<T> source, Object value) {
        this.source = source;
        this.value = value;
    }

}
