/*
 * Receives the review dialog activity's result on the given handler and calls e(null) on the
 * completion source for every result, ignoring resultCode and resultData.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ReviewResultReceiver extends ResultReceiver {

    final TaskCompletionSource taskCompletionSource;

    ReviewResultReceiver(ReviewManagerImpl reviewManagerImpl, Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {

        this.taskCompletionSource.e(null);

    }
}
