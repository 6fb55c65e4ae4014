package app.injection2;

import android.content.Context;

/** Per-vehicle component: the common objects plus those bound to one vehicle id. */
public final class VehicleComponent {
    final CommonComponent common;
    final Long vehicleId;
    final Context context;

    VehicleComponent(CommonComponent common, Long vehicleId, Context context) {
        this.common = common;
        this.vehicleId = vehicleId;
        this.context = context;
    }

    boolean isFor(Long id) {
        return vehicleId == null ? id == null : vehicleId.equals(id);
    }

    public void inject(com.ixlevio.vehicle1.passbook.PassbookController target) {
        app.history.search.PassbookInjector.injectRepository(target,
                new vehicle.history.repository.VehicleHistoryRepository(common.partnerApi()));
        app.history.search.PassbookInjector.injectLogger(target, common.sharedPrefs());
        app.history.search.PassbookInjector.injectCallback(target,
                new vehicle.repository.VehicleHistoryRepository(common.partnerApi()));
    }

    public void inject(app.history.HistoryMapController target) {
        app.history.PlaybackMembersInjector.injectHandler(target,
                new vehicle.history.repository.VehicleHistoryRepository(common.partnerApi()));
        app.history.PlaybackMembersInjector.injectController(target, common.mapMarkerHelper());
    }

    public void inject(com.ixlevio.vehicle1.history.HistoryPlayerController target) {
        app.history.HistoryPlayerControllerMembersInjector.injectHelper(target,
                new vehicle.history.repository.VehicleHistoryRepository(common.partnerApi()));
        app.history.HistoryPlayerControllerMembersInjector.injectRepository(target, common.mapMarkerHelper());
        app.history.HistoryPlayerControllerMembersInjector.injectCallbacks(target, common.vehicleIconRepository());
    }

    public void inject(app.vehicle.eta.VehicleEtaFragment target) {
        app.vehicle.eta.EtaFieldInjector.injectSettings(target, common.activityNavigator());
        app.vehicle.eta.EtaFieldInjector.injectLocation(target, new app.vehicle.eta.EtaRepository(common.partnerApi()));
        app.vehicle.eta.EtaFieldInjector.injectRenderer(target, common.mapMarkerHelper());
        app.vehicle.eta.EtaFieldInjector.injectTimestamp(target, vehicleId);
    }

    public void inject(app.history.VehicleNotification target) {
        app.history.HistoryMembersInjector.injectPlayerTracker(target,
                new vehicle.history.repository.VehicleHistoryRepository(common.partnerApi()));
    }

    public void inject(vehicle.sharelocation.ShareLocationFragment target) {
        vehicle.sharelocation.ShareLocationFragmentSetters.setActivityNavigator(target, common.activityNavigator());
        vehicle.sharelocation.ShareLocationFragmentSetters.setCardsHttpApiService(target,
                new vehicle.history.repository.VehicleHistoryRepository(common.partnerApi()));
    }

    public void inject(app.history.HistoryFragment target) {
        app.history.MapMembersInjector.injectMapController(target, common.mapMarkerHelper());
    }
}
