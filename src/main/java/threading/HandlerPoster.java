/*
 * Runs one Action through an Android Handler, either on the main looper or on a new HandlerThread
 * created just for that action. The worker variant asks its looper to quit right after posting, so
 * the thread ends once the action has run.
 */
package threading;

import app.callback.Action;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

import app.util.NumberFormatUtils;

public class HandlerPoster {
    private Handler handler;

    public HandlerPoster(final Action action, boolean isMainThread) {
        handler = createHandler(isMainThread);
        // A null action throws NullPointerException here, after any worker thread has already been
        // started.
        Objects.requireNonNull(action);
        handler.post(() -> action.perform());
        if (!isMainThread) {
            // quitSafely still delivers messages already due, including the action just posted,
            // and then ends the looper; the main looper is never quit.
            handler.getLooper().quitSafely();
        }
    }

    private Handler createHandler(boolean isMainThread) {
        // Only used to vary the worker thread's name.
        int randomNumber = NumberFormatUtils.randomInRange(0, 100);
        Looper looper;
        if (!isMainThread) {
            HandlerThread handlerThread = new HandlerThread("workerThread" + randomNumber);
            handlerThread.start();
            // getLooper blocks until the new thread has prepared its looper.
            looper = handlerThread.getLooper();
        } else {
            looper = Looper.getMainLooper();
        }

        // handleMessage is empty, so work arrives only as posted Runnables.
        return handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
            }
        };
    }

    /**
     * Defaults to a new worker thread.
     */
    public HandlerPoster(Action action) {
        this(action, false);
    }
}
