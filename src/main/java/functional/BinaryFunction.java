/*
 * Declares a function that takes arguments of types T and U and returns an R.
 */
package functional;

public interface BinaryFunction<T, U, R> {
    R apply(T first, U second);
}
