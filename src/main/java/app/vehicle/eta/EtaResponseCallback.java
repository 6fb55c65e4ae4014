/*
 * Turns the outcome of an ETA request into an EtaEventMessage on the default EventBus, tagged with
 * a success or failure message string. The RetryingCallback base decides when each handler runs.
 */
package app.vehicle.eta;

import com.ixlevio.vehicle1.eta.model.ETAResponse;

import app.network.RetryingCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public final class EtaResponseCallback extends RetryingCallback {
    EtaResponseCallback() {
    }

    @Override
    public void handleError(Call call, Throwable throwable) {
        // Only the throwable's message is sent, or null when there is no throwable.
        EventBus.getDefault().post(new EtaEventMessage("on_nal_response_failure", throwable == null ? null : throwable.getMessage()));
    }

    @Override
    public void handleSuccess(Call call, Response response) {
        // The body is cast to ETAResponse. A null response posts a null payload.
        EventBus.getDefault().post(new EtaEventMessage("on_nal_response_success", response == null ? null : (ETAResponse) response.body()));
    }

}
