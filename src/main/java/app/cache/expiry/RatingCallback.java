/*
 * Retrofit callback for rating submissions: errors are ignored, and a successful response's body
 * is read as a RatingPostResModel, with null responses and bodies skipped.
 * RatingRepository.postRating creates one per request.
 */
package app.cache.expiry;

import app.network.RetryingCallback;

import retrofit2.Response;
import retrofit2.Call;

import com.ixlevio.common.model.RatingPostResModel;

import kotlin.jvm.internal.Intrinsics;

public final class RatingCallback extends RetryingCallback {

    RatingCallback() {
    }

    @Override
    public void handleError(Call call, Throwable throwable) {
    }

    @Override
    public void handleSuccess(Call call, Response response) {
        RatingPostResModel body;

        if (!(response == null || (body = (RatingPostResModel) response.body()) == null)) {
            // The comparison result is not used.
            Intrinsics.areEqual(body.getSuccess(), Boolean.TRUE);
        }

    }
}
