/*
 * Base for review service callbacks: on any bundle result it unregisters its completion source
 * from the client's service manager, when one exists, and logs the event. Subclasses call this
 * first and then complete the source from the bundle.
 */
package review;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import service.Logger;
import service.ReviewCallbackStub;
import service.ServiceConnectionManager;

abstract class ReviewFlowCallback extends ReviewCallbackStub {

    final ReviewServiceClient reviewClient;
    final Logger logger;
    final TaskCompletionSource taskCompletionSource;


    ReviewFlowCallback(ReviewServiceClient reviewServiceClient, Logger logger, TaskCompletionSource taskCompletionSource) {
        this.reviewClient = reviewServiceClient;
        this.logger = logger;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void onBundleResult(Bundle bundle) {
        ServiceConnectionManager serviceManager = reviewClient.serviceManager;
        if (serviceManager != null) {
            serviceManager.unregisterTask(this.taskCompletionSource);
        }
        this.logger.info("onGetLaunchReviewFlowInfo");
    }
}
