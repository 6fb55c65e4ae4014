/*
 * Maybe that holds an ObservableSource in a package-visible field and defines no behavior of its
 * own.
 */
package app.rx.zip;

import reactive.Maybe;
import reactive.ObservableSource;

public final class MaybeSourceWrapper<T> extends Maybe<T> {
    final ObservableSource<T> source;

    public MaybeSourceWrapper(ObservableSource<T> source) {
        this.source = source;
    }

}
