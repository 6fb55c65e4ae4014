/*
 * A single-method callback that hands one result of type T to its implementer.
 */
package app.callback2;

public interface ResultCallback2<T> {
    void onResult(T t);

}
