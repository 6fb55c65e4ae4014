package app.cache.expiry;

import app.network.RetryingCallback;

import Nf.I_2;
import Nf.d_2;

import com.ixlevio.common.model.RatingPostResModel;

import Pe.n_2;

public final class RatingCallback extends RetryingCallback {

    RatingCallback() {
    }

    /**
     * Failures are ignored; nothing is retried or reported here.
     */
    @Override
    public void handleError(d_2 call, Throwable throwable) {
    }

    @Override
    public void handleSuccess(d_2 call, I_2 response) {
        RatingPostResModel body;

        // A null response or null body is skipped.
        if (!(response == null || (body = (RatingPostResModel) response.a()) == null)) {
            // The comparison result is not used.
            n_2.e(body.getSuccess(), Boolean.TRUE);
        }

    }
}
