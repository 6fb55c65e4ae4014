package app.geofence.ui;

import app.api.PartnerApi;
import app.network.ErrorParser;
import app.user.sync.UserPropertyEvent;
import app.util.ToastUtils;

import com.ixlevio.user.geofence.model.CreateGeofenceRes;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.user.geofence.model.GeofenceBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the polygon endpoints and reports each outcome on the bus: the list as GeofenceEvents, a
 * saved geofence as the UserPropertyEvent "geofence_successfully_updated".
 */
public class GeofenceHttpApiService {
    private final PartnerApi partnerApi;

    public GeofenceHttpApiService(PartnerApi partnerApi) {
        this.partnerApi = partnerApi;
    }

    public void fetchGeofences(String query, int startIndex, int endIndex) {
        partnerApi.getGeofences(query, startIndex, endIndex).enqueue(new Callback<List<Geofence>>() {
            @Override
            public void onResponse(Call<List<Geofence>> call, Response<List<Geofence>> response) {
                if (response.isSuccessful()) {
                    List<Geofence> body = response.body();
                    EventBus.getDefault().post(new GeofenceEvent("on_geofence_list_fetch_success",
                            body != null ? body : new ArrayList<Geofence>()));
                } else {
                    EventBus.getDefault().post(new GeofenceEvent("on_geofence_list_fetch_failure",
                            ErrorParser.extractErrorMessage(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<Geofence>> call, Throwable t) {
                EventBus.getDefault().post(new GeofenceEvent("on_geofence_list_fetch_failure", String.valueOf(t.getMessage())));
            }
        });
    }

    public void createGeofence(GeofenceBuilder geofenceBuilder) {
        partnerApi.createGeofence(geofenceBuilder).enqueue(saveCallback());
    }

    public void updateGeofence(int id, GeofenceBuilder geofenceBuilder) {
        partnerApi.updateGeofence(id, geofenceBuilder).enqueue(saveCallback());
    }

    private Callback<CreateGeofenceRes> saveCallback() {
        return new Callback<CreateGeofenceRes>() {
            @Override
            public void onResponse(Call<CreateGeofenceRes> call, Response<CreateGeofenceRes> response) {
                CreateGeofenceRes body = response.body();
                if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getSuccess())) {
                    EventBus.getDefault().post(new UserPropertyEvent("geofence_successfully_updated", body.getGeofence()));
                } else {
                    ToastUtils.showLongToast(ErrorParser.extractErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<CreateGeofenceRes> call, Throwable t) {
                ToastUtils.showGenericErrorToast();
            }
        };
    }
}
