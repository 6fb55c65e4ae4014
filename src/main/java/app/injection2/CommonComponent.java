package app.injection2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.cache.expiry.FieldsInjector;
import app.cache.expiry.SessionManager;
import app.db.BaseDao;
import app.db.BaseDao_MembersInjector;
import app.di.PrimaryServiceProvider;
import app.di.SecondaryServiceProvider;
import app.di.SharedPrefs;
import app.storage.DatabaseProvider;
import app.storage.NonDeletingPrefsProvider;
import app.storage.PrefsProvider;
import app.storage.PrefsStore;
import app.storage.StorageModule;
import app.provider.ActivityNavigator;
import app.util.CursorHelper;
import app.util.LogoutManager;
import com.ixlevio.splash.SplashActivity;
import com.google.gson.Gson;
import com.ixlevio.common.application.LocoApplication;
import kotlinx.coroutines.CoroutineDispatcher;
import accesscontrol.FilterConfigurator;
import accesscontrol.NavigationPermissionsManager;
import accesscontrol.PartnerPreferencesManager;
import accesscontrol.ServiceConfigurator;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import app.accesscontrol.PermissionsSyncManager;
import app.api.PartnerApi;
import app.api.UserApi;
import app.cache.expiry.RatingRepository;
import app.config2.ComponentFactory;
import app.config2.ComponentInjector;
import app.config2.CountryCodeRepository;
import app.config2.ServerConfig;
import app.config2.ServerConfigInjector;
import app.dashboard.DashboardViewModel;
import app.dashboard.feature.FeatureGatingInjector;
import app.dashboard.feature.FeatureGatingManager;
import app.dashboard.feature.ManagerInjector;
import app.dashboard.feature.UserProfileDataManager;
import app.di.factory.AnalyticsServiceFactory;
import app.di.factory.ApiClientFactory;
import app.di.factory.ConfigFactory;
import app.di.factory.DatabaseFactory;
import app.di.factory.NetworkModule;
import app.di.factory.ReportServiceFactory;
import app.event.ConsentAgreementService;
import app.injection5.AdapterMembersInjector;
import app.injection5.VehicleSensorManager;
import app.injection6.FieldInjector;
import app.injection6.VehicleManager;
import app.notification.NotificationSyncManager;
import app.rating.RatingViewModel;
import app.binding.setters.ObservableFieldSetters;
import app.binding.setters.SupportTicketViewModel;
import support.tickets.SupportTicketRepository;
import app.rating.RatingViewModelInjector;
import app.reports3.ReportViewModel;
import app.reports4.ReportsPagingSource;
import app.user.sync.UserRepository;
import app.util.MapMarkerHelper;
import app.zalvavik.ZalvaVikDialogFragment;
import app.zalvavik.ZalvaVikDialogFragment_MembersInjector;
import contact2.ContactRepository;
import app.util.DependencyFactory;
import com.ixlevio.user.login.LoginFragment;
import com.ixlevio.user.login.NumberLoginFragment;
import com.ixlevio.user.login.SubLoginActivity;
import login.LoginActivityInjector;
import login.LoginInjector;
import login.LoginRepository;
import login.SubLoginInjector;
import login.RepositoryProvider;
import login.SessionInjector;
import login2.BaseLoginViewModel;
import login2.LoginFieldSetters;
import okhttp3.OkHttpClient;
import reports.HttpReportRequest;
import resetpassword.ResetPasswordRepository;
import resetpassword.ResetPasswordRepositoryInjector;
import sensor.SensorRepository;
import user.restriction.DialogMemberInjector;
import user.restriction.UserRestrictionManager;
import vehicle.repository.VehicleIconRepository;
import vehicleicon.VehicleIconManager;
import vehicles.live.VehicleSocketRepository;

/**
 * The app-wide component: creates the shared objects once and injects them through the existing
 * injector classes. Each inject overload fills one target.
 */
public final class CommonComponent {
    // Shared objects, made on first use.
    private final StorageModule storageModule = new StorageModule();
    private Gson gson;
    private SharedPrefs sharedPrefs;
    private SharedPrefs nonDeletingSharedPrefs;
    private SQLiteDatabase database;
    private CursorHelper cursorHelper;
    private LogoutManager logoutManager;
    private ResetPasswordRepository resetPasswordRepository;
    private final ActivityNavigator activityNavigator = app.provider.DefaultProvider.newBuilder();

    private Context context() {
        return LocoApplication.getInstance().getApplicationContext();
    }

    public synchronized Gson gson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /** The "MyPrefs" preferences file. */
    public synchronized SharedPrefs sharedPrefs() {
        if (sharedPrefs == null) {
            PrefsStore store = PrefsProvider.providePrefs(storageModule, context(), gson());
            sharedPrefs = () -> store;
        }
        return sharedPrefs;
    }

    /** The "MyPrefsForNonDeletingPrefs" preferences file, kept across logout. */
    public synchronized SharedPrefs nonDeletingSharedPrefs() {
        if (nonDeletingSharedPrefs == null) {
            PrefsStore store = NonDeletingPrefsProvider.provideNonDeletingPrefs(storageModule, context(), gson());
            nonDeletingSharedPrefs = () -> store;
        }
        return nonDeletingSharedPrefs;
    }

    /** Dispatchers.Default. */
    public CoroutineDispatcher defaultDispatcher() {
        return PrimaryServiceProvider.getService();
    }

    /** Dispatchers.IO. */
    public CoroutineDispatcher ioDispatcher() {
        return SecondaryServiceProvider.provide();
    }

    /** The "loco.db" cache database; opened again when it was closed. */
    public synchronized SQLiteDatabase database() {
        if (database == null || !database.isOpen()) {
            database = DatabaseProvider.provideDatabase(storageModule, context());
        }
        return database;
    }

    public synchronized CursorHelper cursorHelper() {
        if (cursorHelper == null) {
            cursorHelper = new CursorHelper();
        }
        return cursorHelper;
    }

    public ActivityNavigator activityNavigator() {
        return activityNavigator;
    }

    /** The signed-in user's helper ("user util"): one per component. */
    public synchronized LogoutManager logoutManager() {
        if (logoutManager == null) {
            logoutManager = app.util.StoreProvider.create(this::database, this::okHttpClient, this::context,
                    this::notificationSyncManager, this::defaultDispatcher).get();
        }
        return logoutManager;
    }


    // ---- Data and network layer: made on first use, one each per component. ----
    private final NetworkModule networkModule = new NetworkModule();
    private OkHttpClient okHttpClient;
    private PartnerApi partnerApi;
    private UserApi userApi;
    private LoginRepository loginRepository;
    private ContactRepository contactRepository;
    private UserRepository userRepository;
    private NotificationSyncManager notificationSyncManager;
    private DashboardViewModel dashboardViewModel;
    private ConsentAgreementService consentAgreementService;
    private VehicleIconRepository vehicleIconRepository;
    private VehicleSocketRepository vehicleSocketRepository;
    private SensorRepository sensorRepository;
    private ReportViewModel reportViewModel;
    private MapMarkerHelper mapMarkerHelper;
    private CountryCodeRepository countryCodeRepository;
    private RatingRepository ratingRepository;
    private SupportTicketRepository supportTicketRepository;

