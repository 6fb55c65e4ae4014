/*
 * Wraps the four reminder endpoints of PartnerApi (create, fetch, update, delete) and turns each
 * asynchronous response into a LiveData of ResultHolder. Every method builds its own
 * MutableLiveData and ResultHolder, passes a RetryingCallback to o1 on the returned Call, and
 * returns the LiveData at once, before any result exists. The callback later fills the holder with
 * either the error or the response body, then hands it to the LiveData through n. Create, update
 * and delete also write into the shared DocumentManager singleton before that hand-off, so its
 * per-document reminder list item matches what the server returned.
 */
package app.valravex.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevio.valraVex.models.ValraVex;
import com.ixlevio.valraVex.models.ValraVexListItem;
import com.ixlevio.fastag.model.SuccessMessageResponse;

import app.api.PartnerApi;
import app.config2.ResultHolder;
import app.documents.DocumentManager;
import app.network.RetryingCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ValraVexRepository {
    /**
     * Source of every Call made here; it is set once in the constructor and never replaced.
     */
    private final PartnerApi apiService;

    public ValraVexRepository(PartnerApi httpApiService) {
        this.apiService = httpApiService;
    }

    public final LiveData<ResultHolder<ValraVex>> createReminder(int documentId, ValraVex valraVex) {
        // Each call gets a new LiveData and holder, so the results of overlapping requests never
        // mix, and each holder ends up with either a value or an error from this one request.
        final MutableLiveData liveData = new MutableLiveData();
        final ResultHolder resultHolder = new ResultHolder();
        this.apiService.createValraVex(documentId, valraVex).enqueue(new RetryingCallback<ValraVex>() {
            @Override // app.network.RetryingCallback
            public void handleError(Call<ValraVex> call, Throwable error) {
                // Errors always reach observers: the holder gets the Throwable and is emitted with
                // no value set.
                resultHolder.setError(error);
                liveData.setValue(resultHolder);
            }

            @Override // app.network.RetryingCallback
            public void handleSuccess(Call<ValraVex> call, Response<ValraVex> response) {
                ValraVex reminder;
                // A null response or a null body returns without touching the holder, the LiveData
                // or DocumentManager, so observers of this call never receive an emission.
                if (response == null || (reminder = response.body()) == null) {
                    return;
                }
                resultHolder.setValue(reminder);
                // The cached list item is built from the reminder the server returned (its id and
                // due date), not from the argument. It is written before the emission, so an
                // observer that reads DocumentManager already sees the new entry.
                DocumentManager.Companion.getInstance().updateReminder(documentId, new ValraVexListItem(reminder.getId(), reminder.getDueDate()));
                liveData.setValue(resultHolder);
            }
        });
        return liveData;
    }

    public final LiveData<ResultHolder<SuccessMessageResponse>> deleteReminder(final int documentId, int reminderId) {
        final MutableLiveData liveData = new MutableLiveData();
        final ResultHolder resultHolder = new ResultHolder();
        this.apiService.deleteValraVex(documentId, reminderId).enqueue(new RetryingCallback<SuccessMessageResponse>() {
            @Override // app.network.RetryingCallback
            public void handleError(Call<SuccessMessageResponse> call, Throwable error) {
                resultHolder.setError(error);
                liveData.setValue(resultHolder);
            }

            @Override // app.network.RetryingCallback
            public void handleSuccess(Call<SuccessMessageResponse> call, Response<SuccessMessageResponse> response) {
                SuccessMessageResponse body;
                if (response == null || (body = response.body()) == null) {
                    return;
                }
                resultHolder.setValue(body);
                // list item left to its default value
                DocumentManager.Companion.getInstance().updateReminder(documentId, null);
                liveData.setValue(resultHolder);
            }
        });
        return liveData;
    }

    /**
     * Read-only: a success only fills the holder and emits it, and DocumentManager is left as it
     * was.
     */
    public final LiveData<ResultHolder<ValraVex>> fetchReminder(int documentId, int reminderId) {
        final MutableLiveData liveData = new MutableLiveData();
        final ResultHolder resultHolder = new ResultHolder();
        this.apiService.getValraVex(documentId, reminderId).enqueue(new RetryingCallback<ValraVex>() {
            @Override // app.network.RetryingCallback
            public void handleError(Call<ValraVex> call, Throwable error) {
                resultHolder.setError(error);
                liveData.setValue(resultHolder);
            }

            @Override // app.network.RetryingCallback
            public void handleSuccess(Call<ValraVex> call, Response<ValraVex> response) {
                ValraVex reminder;
                if (response == null || (reminder = response.body()) == null) {
                    return;
                }
                resultHolder.setValue(reminder);
                liveData.setValue(resultHolder);
            }
        });
        return liveData;
    }

    public final LiveData<ResultHolder<ValraVex>> updateReminder(int documentId, int reminderId, ValraVex valraVex) {
        final MutableLiveData liveData = new MutableLiveData();
        final ResultHolder resultHolder = new ResultHolder();
        this.apiService.updateValraVex(documentId, reminderId, valraVex).enqueue(new RetryingCallback<ValraVex>() {
            @Override // app.network.RetryingCallback
            public void handleError(Call<ValraVex> call, Throwable error) {
                resultHolder.setError(error);
                liveData.setValue(resultHolder);
            }

            @Override // app.network.RetryingCallback
            public void handleSuccess(Call<ValraVex> call, Response<ValraVex> response) {
                ValraVex reminder;
                if (response == null || (reminder = response.body()) == null) {
                    return;
                }
                resultHolder.setValue(reminder);
                // This is the same cache refresh as in createReminder: the item takes the id from
                // the returned body, not the reminderId argument.
                DocumentManager.Companion.getInstance().updateReminder(documentId, new ValraVexListItem(reminder.getId(), reminder.getDueDate()));
                liveData.setValue(resultHolder);
            }
        });
        return liveData;
    }
}
