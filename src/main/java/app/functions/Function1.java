package app.functions;

/**
 * One-argument function; input and result are untyped, so callers must cast.
 */
public interface Function1 extends Ae.c_2 {
    Object apply(Object t1);
}
