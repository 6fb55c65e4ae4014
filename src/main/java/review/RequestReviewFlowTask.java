/*
 * Runs one in-app review request against the bound review service. It passes a ReviewInfoCallback
 * that shares this task's stored completion source, so the service's reply completes the caller's
 * Task. A RemoteException from the call is logged with the package name and handed, wrapped in a
 * RuntimeException, to the completion source's d method.
 */
package review;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import service.ReviewService;
import service.ServiceTask;

final class RequestReviewFlowTask extends ServiceTask {

    final ReviewServiceClient reviewClient;
    final TaskCompletionSource taskCompletionSource;

    RequestReviewFlowTask(ReviewServiceClient reviewServiceClient, TaskCompletionSource taskCompletionSource, TaskCompletionSource source) {
        super(taskCompletionSource);
        this.reviewClient = reviewServiceClient;
        this.taskCompletionSource = source;
    }

    @Override
    protected final void execute() {
        try {
            ((ReviewService) this.reviewClient.serviceManager.getService()).requestInAppReview(
                    ReviewServiceClient.getPackageName(this.reviewClient),
                    ReviewExtras.create(),
                    new ReviewInfoCallback(this.reviewClient, this.taskCompletionSource, ReviewServiceClient.getPackageName(this.reviewClient)));
        } catch (RemoteException e) {
            ReviewServiceClient.getLogger().error(e, "error requesting in-app review for %s", ReviewServiceClient.getPackageName(this.reviewClient));
            this.taskCompletionSource.d(new RuntimeException(e));
        }
    }
}
