package app.functions;

/**
 * Declares no method of its own; only its Ae.c_2 supertype applies.
 */
public interface FunctionW extends kotlin.Function {
}
