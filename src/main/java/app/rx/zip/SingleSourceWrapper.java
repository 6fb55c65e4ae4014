/*
 * Single that holds an ObservableSource in a package-visible field and defines no behavior of its
 * own.
 */
package app.rx.zip;

import reactive.ObservableSource;
import reactive.Single;

public final class SingleSourceWrapper<T> extends Single<T> {
    final ObservableSource<T> source;

    public SingleSourceWrapper(ObservableSource<T> source) {
        this.source = source;
    }

}
