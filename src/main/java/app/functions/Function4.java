/*
 * Declares a callback that takes four arguments and returns an Object.
 */
package app.functions;

public interface Function4 extends kotlin.Function {
    Object apply(Object t1, Object u, Object v, Object w);
}
