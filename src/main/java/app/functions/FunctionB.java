package app.functions;

/**
 * Declares no method of its own; only its kotlin.Function supertype applies.
 */
public interface FunctionB extends kotlin.Function {
}
