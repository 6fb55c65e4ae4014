/*
 * Shows the Google Play in-app review flow as a two-step asynchronous chain: requestReview asks
 * Play for a review request, and its completion listener launches the flow when that request
 * succeeded. A failed request ends the chain without showing anything, and the flow's completion
 * is not acted on.
 */
package app.cache.expiry;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class InAppReviewHelper {
    /**
     * Stateless singleton; each step creates a fresh ReviewManager from the activity it is given.
     */
    public static final InAppReviewHelper INSTANCE = new InAppReviewHelper();

    private InAppReviewHelper() {
    }

    private final ReviewManager createReviewManager(Context context) {
        ReviewManager create = ReviewManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    // Launches the review flow once the review request has succeeded.
    private static final void launchReviewFlow2(Activity activity, Task task) {


        // Checked first because Task.getResult throws when the task did not succeed.
        if (task.isSuccessful()) {

            Object reviewInfo = task.getResult();

            ReviewManager createReviewManager = INSTANCE.createReviewManager(activity);


            Task launchTask = createReviewManager.launchReviewFlow(activity, (ReviewInfo) reviewInfo);

            Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");

            launchTask.addOnCompleteListener(it -> onReviewFlowComplete(it));

        }

    }

    private static final void onReviewFlowComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");

    }

    public final void requestReview(Activity activity) {
        // Neither step can run without an activity, so null returns before any Play call.
        if (activity == null) {
            return;
        }

        Task requestTask = createReviewManager(activity).requestReviewFlow();

        Intrinsics.checkNotNullExpressionValue(requestTask, "requestReviewFlow(...)");

        requestTask.addOnCompleteListener(task -> launchReviewFlow2(activity, task));

    }
}