    public synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = ConfigFactory.provideConfig(networkModule, context(), networkModule.getClientId(),
                    networkModule.getClientSecret(), networkModule.getApiToken(), logoutManager());
        }
        return okHttpClient;
    }

    /** The partner API at ServerConfig's base endpoint when first made; reinitComponents drops it. */
    public synchronized PartnerApi partnerApi() {
        if (partnerApi == null) {
            partnerApi = ReportServiceFactory.provideReportService(networkModule,
                    ApiClientFactory.provideApiClient(networkModule, context(), okHttpClient()));
        }
        return partnerApi;
    }

    public synchronized UserApi userApi() {
        if (userApi == null) {
            userApi = AnalyticsServiceFactory.provideAnalyticsService(networkModule,
                    DatabaseFactory.provideDatabase(networkModule, context(), okHttpClient()));
        }
        return userApi;
    }

    public synchronized LoginRepository loginRepository() {
        if (loginRepository == null) {
            loginRepository = RepositoryProvider.create(partnerApi(), userApi());
        }
        return loginRepository;
    }

    public synchronized SupportTicketRepository supportTicketRepository() {
        if (supportTicketRepository == null) {
            supportTicketRepository = new SupportTicketRepository(partnerApi(), defaultDispatcher());
        }
        return supportTicketRepository;
    }

    public synchronized ContactRepository contactRepository() {
        if (contactRepository == null) {
            contactRepository = new ContactRepository(partnerApi(), defaultDispatcher());
        }
        return contactRepository;
    }

    public synchronized UserRepository userRepository() {
        if (userRepository == null) {
            userRepository = new UserRepository(partnerApi());
        }
        return userRepository;
    }

    public synchronized NotificationSyncManager notificationSyncManager() {
        if (notificationSyncManager == null) {
            NotificationSyncManager manager = new NotificationSyncManager(partnerApi());
            manager.context = context();
            notificationSyncManager = manager;
        }
        return notificationSyncManager;
    }

    public synchronized DashboardViewModel dashboardViewModel() {
        if (dashboardViewModel == null) {
            DashboardViewModel viewModel = new DashboardViewModel(partnerApi(), defaultDispatcher());
            viewModel.sharedPref = sharedPrefs();
            dashboardViewModel = viewModel;
        }
        return dashboardViewModel;
    }

    public synchronized ConsentAgreementService consentAgreementService() {
        if (consentAgreementService == null) {
            consentAgreementService = new ConsentAgreementService(partnerApi());
        }
        return consentAgreementService;
    }

    public synchronized VehicleIconRepository vehicleIconRepository() {
        if (vehicleIconRepository == null) {
            vehicleIconRepository = new VehicleIconRepository(partnerApi(), defaultDispatcher());
        }
        return vehicleIconRepository;
    }

    public synchronized VehicleSocketRepository vehicleSocketRepository() {
        if (vehicleSocketRepository == null) {
            vehicleSocketRepository = new VehicleSocketRepository(partnerApi(), ioDispatcher());
        }
        return vehicleSocketRepository;
    }

    public synchronized SensorRepository sensorRepository() {
        if (sensorRepository == null) {
            sensorRepository = new SensorRepository(partnerApi(), ioDispatcher());
        }
        return sensorRepository;
    }

    public synchronized ReportViewModel reportViewModel() {
        if (reportViewModel == null) {
            reportViewModel = new ReportViewModel(partnerApi(), defaultDispatcher());
        }
        return reportViewModel;
    }

    public synchronized CountryCodeRepository countryCodeRepository() {
        if (countryCodeRepository == null) {
            countryCodeRepository = ComponentFactory.create(partnerApi(), userApi());
        }
        return countryCodeRepository;
    }

    public synchronized RatingRepository ratingRepository() {
        if (ratingRepository == null) {
            ratingRepository = new RatingRepository(partnerApi());
        }
        return ratingRepository;
    }

    public synchronized MapMarkerHelper mapMarkerHelper() {
        if (mapMarkerHelper == null) {
            MapMarkerHelper helper = new MapMarkerHelper();
            helper.context = context();
            helper.geocoder = new Geocoder(context());
            helper.handler = new Handler(Looper.getMainLooper());
            mapMarkerHelper = helper;
        }
        return mapMarkerHelper;
    }

    private alerts.AlertsRepository alertsRepository;

    public synchronized alerts.AlertsRepository alertsRepository() {
        if (alertsRepository == null) alertsRepository = new alerts.AlertsRepository(partnerApi(), ioDispatcher());
        return alertsRepository;
    }

    // inject overloads, one per target.
    public void inject(app.onboard.DeviceVerificationViewModel target) {
        target.setRepository(new contact.SyleTiaRepository(partnerApi()));
    }

    public void inject(app.onboard.DeviceVerifyViewModel target) {
        target.setRepository(contactRepository());
    }

    public void inject(app.devicehealth.SectionDetailAdapter target) {
        app.devicehealth.SectionDetailAdapterInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(app.devicehealth.SectionFieldAdapter target) {
        app.devicehealth.SectionFieldAdapterInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(app.injection3.DeviceListFragment target) {
        app.injection3.BindingInjector.injectBinding(target, activityNavigator());
    }

    public void inject(app.devices.DeviceListViewModel target) {
        target.setRepository(new device.data.DeviceRepository(partnerApi()));
    }

    public void inject(alerts.AlertDataManager target) {
        alerts.FormFieldBinder.bindAnalytics(target, alertsRepository());
        alerts.FormFieldBinder.bindListener(target, ioDispatcher());
    }

    public void inject(alerts.subscriptions.AlertFiltersViewModel target) {
        alerts.subscriptions.FormInjector.injectRepository(target, alertsRepository());
    }

    public void inject(landing.LandingViewModel target) {
        target.setSharedPref(sharedPrefs());
        target.setLandingHttpApiService(contactRepository());
        target.setConsentAgreementRepository(consentAgreementService());
    }

    public void inject(alerts.subscriptions.SubscriptionSettingsViewModel target) {
        alerts.subscriptions.StateInjector.injectRepository(target, alertsRepository());
    }

    public void inject(com.ixlevio.alertsAndSubscriptions.framgents.AlertSettingsListFragment target) {
        alerts.home.AlertSettingsListFragmentInjector.inject(target, activityNavigator());
    }

    public void inject(com.ixlevio.alertsAndSubscriptions.framgents.AlertDetailsFragment target) {
        alerts.home.FragmentInjector.inject(target, activityNavigator());
    }

    public void inject(alerts.subscriptions.AlertsViewModel target) {
        alerts.subscriptions.AlertsInjector.injectRepository(target, alertsRepository());
    }

    public void inject(alerts.subscriptions.AlertDetailViewModel target) {
        alerts.subscriptions.ViewInjector.injectRepository(target, alertsRepository());
        alerts.subscriptions.ViewInjector.injectTracker(target, defaultDispatcher());
    }

    public void inject(alerts.ui.adapters.AlertDataAdapter target) {
        alerts.ui.adapters.AlertDataNavigatorBinder.injectNavigator(target, activityNavigator());
    }

    public void inject(app.notifications.NotificationsViewModel target) {
        app.notifications.FieldAssigner.injectNotificationsRepository(target, new app.notifications.NotificationsRepository(partnerApi()));
        app.notifications.FieldAssigner.injectSubscriptionRepository(target, alertsRepository());
    }

    public void inject(alerts.subscriptions.AlertFilterViewModel target) {
        alerts.subscriptions.ModelInjector.injectRepository(target, alertsRepository());
    }

    public void inject(alerts.subscriptions.SubscriptionViewModel target) {
        alerts.subscriptions.RepositoryInjector.injectRepository(target, alertsRepository());
    }

    public void inject(alerts.subscriptions.AlertSubscriptionViewModel target) {
        alerts.subscriptions.CallbackInjector.injectRepository(target, alertsRepository());
        alerts.subscriptions.CallbackInjector.injectFilter(target, this::notificationSyncManager);
        alerts.subscriptions.CallbackInjector.injectCallback(target, ioDispatcher());
    }

    public void inject(binding.NotificationSoundViewModel target) {
        binding.ValueBinder.bindValue(target, this::notificationSyncManager);
    }

    public void inject(SplashActivity target) {
        app.base.ActivityNavigatorInjector.injectActivityNavigator(target, activityNavigator());
        target.landingHttpApiService = contactRepository();
        target.loginHttpApiService = loginRepository();
        target.userUtil = logoutManager();
        target.defaultDispatcher = defaultDispatcher();
        target.sharedNonDeletingPref = nonDeletingSharedPrefs();
    }

    public void inject(app.dashboard2.LocationViewModel target) {
        target.setNalHttpApiService(new app.dashboard2.NalRepository(partnerApi()));
    }

    public void inject(com.ixlevio.newNavigation.landing.LandingActivity target) {
        app.landing.LandingMembersInjector.injectFirst(target, ratingRepository());
        app.landing.LandingMembersInjector.injectSecond(target, defaultDispatcher());
        app.landing.LandingMembersInjector.injectThird(target, app.di.TertiaryServiceProvider.provide());
        app.landing.LandingMembersInjector.injectFourth(target, sharedPrefs());
        app.landing.LandingMembersInjector.injectFifth(target, nonDeletingSharedPrefs());
    }

    public void inject(app.base.BaseActivity2 target) {
        app.base.ActivityNavigatorInjector.injectActivityNavigator(target, activityNavigator());
        target.locoApplication = LocoApplication.getInstance();
    }

    public void inject(com.ixlevio.common.controller.PhoneNumberController target) {
        target.countryCodeApiService = countryCodeRepository();
        target.sharedPref = sharedPrefs();
    }

    public void inject(app.update.AppUpdateHelper target) {
        app.update.AppUpdateHelper_MembersInjector.injectSharedPrefNonDeleting(target, nonDeletingSharedPrefs());
        app.update.AppUpdateHelper_MembersInjector.injectSharedPref(target, sharedPrefs());
    }

    public void inject(app.update.UpdateDialogFragment target) {
        app.update.UpdateDialogFragment_MembersInjector.injectSharedPref(target, nonDeletingSharedPrefs());
    }

    public void inject(com.ixlevio.common.newWidgets.LocoPrimaryButton target) {
        target.activityNavigator = activityNavigator();
    }

    public void inject(dialogs.ResetPasswordDialog target) {
        dialogs.DialogInjector.injectResetPasswordRepository(target, resetPasswordRepository());
        dialogs.DialogInjector.injectSharedPrefs(target, sharedPrefs());
    }

    public synchronized ResetPasswordRepository resetPasswordRepository() {
        if (resetPasswordRepository == null) {
            resetPasswordRepository = new ResetPasswordRepository(partnerApi(), userApi());
            inject(resetPasswordRepository);
        }
        return resetPasswordRepository;
    }

    public void inject(SessionManager target) {
        FieldsInjector.setContext(target, context());
        FieldsInjector.setSessionManager(target, notificationSyncManager());
        FieldsInjector.setRetrofit(target, userRepository());
        FieldsInjector.setAppSettings(target, defaultDispatcher());
    }

    public void inject(BaseDao target) {
        BaseDao_MembersInjector.injectDbHelper(target, cursorHelper());
        BaseDao_MembersInjector.injectDatabase(target, database());
    }
    // ---- Data layer targets. ----
    public void inject(ServerConfig target) {
        ServerConfigInjector.injectSharedPref(target, sharedPrefs());
        ServerConfigInjector.injectUserUtil(target, logoutManager());
    }

    public void inject(LoginRepository target) {
        SessionInjector.injectSession(target, logoutManager());
    }

    public void inject(ResetPasswordRepository target) {
        ResetPasswordRepositoryInjector.injectUserUtil(target, logoutManager());
    }

    public void inject(CountryCodeRepository target) {
        ComponentInjector.injectLoader(target, defaultDispatcher());
        ComponentInjector.injectStore(target, nonDeletingSharedPrefs());
        ComponentInjector.injectCache(target, sharedPrefs());
        ComponentInjector.injectUser(target, logoutManager());
    }

    public void inject(UserProfileDataManager target) {
        ManagerInjector.injectService(target, defaultDispatcher());
        ManagerInjector.injectSharedPref(target, sharedPrefs());
        ManagerInjector.injectRepository(target, userRepository());
    }

    public void inject(FeatureGatingManager target) {
        FeatureGatingInjector.injectDashboardHttpService(target, dashboardViewModel());
        FeatureGatingInjector.injectSharedPref(target, sharedPrefs());
    }

    public void injectPartnerPreferencesManager(PartnerPreferencesManager target) {
        ServiceConfigurator.injectDashboardViewModel(target, dashboardViewModel());
        ServiceConfigurator.injectDispatcher(target, defaultDispatcher());
        ServiceConfigurator.injectSharedPrefs(target, sharedPrefs());
    }

    public void injectNavigationPermissionsManager(NavigationPermissionsManager target) {
        FilterConfigurator.injectPermissionsSyncManager(target, new PermissionsSyncManager(partnerApi()));
    }

    public void inject(BaseLoginViewModel target) {
        LoginFieldSetters.setCodeListener(target, sharedPrefs());
        LoginFieldSetters.setPhoneNumberListener(target, nonDeletingSharedPrefs());
        LoginFieldSetters.setOtpListener(target, this::consentAgreementService);
        LoginFieldSetters.setResendListener(target, this::userRepository);
        LoginFieldSetters.setSmsRetriever(target, this::dashboardViewModel);
        LoginFieldSetters.setRouter(target, loginRepository());
    }

    public void inject(UserRestrictionManager target) {
        DialogMemberInjector.setHandler(target, dashboardViewModel());
        DialogMemberInjector.setInput(target, defaultDispatcher());
        DialogMemberInjector.setGroup(target, sharedPrefs());
    }

    public void inject(VehicleManager target) {
        FieldInjector.injectSharedPref(target, sharedPrefs());
        FieldInjector.injectIoDispatcher(target, ioDispatcher());
        FieldInjector.injectVehiclesRepository(target, vehicleSocketRepository());
        FieldInjector.injectMapUtils(target, mapMarkerHelper());
    }

    public void inject(VehicleSensorManager target) {
        AdapterMembersInjector.injectDefaultDispatcher(target, defaultDispatcher());
        AdapterMembersInjector.injectIoDispatcher(target, ioDispatcher());
        AdapterMembersInjector.injectHttpReportRequest(target, new HttpReportRequest(partnerApi()));
        AdapterMembersInjector.injectSensorsRepository(target, sensorRepository());
    }

    public void inject(com.ixlevio.sensor.viewmodels.SensorInformationViewModel target) {
        sensor.charts.SensorInformationInjector.injectSensorsRepository(target, sensorRepository());
    }

    public void inject(com.ixlevio.newReports.service.ReportDownloadService target) {
        app.reports.di2.ReportDownloadServiceInjector.injectReportRepository(target, reportViewModel());
    }

    public void inject(app.selbevia.FuelTankFragment target) {
        app.selbevia.FuelTankFragmentInjector.injectNavigator(target, activityNavigator());
    }

    public void inject(app.report.ReportViewModel target) {
        target.reportRepository = reportViewModel();
    }

    public void inject(app.reports4.ReportFilterViewModel target) {
        target.reportRepository = reportViewModel();
        target.vehicleFilterRepository = new vehiclefilter.repository.VehicleFilterRepository(partnerApi(), defaultDispatcher());
    }

    public void inject(app.reports4.ReportDetailViewModel target) {
        target.reportRepository = reportViewModel();
    }

    public void inject(app.sensor.compose.SensorListAdapter target) {
        app.sensor.compose.SensorListAdapterInjector.injectActivityNavigator(target, activityNavigator());
        app.sensor.compose.SensorListAdapterInjector.injectSensorsRepository(target, sensorRepository());
    }

    public void inject(VehicleIconManager target) {
        target.vehicleIconDetailRepository = vehicleIconRepository();
        target.defaultDispatcher = defaultDispatcher();
    }

    public void inject(com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel target) {
        target.vehicleIconDetailRepository = vehicleIconRepository();
    }

    /** The icon list adapter has no injected members. */
    public void inject(app.vehicle.icon.VehicleIconAdapter target) {
    }

    public void inject(ReportsPagingSource target) {
        target.reportsRepository = reportViewModel();
    }

    public void inject(SupportTicketViewModel target) {
        ObservableFieldSetters.setDetailValue(target, supportTicketRepository());
        ObservableFieldSetters.setDetailSource(target, defaultDispatcher());
    }

    public void inject(app.binding.setters.FaqViewModel target) {
        app.binding.setters.HasDateSetters.setHasDateValue(target, supportTicketRepository());
    }

    public void inject(app.binding.setters.FeedbackViewModel target) {
        app.binding.setters.TextFieldSetters.setTextValue(target, supportTicketRepository());
    }

    public void inject(app.binding.setters.TicketCommentsViewModel target) {
        app.binding.setters.ViewModelSetters.setViewModelValue(target, supportTicketRepository());
    }

    public void inject(app.binding.setters.ReopenTicketViewModel target) {
        app.binding.setters.DateTimeRangePickerSetters.setDateTimeValue(target, supportTicketRepository());
    }

    public void inject(app.binding.setters.IssueTicketViewModel target) {
        app.binding.setters.StateFieldSetters.setStateValue(target, supportTicketRepository());
    }

    public void inject(helpdesk.ui.FaqFragment target) {
        helpdesk.ui.ActivityNavigatorInjector.setActivityNavigator(target, activityNavigator());
    }

    public void inject(RatingViewModel target) {
        RatingViewModelInjector.injectRatingManager(target, ratingRepository());
    }

    public void inject(ZalvaVikDialogFragment target) {
        ZalvaVikDialogFragment_MembersInjector.injectActivityNavigator(target, activityNavigator());
        ZalvaVikDialogFragment_MembersInjector.injectDashboardHttpService(target, dashboardViewModel());
    }

    public void inject(SubLoginActivity target) {
        app.base.ActivityNavigatorInjector.injectActivityNavigator(target, activityNavigator());
        SubLoginInjector.injectPrefs(target, DependencyFactory.of(this::logoutManager).get());
    }

    public void inject(LoginFragment target) {
        LoginInjector.injectClient(target, activityNavigator());
        LoginInjector.injectYListener(target, sharedPrefs());
        LoginInjector.injectXListener(target, nonDeletingSharedPrefs());
    }

    public void inject(login.OtpFragment target) {
        login.DataInjector.injectFirstListener(target, sharedPrefs());
        login.DataInjector.injectSecondListener(target, nonDeletingSharedPrefs());
        login.DataInjector.injectClient(target, activityNavigator());
    }

    public void inject(com.ixlevio.user.data.EnterOtpActivityLight target) {
        app.base.ActivityNavigatorInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(NumberLoginFragment target) {
        LoginActivityInjector.injectClient(target, activityNavigator());
        LoginActivityInjector.injectListener(target, nonDeletingSharedPrefs());
    }
    private app.documents.DocumentRepository documentRepository;

    public synchronized app.documents.DocumentRepository documentRepository() {
        if (documentRepository == null) {
            documentRepository = new app.documents.DocumentRepository(partnerApi(), defaultDispatcher());
        }
        return documentRepository;
    }

    public void inject(app.documents.DocumentManager target) {
        app.documents.FieldInjector.setHandler(target, documentRepository());
    }

    public void inject(documents.viewmodel.DocumentViewModel target) {
        target.documentRepository = documentRepository();
    }

    public void inject(documents.viewmodel.TemplateDocumentsViewModel target) {
        target.documentRepository = documentRepository();
    }

    private app.injection.ServiceRepository serviceRepository;

    public synchronized app.injection.ServiceRepository serviceRepository() {
        if (serviceRepository == null) {
            serviceRepository = new app.injection.ServiceRepository(partnerApi());
        }
        return serviceRepository;
    }

    public void inject(app.injection.MaintenanceDataManager target) {
        app.injection.ValueInjector.injectField(target, serviceRepository());
    }

    private app.geofence.ui.GeofenceHttpApiService geofenceHttpApiService;

    public synchronized app.geofence.ui.GeofenceHttpApiService geofenceHttpApiService() {
        if (geofenceHttpApiService == null) geofenceHttpApiService = new app.geofence.ui.GeofenceHttpApiService(partnerApi());
        return geofenceHttpApiService;
    }

    public void inject(app.geofence.ui.GeofenceListManager target) {
        target.setContext(context());
        target.setGeofenceHttpApiService(geofenceHttpApiService());
    }

    public void inject(geofence.ui.GeofenceSearchController target) {
        geofence.ui.GeofenceSearchInjector.injectContext(target, context());
    }

    public void inject(geofence.ui.GeofenceActionsController target) {
        geofence.ui.GeofenceActionsInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(geofence.ui.GeofencePreviewMap target) {
        geofence.ui.GeofenceListInjector.injectDataSource(target, mapMarkerHelper());
    }

    public void inject(geofence.ui.GeofenceEditor target) {
        geofence.ui.GeofenceMapInjector.injectGeofenceHttpApiService(target, geofenceHttpApiService());
        geofence.ui.GeofenceMapInjector.injectRenderer(target, mapMarkerHelper());
    }

    // ---- Signing in and the account: passwords, language, consent, restriction, onboarding. ----
    public void inject(app.password.ChangePasswordViewModel target) {
        app.password.ChangePasswordViewModelInjector.injectRepository(target, resetPasswordRepository());
    }

    public void inject(app.password.ForgotPasswordViewModel target) {
        app.password.ForgotPasswordViewModelInjector.injectRepository(target, resetPasswordRepository());
    }

    public void inject(app.password.OtpViewModel target) {
        app.password.OtpViewModelInjector.injectRepository(target, resetPasswordRepository());
    }

    public void inject(app.password.SmsOtpViewModel target) {
        app.password.SmsOtpViewModelInjector.injectRepository(target, resetPasswordRepository());
    }

    public void inject(com.ixlevio.user.resetPassword.ChangePasswordFragment target) {
        resetpassword.ResetPasswordRequestInjector.injectRequest(target, activityNavigator());
    }

    public void inject(com.ixlevio.user.resetPassword.ResetPasswordFragment target) {
        resetpassword.ResetPasswordResultInjector.injectResult(target, activityNavigator());
    }

    private language.LanguageRepository languageRepository;

    public synchronized language.LanguageRepository languageRepository() {
        if (languageRepository == null) languageRepository = language.LanguageRepositoryFactory.create(partnerApi(), userApi());
        return languageRepository;
    }

    public void inject(language.LanguageRepository target) {
        language.LanguageRepositoryMembersInjector.injectUserUtil(target, logoutManager());
    }

    public void inject(app.language.ui.LanguageViewModel target) {
        app.language.ui.LanguageViewModelInjector.injectLanguageRepository(target, languageRepository());
    }

    public void inject(app.language.ui.LanguageFragment target) {
        app.language.ui.LanguageFragmentInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView target) {
        app.consent.ConsentAgreementBinder.setCallback(target, () -> DependencyFactory.of(this::logoutManager).get());
    }

    public void inject(com.ixlevio.userRestriction.UserRestrictionActivity target) {
        inject((app.base.BaseActivity2) target);
        user.restriction.UserRestrictionActivityInjector.setSharedPref(target, sharedPrefs());
    }

    public void inject(com.ixlevio.onboarding.activities.SelectRegionActivity target) {
        onboarding.region.RegionActivityBinder.bindAnalytics(target, activityNavigator());
        onboarding.region.RegionActivityBinder.bindListener(target, (dagger.Lazy<UserRepository>) this::userRepository);
    }

    public void inject(com.ixlevio.user.resetPassword.ResetPasswordFragment2 target) {
        resetpassword.ResetPasswordCallbackInjector.injectCallback(target, sharedPrefs());
    }

    public void inject(com.ixlevio.user.resetPassword.VerifyAccountFragment target) {
        resetpassword.ResetPasswordStateInjector.injectState(target, activityNavigator());
    }

    public void inject(com.ixlevio.notification.fcm.LocoFcmListenerService target) {
        app.fcm.di.FcmServiceInjector.injectNotificationHelper(target, notificationSyncManager());
        app.fcm.di.FcmServiceInjector.injectGson(target, gson());
        app.fcm.di.FcmServiceInjector.injectSessionStore(target, logoutManager());
    }

    public void inject(com.ixlevio.notification.receivers.DeepLinkReceiver target) {
        app.notification.injection.DeepLinkReceiverInjector.injectNavigator(target, activityNavigator());
    }

    public void inject(userTimezone.UserTimezoneViewModel target) {
        userTimezone.UserTimezoneInjector.injectUserHttpApiService(target, userRepository());
    }

    public void inject(app.geofence2.GeofenceFragment target) {
        app.geofence2.DetailInjector.injectDetailsClient(target, activityNavigator());
        app.geofence2.DetailInjector.injectRouter(target, mapMarkerHelper());
    }

    public void inject(app.geofence2.GeofenceTabFragment target) {
        app.geofence2.ScreenInjector.injectStore(target, mapMarkerHelper());
    }

    public void inject(injection.receiver.ReceiverFragment target) {
        injection.receiver.ReceiverMembersInjector.injectDependency(target, userRepository());
        injection.receiver.ReceiverMembersInjector.injectUserUtil(target, logoutManager());
    }

    private app.util.dates.DateRangeProvider dateRangeProvider;

    public synchronized app.util.dates.DateRangeProvider dateRangeProvider() {
        if (dateRangeProvider == null) {
            dateRangeProvider = new app.util.dates.DateRangeProvider();
        }
        return dateRangeProvider;
    }

    public void inject(datefilter.DateRangeFilterViewModel target) {
        datefilter.DateRangeFilterInjector.setFilterManager(target, dateRangeProvider());
    }

    public void inject(units.UnitsViewModel target) {
        target.userRepository = userRepository();
    }

    public void inject(evvelin.EvvelinViewModel target) {
        evvelin.EvvelinViewModelInjector.injectEvvelinRepository(target, new vehicle.evvelin.EvvelinRepository(partnerApi()));
    }

    public void inject(obbetix.logs.ObbetixLogsViewModel target) {
        obbetix.logs.LogsViewModelInjector.injectLogsDependency(target, new app.vehicle.mobilize.ObbetixRepository(partnerApi()));
    }

    private dvr.repository.DvrRepository dvrRepository;
    private injection.wiring.VtRepository vtRepository;

    public synchronized dvr.repository.DvrRepository dvrRepository() {
        if (dvrRepository == null) {
            dvrRepository = new dvr.repository.DvrRepository(partnerApi());
        }
        return dvrRepository;
    }

    public synchronized injection.wiring.VtRepository vtRepository() {
        if (vtRepository == null) {
            vtRepository = new injection.wiring.VtRepository(partnerApi());
        }
        return vtRepository;
    }

    public void inject(app.dvr.DvrViewModel target) {
        app.dvr.ListStateBinder.setState(target, dvrRepository());
    }

    public void inject(app.dvr.DvrSubmitViewModel target) {
        app.dvr.SettingsStateBinder.setState(target, dvrRepository());
    }

    public void inject(injection.wiring.VtLookupManager target) {
        injection.wiring.WiringInjector.setPrimary(target, defaultDispatcher());
        injection.wiring.WiringInjector.setSecondary(target, vtRepository());
    }

    public void inject(app.maintenance2.ServiceRemindersViewModel target) {
        app.maintenance2.ServiceRemindersInjector.setRepository(target, serviceRepository());
    }

    public void inject(com.ixlevio.maintenanceReminders.fragments.ServiceScheduleListFragment target) {
        maintenance.fragments.ServiceScheduleListFragmentInjector.setActivityNavigator(target, activityNavigator());
    }

    public void inject(renewal2.RenewalViewModel target) {
        renewal2.ServiceInjector.injectVehicleRepository(target, new renewal.banner.VehicleRenewalRepository(partnerApi()));
        renewal2.ServiceInjector.injectConfig(target, vehicleSocketRepository());
    }

    public void inject(renewal2.ExpiringVehiclesViewModel target) {
        renewal2.RepositoryInjector.injectRepository(target, new renewal.banner.VehicleRenewalRepository(partnerApi()));
    }

    public void inject(renewal2.VehicleRenewalViewModel target) {
        renewal2.RenewalInjector.injectRenewalRepository(target, new renewal.banner.VehicleRenewalRepository(partnerApi()));
    }

    public void inject(renewal.RenewalContactFragment target) {
        target.sharedPref = sharedPrefs();
    }

    public void inject(app.injection.fragments.LiveStreamViewModel target) {
        app.injection.fragments.FragmentInjector.injectSettings(target, ioDispatcher());
        app.injection.fragments.FragmentInjector.injectDataSource(target, vehicleSocketRepository());
        app.injection.fragments.FragmentInjector.injectRouter(target, vtRepository());
    }

    public void inject(injection.receiver.ProfileFragment target) {
        injection.receiver.ProfileFragmentMembersInjector.injectActivityNavigator(target, activityNavigator());
        injection.receiver.ProfileFragmentMembersInjector.injectSharedPref(target, sharedPrefs());
        injection.receiver.ProfileFragmentMembersInjector.injectAppNavigator(target, userRepository());
        injection.receiver.ProfileFragmentMembersInjector.injectUserUtil(target, logoutManager());
    }

    public void inject(com.ixlevio.common.widget.date_time_picker.DatePickerFragment target) {
        datefilter.DatePickerInjector.setFilterManager(target, dateRangeProvider());
    }

    public void inject(app.binding.setters.HelpdeskViewModel target) {
        app.binding.setters.DisplaySetters.setSummaryValue(target, supportTicketRepository());
    }

    public void inject(com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment target) {
        maintenance.fragments.MaintenanceRemindersFragmentInjector.setActivityNavigator(target, activityNavigator());
    }

    public void inject(com.ixlevio.maintenanceReminders.fragments.ServiceReminderFragment target) {
        maintenance.fragments.ServiceReminderFragmentInjector.setActivityNavigator(target, activityNavigator());
    }

    /** The service record form has no injected fields. */
    public void inject(com.ixlevio.maintenanceReminders.fragments.AddServiceRecordFragment target) {
    }

    public void inject(com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel target) {
        app.maintenance2.ServiceRecordViewModelInjector.setRepository(target, serviceRepository());
        app.maintenance2.ServiceRecordViewModelInjector.setSharedPref(target, sharedPrefs());
    }

    public void inject(app.injection5.DriverManager target) {
        target.driversHttpApiService = new app.driver.manager.DriverApiClient(partnerApi());
        target.defaultDispatcher = defaultDispatcher();
    }

    public void inject(com.ixlevio.drivers.controller.DriversFragmentController target) {
        app.drivers.injection.DriversFragmentInjector.setDriverRepository(target, new app.driver.manager.DriverApiClient(partnerApi()));
    }

    public void inject(app.drivers.injection.DriverProfileView target) {
        app.drivers.injection.SettingsInjector.setSettings(target, activityNavigator());
    }

    public void inject(app.drivers.ui2.DriversTabFragment target) {
        app.drivers.ui2.DelegateHolder.setDelegate(target, activityNavigator());
    }

    private app.db.MiscellaneousDao miscellaneousDao;

    /** The drivers and vehicle states table ("miscellaneous"). */
    public synchronized app.db.MiscellaneousDao miscellaneousDao() {
        if (miscellaneousDao == null) {
            app.storage2.JsonCursorMapper mapper = app.storage2.CursorMapperFactory.create();
            app.storage2.CursorMapperInjector.injectGson(mapper, gson());
            app.db.MiscellaneousDao dao = app.db.DaoFactory.create();
            app.db.MiscellaneousDao_MembersInjector.injectContentMapper(dao, mapper);
            app.db.MiscellaneousDao_MembersInjector.injectQueryBuilder(dao, new queries.QueryBuilder());
            inject((app.db.BaseDao) dao);
            miscellaneousDao = dao;
        }
        return miscellaneousDao;
    }

    public void inject(app.cache.expiry.DriverRepository target) {
        app.cache.expiry.DriverRepositoryInjector.setRepository(target, miscellaneousDao());
    }
    public void inject(vehicle.health.VehicleHealthViewModel target) {
        target.deviceHealthRepository = new vehicle.health.DeviceHealthRepository(partnerApi());
        target.defaultDispatcher = defaultDispatcher();
    }
    public void injectEvMobilizeViewModel(vehicle.viewmodel.EvMobilizeViewModel target) {
        target.vehicleEvDetailRepository = new vehicle.repository.VehicleSuspendRepository(partnerApi());
    }
    public void injectBmsMobilizationViewModel(vehicle.viewmodel.BmsMobilizationViewModel target) {
        target.vehicleEvDetailRepository = new vehicle.repository.VehicleSuspendRepository(partnerApi());
    }

    public void inject(app.vehicle.VehicleSelectionViewModel target) {
        app.vehicle.SelectionFieldBinder.setPrimaryAdapter(target, dashboardViewModel());
        app.vehicle.SelectionFieldBinder.setHeaderView(target, defaultDispatcher());
        app.vehicle.SelectionFieldBinder.setFooterView(target, ioDispatcher());
    }

    public void inject(app.driverselect.DriverNameListDialog target) {
        target.activityNavigator = activityNavigator();
    }

    public void inject(com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment target) {
        alerts.home.AlertsFilterFragmentInjector.inject(target, kotlinx.coroutines.Dispatchers.getMain());
    }

    public void inject(login.PhoneVerifyFragment target) {
        login.HomeInjector.injectRepository(target, loginRepository());
        login.HomeInjector.injectClient(target, activityNavigator());
    }

    public void inject(app.dashboard2.VehicleMapFragment target) {
        target.activityNavigator = activityNavigator();
        target.mapUtil = mapMarkerHelper();
    }

    public void inject(com.ixlevio.webview.ssoLogin.SsoLoginWebViewActivity target) {
        app.base.ActivityNavigatorInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(app.binding.setters.TicketListViewModel target) {
        app.binding.setters.ViewModelBindingSetters.setDisplayValue(target, supportTicketRepository());
    }

    public void inject(dashboard.DashboardViewModel target) {
        dashboard.DependencyInjector.injectPresenter(target, dashboardViewModel());
        dashboard.DependencyInjector.injectDisplay(target, new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi()));
        dashboard.DependencyInjector.injectGateway(target, sharedPrefs());
    }
    // renewal order tree (h14r)
    public void inject(injection.dependency.RenewSubscriptionViewModel target) {
        injection.dependency.DependencyMembersInjector.injectFirstDependency(target, new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi()));
        injection.dependency.DependencyMembersInjector.injectSecondDependency(target, sharedPrefs());
    }

    public void inject(app.renewal.viewmodel.RenewSubscriptionViewModel target) {
        target.renewSubscriptionRepository = new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi());
        target.sharedPrefDeleting = sharedPrefs();
    }

    public void inject(app.renewal.viewmodel.BillingProfileListViewModel target) {
        target.renewSubscriptionRepository = new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi());
    }

    public void inject(app.renewal.viewmodel.OrderListViewModel target) {
        target.renewSubscriptionRepository = new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi());
        target.defaultDispatcher = defaultDispatcher();
    }

    public void inject(app.orders.OrderListAdapter target) {
        app.orders.DetailsBinder.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(app.renewal.viewmodel.AssetRenewalViewModel target) {
        target.renewSubscriptionRepository = new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi());
        target.defaultDispatcher = defaultDispatcher();
    }

    public void inject(app.renewal.viewmodel.RenewSubscriptionViewModel2 target) {
        target.renewSubscriptionRepository = new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi());
        target.defaultDispatcher = defaultDispatcher();
    }

    public void inject(com.ixlevio.renewSubscription.fragments.OrderDetailFragment target) {
        ordersummary.OrderDetailFragmentInjector.injectDispatcher(target, defaultDispatcher());
    }

    public void inject(ordersummary.SubscriptionListFragment target) {
        ordersummary.OrderSummaryInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment target) {
        ordersummary.RenewFragmentInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(com.ixlevio.common.controller.LocoPhoneNumberController target) {
        target.sharedPref = sharedPrefs();
        target.countryCodeApiService = countryCodeRepository();
    }

    public void inject(app.renewal.viewmodel.GeoSelectionPagingSource target) {
        target.renewSubscriptionRepository = new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi());
    }

    public void inject(app.renewal.viewmodel.BillingProfileCreateViewModel target) {
        target.renewSubscriptionRepository = new subscription.renewal.SubscriptionRepository(defaultDispatcher(), partnerApi());
    }

    public void inject(com.ixlevio.onboarding.activities.FleetInfoInputActivity target) {
        app.base.ActivityNavigatorInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(app.ui.adapters.VehicleAdapter target) {
        target.context = context();
        target.bus = activityNavigator();
    }

    public void inject(app.vehicletype.VehicleTypeFragment target) {
        app.vehicletype.VehicleTypeInjectors.injectFormatter(target, activityNavigator());
        app.vehicletype.VehicleTypeInjectors.injectNavigator(target, new api.OnboardHttpApiService(partnerApi()));
    }

    public void inject(sensor.charts.SensorChartViewModel target) {
        sensor.charts.RepositoryInjectors.injectClient(target, new app.sensor.chart.SensorChartBuilder());
        sensor.charts.RepositoryInjectors.injectRepository(target, sensorRepository());
    }

    public void inject(com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel target) {
        sensor.charts.FuelStatisticsInjector.injectClient(target, new app.sensor.chart.SensorChartBuilder());
        sensor.charts.FuelStatisticsInjector.injectRepository(target, sensorRepository());
    }

    public void inject(com.ixlevio.helpdesk.fragment.AddDetailsSupportTicketFragment target) {
        app.helpdesk.AddDetailsInjector.injectDetails(target, activityNavigator());
    }

    public void inject(app.vehicle.track.VehicleTrackViewModel viewModel) {
        app.vehicle.track.FieldInjector.injectService(viewModel, new app.devices2.VehicleFragmentRepository(vehicleSocketRepository()));
    }

    public void inject(app.injection5.VehicleStateManager manager) {
        app.injection5.ViewMembersInjector.injectDefaultDispatcher(manager, defaultDispatcher());
        app.injection5.ViewMembersInjector.injectStateRepo(manager, new vehicle.repository.VehicleStateRepository(partnerApi()));
    }

    public void inject(com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment fragment) {
        app.home.VehicleListFragmentInjector.injectPresenter(fragment, activityNavigator());
        app.home.VehicleListFragmentInjector.injectRepository(fragment, defaultDispatcher());
        app.home.VehicleListFragmentInjector.injectTracker(fragment, kotlinx.coroutines.Dispatchers.getMain());
    }

    public void inject(app.tabs3.VehicleListViewHolder holder) {
        app.tabs3.BaseItemBinder.setFirstBinder(holder, activityNavigator());
        app.tabs3.BaseItemBinder.setSecondBinder(holder, sensorRepository());
    }

    public void inject(com.ixlevio.landing.vehiclefragment.controller.VehicleListSearchController target) {
    }

    public void inject(app.documents.dashboard.DocumentsHomeFragment target) {
        app.documents.dashboard.DocumentFragmentInjector.injectDefaultDispatcher(target, defaultDispatcher());
        app.documents.dashboard.DocumentFragmentInjector.injectMainDispatcher(target, kotlinx.coroutines.Dispatchers.getMain());
        app.documents.dashboard.DocumentFragmentInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(com.ixlevio.vehicle1.location.fragment.VehicleActionsBinder target) {
        target.mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        target.activityNavigator = activityNavigator();
    }

    public void inject(dashboard2.DashboardFragment target) {
        target.setActivityNavigator(activityNavigator());
        target.setSharedPref(sharedPrefs());
    }

    public void inject(com.ixlevio.vehicle1.namelist.controller.VehicleNameListController target) {
        target.setMainCoroutineDispatcher(kotlinx.coroutines.Dispatchers.getMain());
    }

    public void inject(app.binding2.DriverEditFragment target) {
        app.binding2.SettingsBinder.bindSettings(target, activityNavigator());
    }

    public void inject(app.dashboard.performance.PerformanceViewHolder target) {
        app.dashboard.performance.ActivityMemberInjector.setDashboardHttpService(target, dashboardViewModel());
    }

    public void inject(com.ixlevio.drivers.edit.EditDriverController target) {
        app.binding2.EditDriverBinder.bindAccess(target, new app.driver.manager.DriverApiClient(partnerApi()));
    }

    public void inject(landing.HomeTabsViewModel target) {
        target.setTabsRepository(new repository.TabsRepository());
    }

    public void inject(app.tabs.MainTabsFragment target) {
        app.tabs.FragmentMembersInjector.injectProvider(target, defaultDispatcher());
        app.tabs.FragmentMembersInjector.injectRepository(target, kotlinx.coroutines.Dispatchers.getMain());
    }

    public void inject(app.tabs.LandingFragment target) {
        app.tabs.LandingFragmentMembersInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(com.ixlevio.landing.vehiclefragment.fragment.NoTrackingDeviceFragment target) {
        app.home.NoTrackingDeviceFragmentInjector.injectField(target,
                new vehicle.history.repository.VehicleHistoryRepository(partnerApi()));
    }

    public void inject(app.notifications2.NotificationViewModel target) {
        app.notifications2.ViewModelInjector.injectSharedPref(target, sharedPrefs());
    }

    public void inject(com.ixlevio.common.selectRecipient.SelectRecipientsFragment target) {
        app.notifications2.SelectRecipientsFragmentInjector.injectDependency(target, ioDispatcher());
    }

    public void inject(com.ixlevio.helpdesk.fragment.SupportTicketDetailFragment target) {
        app.helpdesk.SupportTicketDetailInjector.injectPresenter(target, activityNavigator());
        app.helpdesk.SupportTicketDetailInjector.injectState(target, defaultDispatcher());
    }

    public void inject(com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity target) {
        app.drivinglicense.DrivingLicenseActivityInjector.injectPresenter(target, new app.driver.manager.DriverApiClient(partnerApi()));
    }

    public void inject(com.ixlevio.maintenanceReminders.fragments.ServiceScheduleDetailFragment target) {
        maintenance.fragments.ServiceScheduleDetailFragmentInjector.setActivityNavigator(target, activityNavigator());
    }

    // subscriptions and devices (h14)
    public void inject(app.onboard.DeviceInstallViewModel target) {
        target.repository = contactRepository();
        target.vehiclesRepository = vehicleSocketRepository();
    }

    public void inject(com.ixlevio.syleTia.fragment.AddVehicleDeviceFragment target) {
        app.syletia.di.AddVehicleDeviceFragmentMembersInjector.injectViewModelFactory(target, activityNavigator());
    }

    public void inject(app.onboard.DeviceCategoryListViewModel target) {
        target.defaultDispatcher = defaultDispatcher();
        target.repository = new contact.SyleTiaRepository(partnerApi());
    }

    public void inject(app.onboard.InstallDeviceGuideViewModel target) {
        target.defaultDispatcher = defaultDispatcher();
        target.repository = new contact.SyleTiaRepository(partnerApi());
    }

    public void inject(com.ixlevio.syleTia.fragment.AddDeviceFragment target) {
        app.syletia.di.AddDeviceFragmentMembersInjector.injectViewModelFactory(target, activityNavigator());
        app.syletia.di.AddDeviceFragmentMembersInjector.injectNavigator(target, this::activityNavigator);
    }

    public void inject(com.ixlevio.syleTia.fragment.InstallDeviceGuideFragment target) {
        app.syletia.di.InstallDeviceGuideFragmentMembersInjector.injectViewModelFactory(target, activityNavigator());
        app.syletia.di.InstallDeviceGuideFragmentMembersInjector.injectNavigator(target, this::activityNavigator);
    }

    public void inject(app.syletia.ui.DeviceCategoryAdapter target) {
        app.syletia.ui.DeviceCategoryAdapterInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(app.documents.ui.CategoryAdapter target) {
        app.documents.ui.CategoryAdapterInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(app.maintenance2.MaintenanceReminderViewModel target) {
        app.maintenance2.ReminderViewModelInjector.setRepository(target, serviceRepository());
        app.maintenance2.ReminderViewModelInjector.setSharedPref(target, sharedPrefs());
    }

    public void inject(com.ixlevio.vehicle1.activity.VehicleDetailActivity target) {
        app.base.ActivityNavigatorInjector.injectActivityNavigator(target, activityNavigator());
    }

    public void inject(com.ixlevio.vehicle1.location.fragment.LocationFragment target) {
        com.ixlevio.vehicle1.location.fragment.LocationFragmentBinder.injectActivityNavigator(target, activityNavigator());
        com.ixlevio.vehicle1.location.fragment.LocationFragmentBinder.injectMapUtils(target, mapMarkerHelper());
    }

    public void inject(com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel target) {
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setCardsHttpApiService(target, new vehicle.history.repository.VehicleHistoryRepository(partnerApi()));
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setContext(target, context());
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setDateTimeFilterManager(target, dateRangeProvider());
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setDefaultDispatcher(target, defaultDispatcher());
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setHandler(target, new android.os.Handler(android.os.Looper.getMainLooper()));
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setHttpApiService(target, partnerApi());
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setObbetixApiService(target, new app.vehicle.mobilize.ObbetixRepository(partnerApi()));
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setSharedPref(target, sharedPrefs());
        com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.setVehiclesRepository(target, vehicleSocketRepository());
    }

    public void inject(landing.report.ExpiredRenewalFragment target) {
        landing.report.FragmentFieldInjector.injectPrimary(target, new renewal.banner.VehicleRenewalRepository(partnerApi()));
        landing.report.FragmentFieldInjector.injectSecondary(target, new vehicle.history.repository.VehicleHistoryRepository(partnerApi()));
    }

    public void inject(com.ixlevio.vehicle1.controllers.VehicleControlController target) {
        app.injection.vehicle.VehicleControlInjector.injectVehicleRegistry(target, kotlinx.coroutines.Dispatchers.getMain());
    }

    public void inject(com.ixlevio.vehicle1.controllers.DriverConsignerController target) {
        app.injection.vehicle.DriverConsignerInjector.injectDriverGroup(target, activityNavigator());
        app.injection.vehicle.DriverConsignerInjector.injectDriverRoster(target, new vehicle.history.repository.VehicleHistoryRepository(partnerApi()));
        app.injection.vehicle.DriverConsignerInjector.injectVehicleSource(target, new app.driver.manager.DriverApiClient(partnerApi()));
        app.injection.vehicle.DriverConsignerInjector.injectTripSource(target, kotlinx.coroutines.Dispatchers.getMain());
    }

    public void inject(app.common.inject.MovementReportViewModel target) {
        app.common.inject.AbstractDependencyInjector.injectListener(target, new history.HistoryRepository(partnerApi()));
    }

    public void inject(app.injection4.MovementReportFragment target) {
        app.injection4.ReportInjector.injectDispatcher(target, new app.report.ReportUtil());
        app.injection4.ReportInjector.injectRepository(target, mapMarkerHelper());
    }

    public void inject(com.ixlevio.reports.input.InputReportFragmentController target) {
        app.inputreport.InputReportFragmentInjector.injectPresenter(target, new app.inputreport.InputReportGrouper());
        app.inputreport.InputReportFragmentInjector.injectDispatcher(target, new app.sensor.chart.SensorChartBuilder());
        app.inputreport.InputReportFragmentInjector.injectFactory(target, new reports.HttpReportRequest(partnerApi()));
    }

    /** The input report's group header has no injected members. */
    public void inject(app.inputreport.InputReportSummaryHolder target) {
    }

    public void inject(reports.speed.SpeedReportPresenter target) {
        reports.speed.SpeedReportPresenterInjector.injectChartBuilder(target, new app.sensor.chart.SensorChartBuilder());
        reports.speed.SpeedReportPresenterInjector.injectHttpReportRequest(target, new reports.HttpReportRequest(partnerApi()));
        reports.speed.SpeedReportPresenterInjector.injectReportUtil(target, new app.report.ReportUtil());
    }

    public void inject(app.brarotia.BraroTiaPresenter target) {
        app.brarotia.BraroTiaInjector.setHttpReportRequest(target, new reports.HttpReportRequest(partnerApi()));
        app.brarotia.BraroTiaInjector.setEventBus(target, mapMarkerHelper());
        app.brarotia.BraroTiaInjector.setReportAnalytics(target, new tracking.ReportAnalytics());
    }

    public void inject(app.countrycode.CountryCodeViewModel target) {
        app.countrycode.FieldInjector.injectNavigator(target, countryCodeRepository());
    }

    public void inject(vehicleFilter.viewmodel.AutoCompleteFilterViewModel target) {
        target.vehicleFilterRepository = new vehiclefilter.repository.VehicleFilterRepository(partnerApi(), defaultDispatcher());
    }

    public void inject(com.ixlevio.allvehiclemap.AllVehicleMapActivity target) {
        app.map.injection.MapActivityInjector.setMapUtils(target, mapMarkerHelper());
    }

    public void inject(app.map.injection.VehicleMapViewModel target) {
        app.map.injection.MapFragmentInjector.setRefreshController(target, defaultDispatcher());
        app.map.injection.MapFragmentInjector.setNavigator(target, kotlinx.coroutines.Dispatchers.getMain());
        app.map.injection.MapFragmentInjector.setMapUtils(target, mapMarkerHelper());
        app.map.injection.MapFragmentInjector.setItemSource(target, vehicleSocketRepository());
    }

    private app.valravex.viewmodel.ValraVexRepository valraVexRepository;

    public synchronized app.valravex.viewmodel.ValraVexRepository valraVexRepository() {
        if (valraVexRepository == null) {
            valraVexRepository = new app.valravex.viewmodel.ValraVexRepository(partnerApi());
        }
        return valraVexRepository;
    }

    public void inject(app.valravex.ValraVexViewModel target) {
        app.valravex.FieldInjector.injectRepository(target, valraVexRepository());
    }
}
