package app.functions;

/**
 * Declares no method of its own; only its Ae.c_2 supertype applies.
 */
public interface FunctionJ extends kotlin.Function {
}
