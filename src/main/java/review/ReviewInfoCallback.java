/*
 * Turns the review service's result bundle into a ReviewInfoImpl and passes it to the completion
 * source's e method after the base class has unregistered the task.
 */
package review;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import service.Logger;

final class ReviewInfoCallback extends ReviewFlowCallback {

    final String flowId;

    ReviewInfoCallback(ReviewServiceClient reviewServiceClient, TaskCompletionSource taskCompletionSource, String flowId) {
        super(reviewServiceClient, new Logger("OnRequestInstallCallback"), taskCompletionSource);
        this.flowId = flowId;
    }

    @Override
    public final void onBundleResult(Bundle bundle) {
        super.onBundleResult(bundle);
        // A missing "confirmation_intent" makes ReviewInfoImpl throw NullPointerException; a
        // missing "is_review_no_op" reads as false.
        this.taskCompletionSource.e(
                new ReviewInfoImpl(
                        (PendingIntent) bundle.get("confirmation_intent"),
                        bundle.getBoolean("is_review_no_op")));
    }
}
