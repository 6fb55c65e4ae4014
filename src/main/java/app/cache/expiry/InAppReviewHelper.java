package app.cache.expiry;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import review.a_2;
import review.b_2;
import review.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class InAppReviewHelper {
    public static final InAppReviewHelper INSTANCE = new InAppReviewHelper();

    private InAppReviewHelper() {
    }

    /**
     * A new review manager is created on each call.
     */
    private final b_2 createReviewManager(Context context) {
        b_2 create = c_2.a(context);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    // Launches the review flow once the review request has succeeded.
    private static final void launchReviewFlow2(Activity activity, Task task) {


        if (task.q()) {

            Object reviewInfo = task.m();

            b_2 createReviewManager = INSTANCE.createReviewManager(activity);


            // The review info from the first task must go to the same activity's launch call.
            Task launchTask = createReviewManager.b(activity, (a_2) reviewInfo);

            Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");

            launchTask.addOnCompleteListener(it -> onReviewFlowComplete(it));

        }

    }

    /**
     * The outcome of the review flow is ignored.
     */
    private static final void onReviewFlowComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");

    }

    /**
     * Two asynchronous steps: request review info, then launch the flow when it arrives.
     */
    public final void requestReview(Activity activity) {
        if (activity == null) {
            return;
        }

        Task requestTask = createReviewManager(activity).a();

        Intrinsics.checkNotNullExpressionValue(requestTask, "requestReviewFlow(...)");

        requestTask.addOnCompleteListener(task -> launchReviewFlow2(activity, task));

    }
}
