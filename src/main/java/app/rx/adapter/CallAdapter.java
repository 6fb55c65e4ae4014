/*
 * Builds the value returned for a call in two stages. First it picks a source: an enqueue-based
 * one when isAsync is set, an execute-based one otherwise. It may then wrap that source so items
 * become CallResult values (isResult) or unwrapped values (isBody). Finally it converts the source
 * using the first true flag among isNullable, isSingleResult, isMaybeResult and
 * isCompletableResult, and passes it through xe.a_2.g when none is set.
 */
package app.rx.adapter;

import java.lang.reflect.Type;

import me.j_2;

final class CallAdapter implements Nf.e_2 {
    private final Type responseType;
    private final boolean isAsync;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isNullable;
    private final boolean isSingleResult;
    private final boolean isMaybeResult;
    private final boolean isCompletableResult;

    CallAdapter(Type responseType, j_2 retrofit, boolean isAsync, boolean isResult, boolean isBody, boolean isNullable, boolean isSingleResult, boolean isMaybeResult, boolean isCompletableResult) {
        this.responseType = responseType;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isNullable = isNullable;
        this.isSingleResult = isSingleResult;
        this.isMaybeResult = isMaybeResult;
        this.isCompletableResult = isCompletableResult;
    }

    @Override
    public Type a() {
        return responseType;
    }

    @Override
    public Object b(Nf.d_2 call) {
        me.g_2 observable = isAsync
                ? new CallEnqueueObservable(call)
                : new CallExecuteObservable(call);
        // isResult is tested first, so if both isResult and isBody are true, only ResultObservable
        // applies.
        if (isResult) {
            observable = new ResultObservable(observable);
        } else if (isBody) {
            observable = new BodyObservable(observable);
        }

        // The first true flag wins. For example, with both isNullable and isSingleResult true, the
        // result is p(MISSING).
        if (isNullable) {
            return observable.p(me.a_2.MISSING);
        } else if (isSingleResult) {
            return observable.l();
        } else if (isMaybeResult) {
            return observable.k();
        } else if (isCompletableResult) {
            return observable.j();
        } else {
            return xe.a_2.g(observable);
        }
    }
}
