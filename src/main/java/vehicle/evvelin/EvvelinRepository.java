/*
 * Sends an e-lock request for a vehicle through PartnerApi and reports the outcome asynchronously
 * through a RetryingCallback, filling a fresh ResultHolder for each call.
 */
package vehicle.evvelin;

import Nf.I_2;
import Nf.d_2;

import Oe.l_2;

import Pe.n_2;

import app.api.PartnerApi;
import app.config2.ResultHolder;
import app.network.RetryingCallback;

import com.ixlevio.vehicle1.evvelin.model.EvvelinRequest;
import com.ixlevio.vehicle1.evvelin.model.RequestEvvelinResponse;

public final class EvvelinRepository {
    private final PartnerApi httpApiService;

    public EvvelinRepository(PartnerApi partnerApi) {
        n_2.j(partnerApi, "httpApiService");
        this.httpApiService = partnerApi;
    }

    /**
     * Returns at once. requestEvvelinCallback later receives the holder with either the error or the
     * response body set.
     */
    public final void requestEvvelin(int vehicleId, String evvelinPassword, final l_2 requestEvvelinCallback) {
        n_2.j(evvelinPassword, "evvelinPassword");
        n_2.j(requestEvvelinCallback, "requestEvvelinCallback");
        final ResultHolder resultHolder = new ResultHolder();
        this.httpApiService.requestEvvelin(vehicleId, new EvvelinRequest(evvelinPassword)).o1(new RetryingCallback() {
            @Override
            public void handleError(d_2 call, Throwable throwable) {
                // The throwable is stored as it is, and the same per-request holder goes to
                // requestEvvelinCallback.
                resultHolder.setError(throwable);
                requestEvvelinCallback.g(resultHolder);
            }

            @Override
            public void handleSuccess(d_2 call, I_2 response) {
                RequestEvvelinResponse body;
                // The callback runs only when both the response and its body are non-null;
                // otherwise this path sets nothing and invokes nothing.
                if (response != null && (body = (RequestEvvelinResponse) response.a()) != null) {
                    ResultHolder resultHolder2 = resultHolder;
                    l_2 callback = requestEvvelinCallback;
                    resultHolder2.setValue(body);
                    callback.g(resultHolder2);
                }
            }
        });
    }
}
