/*
 * Sends an e-lock request for a vehicle through PartnerApi and reports the outcome asynchronously
 * through a RetryingCallback, filling a fresh ResultHolder for each call.
 */
package vehicle.evvelin;

import retrofit2.Response;
import retrofit2.Call;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.api.PartnerApi;
import app.config2.ResultHolder;
import app.network.RetryingCallback;

import com.ixlevio.vehicle1.evvelin.model.EvvelinRequest;
import com.ixlevio.vehicle1.evvelin.model.RequestEvvelinResponse;

public final class EvvelinRepository {
    private final PartnerApi httpApiService;

    public EvvelinRepository(PartnerApi partnerApi) {
        Intrinsics.checkNotNullParameter(partnerApi, "httpApiService");
        this.httpApiService = partnerApi;
    }

    /**
     * Returns at once. requestEvvelinCallback later receives the holder with either the error or the
     * response body set.
     */
    public final void requestEvvelin(int vehicleId, String evvelinPassword, final Function1 requestEvvelinCallback) {
        Intrinsics.checkNotNullParameter(evvelinPassword, "evvelinPassword");
        Intrinsics.checkNotNullParameter(requestEvvelinCallback, "requestEvvelinCallback");
        final ResultHolder resultHolder = new ResultHolder();
        this.httpApiService.requestEvvelin(vehicleId, new EvvelinRequest(evvelinPassword)).enqueue(new RetryingCallback() {
            @Override
            public void handleError(Call call, Throwable throwable) {
                // The throwable is stored as it is, and the same per-request holder goes to
                // requestEvvelinCallback.
                resultHolder.setError(throwable);
                requestEvvelinCallback.invoke(resultHolder);
            }

            @Override
            public void handleSuccess(Call call, Response response) {
                RequestEvvelinResponse body;
                // The callback runs only when both the response and its body are non-null;
                // otherwise this path sets nothing and invokes nothing.
                if (response != null && (body = (RequestEvvelinResponse) response.body()) != null) {
                    ResultHolder resultHolder2 = resultHolder;
                    Function1 callback = requestEvvelinCallback;
                    resultHolder2.setValue(body);
                    callback.invoke(resultHolder2);
                }
            }
        });
    }
}
