/*
 * Declares a callback that takes three arguments and returns an Object.
 */
package app.functions;

public interface Function3 extends kotlin.Function {
    Object apply(Object t1, Object u, Object v);
}
