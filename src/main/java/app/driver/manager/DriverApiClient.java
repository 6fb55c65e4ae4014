/*
 * Sends driver requests through the injected PartnerApi and reports the results as events rather
 * than return values. Each method except loadDrivers enqueues an asynchronous Retrofit call with a
 * RetryingCallback. Its two handlers post to the default EventBus, keyed by a string that names
 * the operation and its outcome. Create, update, assign and unassign post a MessageException;
 * fetches post a DataManagerEvent. Callers learn the outcome only by subscribing to those event
 * types and matching the key. The API field is the only state.
 */
package app.driver.manager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.api.PartnerApi;
import app.exception.MessageException;
import app.network.RetryingCallback;

import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.drivers.model.creation.ChangeDriverRequest;
import com.ixlevio.drivers.model.creation.DriverCreateRequest;
import com.ixlevio.drivers.model.creation.DriverCreateResponse;
import com.ixlevio.initlializer.notify.DataManagerEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public final class DriverApiClient {

    /**
     * Set once in the constructor; every method builds a fresh call on it, so calls from different
     * methods never share a Call object.
     */
    private final PartnerApi httpApiService;

    public DriverApiClient(PartnerApi httpApiService) {
        // A null service throws here, at construction, instead of on the first request.
        Intrinsics.checkNotNullParameter(httpApiService, "httpApiService");
        this.httpApiService = httpApiService;
    }

    public final void changeDriver(final Long vehicleId, @NotNull final ChangeDriverRequest changeDriverRequest) {
        Intrinsics.checkNotNullParameter(changeDriverRequest, "changeDriverRequest");
        // A null vehicleId fails right here, synchronously, before any request is built or any
        // event is posted.
        Intrinsics.checkNotNull(vehicleId);

        this.httpApiService.assignDriver(vehicleId, changeDriverRequest).enqueue(new RetryingCallback<DriverCreateResponse>() {
            public void handleSuccess(@NotNull Call<DriverCreateResponse> call, @Nullable Response<DriverCreateResponse> response) {
                // The success payload is the driver id taken from the request, not the response
                // body, so subscribers receive the id that was asked for.
                EventBus.getDefault().post(new MessageException("change_vehicle_success", changeDriverRequest.getDriverId()));
            }

            public void handleError(@NotNull Call<DriverCreateResponse> call, @Nullable Throwable t) {
                // The payload is the throwable's message, or null when no throwable is given, so
                // subscribers must accept a null payload.
                EventBus.getDefault().post(new MessageException("change_vehicle_failure", t != null ? t.getMessage() : null));
            }
        });
    }

    public final void createDriver(DriverCreateRequest request) {
        // The request is forwarded unchecked, with no null guard on this side.
        Call<DriverCreateResponse> call = this.httpApiService.createDriver(request);
        call.enqueue(new RetryingCallback<DriverCreateResponse>() {

            @Override
            public void handleSuccess(Call<DriverCreateResponse> call, Response<DriverCreateResponse> response) {
                // body() can be null, so the success event may carry a null payload.
                EventBus.getDefault().post(new MessageException("create_driver_success", response != null ? response.body() : null));
            }

            @Override
            public void handleError(Call<DriverCreateResponse> call, Throwable t) {
                EventBus.getDefault().post(new MessageException("create_driver_failure", t != null ? t.getMessage() : null));
            }
        });

    }

    /**
     * The continuation goes straight to getDriversList, following the Kotlin suspend-call
     * convention. The returned Object is either the list or a suspension marker, so call this from
     * a coroutine.
     */
    public final Object loadDrivers(Continuation<? super List<DriverModel>> continuation) {
        return this.httpApiService.getDriversList(continuation);
    }

    public final void refreshDrivers() {

        Call<List<DriverModel>> call = this.httpApiService.getAllDrivers();

        call.enqueue(new RetryingCallback<List<DriverModel>>() {
            @Override
            public void handleSuccess(@NotNull Call<List<DriverModel>> call, @Nullable Response<List<DriverModel>> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                // An event is posted only when both the response and its body are non-null.
                // Otherwise a success posts nothing, and subscribers get neither the success nor
                // the failure event.
                if (response != null) {
                    List<DriverModel> driverList = response.body();
                    if (driverList != null) {
                        EventBus.getDefault().post(new DataManagerEvent("data_driver_manager_refreshed_success", driverList));
                    }
                }
            }

            @Override
            public void handleError(@NotNull Call<List<DriverModel>> call, @Nullable Throwable t) {
                // The failure payload is the error message or null, never a list.
                EventBus.getDefault().post(new DataManagerEvent("data_driver_manager_refreshed_failure", t != null ? t.getMessage() : null));
            }
        });
    }

    public final void refreshDriver(Long driverId) {
        // A null id returns without enqueuing anything and posts no event at all.
        if (driverId == null) {
            return;
        }

        Call<DriverModel> call = this.httpApiService.getDriverById(driverId);

        call.enqueue(new RetryingCallback<DriverModel>() {
            @Override
            public void handleSuccess(@NotNull Call<DriverModel> call, @Nullable Response<DriverModel> response) {
                if (response != null) {
                    DriverModel driverModel = response.body();
                    if (driverModel != null) {
                        String name = driverModel.getName();
                    }
                }

                // Posted even when the body is null, so the payload may be null on success.
                EventBus.getDefault().post(new DataManagerEvent("data_single_driver_updated_success", response != null ? response.body() : null));
            }

            @Override
            public void handleError(@NotNull Call<DriverModel> call, @Nullable Throwable t) {
                EventBus.getDefault().post(new DataManagerEvent("data_single_driver_updated_failure", t != null ? t.getMessage() : null));
            }
        });
    }

    public final void updateDriverBatch(List<Long> driverIds) {
        // The id list is passed through as given; an empty list still makes a request.
        Call<List<DriverModel>> call = this.httpApiService.getDriversByIds(driverIds);

        call.enqueue(new RetryingCallback<List<DriverModel>>() {
            @Override
            public void handleSuccess(@NotNull Call<List<DriverModel>> call, @Nullable Response<List<DriverModel>> response) {
                // The payload is the returned list, or null when there is no response or body.
                EventBus.getDefault().post(new DataManagerEvent("data_driver_batch_updated_success", response != null ? response.body() : null));
            }

            @Override
            public void handleError(@NotNull Call<List<DriverModel>> call, @Nullable Throwable t) {
                EventBus.getDefault().post(new DataManagerEvent("data_driver_batch_updated_failure", t != null ? t.getMessage() : null));
            }
        });
    }

    public final void removeDriver(Long vehicleId, ChangeDriverRequest changeDriverRequest) {
        // Only vehicleId is checked; changeDriverRequest is forwarded without the null check that
        // changeDriver applies.
        Intrinsics.checkNotNull(vehicleId);
        this.httpApiService.unassignDriver(vehicleId, changeDriverRequest).enqueue(new RetryingCallback<DriverCreateResponse>() {
            public void handleSuccess(@NotNull Call<DriverCreateResponse> call, @Nullable Response<DriverCreateResponse> response) {
                // Unlike changeDriver, the success payload here is the response body, not the
                // driver id.
                EventBus.getDefault().post(new MessageException("remove_driver_success", response != null ? response.body() : null));
            }

            public void handleError(@NotNull Call<DriverCreateResponse> call, @Nullable Throwable t) {
                EventBus.getDefault().post(new MessageException("remove_driver_failure", t != null ? t.getMessage() : null));
            }
        });
    }

    public final void updateDriver(Long driverId, DriverCreateRequest driverCreateRequest) {
        // Neither driverId nor the request is checked before the call is built.
        Call<DriverCreateResponse> call = this.httpApiService.updateDriver(driverId, driverCreateRequest);
        call.enqueue(new RetryingCallback<DriverCreateResponse>() {
            @Override
            public void handleSuccess(Call<DriverCreateResponse> call, Response<DriverCreateResponse> response) {
                // On success, subscribers receive the parsed body, which may be null.
                EventBus.getDefault().post(new MessageException("update_driver_success", response != null ? response.body() : null));
            }

            @Override
            public void handleError(Call<DriverCreateResponse> call, Throwable t) {
                // On failure, the payload is the message string or null, never a body.
                EventBus.getDefault().post(new MessageException("update_driver_failure", t != null ? t.getMessage() : null));
            }
        });
    }

}
