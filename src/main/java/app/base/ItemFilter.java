/*
 * A predicate that decides whether one item of type T matches.
 */
package app.base;

public interface ItemFilter<T> {
    boolean matches(T data);

}
