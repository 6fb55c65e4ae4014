/*
 * Base Retrofit callback that sends successful responses to handleSuccess. When retries are
 * enabled it re-sends non-successful responses up to maxRetries times, two seconds apart, before
 * calling handleError. Most errors handed to handleError carry a display message and a cause whose
 * message is a code: the HTTP status, 0 for a network IOException, or -1 for any other failure.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;
import com.google.gson.Gson;
import com.ixlevio.user.login.model.LoginErrorResponse;
import java.util.Objects;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RetryingCallback<T> implements Callback<T> {

    private final String tag = RetryingCallback.class.toString();

    /**
     * One scheduler thread is shared by every instance, so pending retries from all callbacks run
     * one after another.
     */
    private static final ScheduledExecutorService RETRY_SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private boolean retryEnabled = false;

    /**
     * Counts non-successful responses and is only ever incremented, so the retry budget spans
     * every clone this callback has re-sent.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);

    private int maxRetries;

    {
        maxRetries = 0;
    }

    public RetryingCallback() {
    }

    public RetryingCallback(boolean retryEnabled, int maxRetries) {
        this.retryEnabled = retryEnabled;
        this.maxRetries = maxRetries;
    }

    public abstract void handleError(Call<T> call, Throwable throwable);

    public abstract void handleSuccess(Call<T> call, Response<T> response);

    // Waits two seconds, then enqueues a copy of the same request again
    private void retryCall(Call<T> call) {
        // Schedules the retry on a background scheduler so the calling thread is not blocked.
        retryCount.get();
        // A Retrofit Call can run only once, hence clone(). Enqueuing with this sends the retried
        // result back to this same callback, so it shares retryCount.
        RETRY_SCHEDULER.schedule(() -> call.clone().enqueue(this), 2, TimeUnit.SECONDS);
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof IOException) {
            // A canceled call passes its original IOException through, without the network message
            // or the code cause.
            t = call.isCanceled() ? t :  new Throwable(ViewUtilsKt.getAppString(this, AppResourceIds.networkErrorMessage), new Throwable(String.valueOf(0)));
        }else {
            t = new Throwable(ViewUtilsKt.getAppString(this, AppResourceIds.genericErrorMessage), new Throwable(String.valueOf(-1)));
        }
        handleError(call, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Objects.toString(response.raw().request().url());
        new Date().getTime();
        if (response.isSuccessful()) {
            handleSuccess(call, response);
        } else {
            // With maxRetries 2, the first and second failing responses raise the count to 1 and 2
            // and are retried; the third raises it to 3 and goes to handleError. When retries are
            // off, the count is not incremented.
            if (retryEnabled && retryCount.incrementAndGet() <= maxRetries) {
                retryCall(call);
            } else {
                handleError(call, new Throwable(ErrorParser.INSTANCE.extractErrorMessage(response.errorBody()),
                        new Throwable(String.valueOf(response.code()))));
            }
        }
    }

    /**
     * Returns null when Gson throws on the text.
     */
    LoginErrorResponse parseErrorResponse(String errorBody) {

        LoginErrorResponse errorResponse = null;
        try {
            errorResponse = new Gson().fromJson(errorBody, LoginErrorResponse.class);
        } catch (Exception e) {

        }
        return errorResponse;

    }

}
