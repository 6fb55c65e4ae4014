/*
 * Fetches trip reports and trace routes from PartnerApi and exposes each through its own
 * MutableLiveData. Each request method enqueues a call and returns the LiveData at once. The
 * callback later writes the body or the error into the ResultHolder for that request type, then
 * sets that holder on the LiveData. One holder per request type is reused, so every call writes
 * into the same object that earlier observers received.
 */
package history;

import retrofit2.Response;
import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.network.RetryingCallback;
import app.api.PartnerApi;
import app.config2.ResultHolder;

import com.ixlevio.vehicle1.history.HistoryData;

import java.util.List;

public final class HistoryRepository {
    private final PartnerApi apiService;
    private MutableLiveData listLiveData;
    private MutableLiveData historyLiveData;
    private ResultHolder historyResult;
    private ResultHolder listResult;

    public HistoryRepository(PartnerApi httpApiService) {
        Intrinsics.checkNotNullParameter(httpApiService, "httpApiService");
        this.apiService = httpApiService;
        this.listLiveData = new MutableLiveData();
        this.historyLiveData = new MutableLiveData();
        this.historyResult = new ResultHolder();
        this.listResult = new ResultHolder();
    }

    public final MutableLiveData getHistoryList(long vehicleId, long sto, long eto) {
        // sto and eto are divided by 1000 before sending, so they are milliseconds here and whole
        // units of a thousand on the wire; for example, 5999 becomes 5.
        apiService.getTripReport(vehicleId,sto/1000,eto/1000).enqueue(new RetryingCallback() {
            @Override
            public void handleError(Call call, Throwable error) {
                getListResult().setError(error);
                // setValue, unlike postValue, must be called on the main thread.
                getListLiveData().setValue(getListResult());
            }

            @Override
            public void handleSuccess(Call call,Response response) {
                List historyList = null;
                if (response != null) {
                    // A null response leaves historyList null, and null is still published as the
                    // value.
                    historyList = (List) response.body();
                }

                getListResult().setValue(historyList);
                getListLiveData().setValue(getListResult());
            }
        });
        // Returned before the request completes; observers get the result when the callback sets
        // it.
        return listLiveData;
    }

    public final ResultHolder getListResult() {
        return listResult;
    }

    public final MutableLiveData getListLiveData() {
        return listLiveData;
    }

    public final MutableLiveData getHistoryLiveData() {
        return historyLiveData;
    }

    public final MutableLiveData getHistoryData(Long provider_id,
                                     long sto,
                                     long eto) {
        apiService.getTraceRoute(provider_id,sto/1000,eto/1000).enqueue(new RetryingCallback() {
            @Override
            public void handleError(Call call, Throwable t) {
                // These checks throw on a null call or throwable; the trip report callback has no
                // such checks.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                getHistoryResult().setError(t);
                getHistoryLiveData().setValue(getHistoryResult());
            }

            @Override
            public void handleSuccess(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Retrofit's body() is null for unsuccessful HTTP responses, so the published
                // value can be null.
                HistoryData historyData = (HistoryData) response.body();
                getHistoryResult().setValue(historyData);
                getHistoryLiveData().setValue(getHistoryResult());
            }
        });


        return historyLiveData;
    }

    public final ResultHolder getHistoryResult() {
        return historyResult;
    }
}
