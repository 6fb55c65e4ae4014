/*
 * Holds exactly one of a response or a throwable. The constructor is private and each factory
 * rejects null, so one field is always set and the other always null.
 */
package app.rx.adapter;

import Nf.I_2;

/** The result of executing an HTTP request. */
public final class CallResult {
    private final I_2 response;
    private final Throwable error;

    private CallResult(I_2 response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static CallResult ofError(Throwable error) {
        if (error == null)
            throw new NullPointerException("error == null");
        return new CallResult(null, error);
    }

    public static CallResult ofResponse(I_2 response) {
        if (response == null)
            throw new NullPointerException("response == null");
        return new CallResult(response, null);
    }
}
