/*
 * Declares a callback that takes two arguments and returns an Object.
 */
package app.functions;

public interface Function2 extends kotlin.Function {
    Object apply(Object t1, Object u);
}
