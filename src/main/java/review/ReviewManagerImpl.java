/*
 * Entry point for the review flow. Requesting review info is delegated to ReviewServiceClient, and
 * launching starts PlayCoreDialogWrapperActivity with the confirmation intent. The returned Task
 * belongs to a new completion source, which a ReviewResultReceiver running on the main looper
 * completes when the activity reports back.
 */
package review;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class ReviewManagerImpl implements ReviewManagerApi {

    /**
     * Main-looper handler, so result callbacks arrive on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ReviewServiceClient reviewClient;

    ReviewManagerImpl(ReviewServiceClient reviewServiceClient) {
        this.reviewClient = reviewServiceClient;
    }

    @Override
    public final Task requestReviewFlow() {
        return this.reviewClient.requestReviewFlow();
    }

    @Override
    public final Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // A no-op review starts no activity and returns Tasks.f(null) at once.
        if (reviewInfo.isNoOp()) {
            return Tasks.f(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
        // Passes the caller's current system UI visibility flags to the dialog activity.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        intent.putExtra("result_receiver", new ReviewResultReceiver(this, mainHandler, taskCompletionSource));
        activity.startActivity(intent);
        return taskCompletionSource.getTask();
    }
}
