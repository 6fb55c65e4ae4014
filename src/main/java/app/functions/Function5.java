/*
 * Declares a callback that takes five arguments and returns an Object.
 */
package app.functions;

public interface Function5 extends kotlin.Function {
    Object apply(Object t1, Object u, Object v, Object w, Object x);
}
