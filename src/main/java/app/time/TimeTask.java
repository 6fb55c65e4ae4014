package app.time;

import coroutines.Continuation;

/**
 * Unit of work run against a TimeScope; execute may suspend.
 */
public interface TimeTask {

    // Suspending call: the last parameter is the caller's continuation.
    Object execute(TimeScope timeScope, Continuation continuation);
}
