/*
 * Answers whether a named feature is enabled, using a feature list stored as JSON in shared
 * preferences under KEY_FEATURE_LIST and falling back to a built-in default list when nothing
 * usable is stored. The constructor asks the app component to inject its two dependencies, and
 * getSharedPref and getDashboardHttpService throw while those fields are still null.
 * Companion.getInstance lazily creates one shared instance with double-checked locking on the
 * class. As an Initialisable, each isImmediateInit call starts a remote fetch whose callback
 * completes initialisation if it is still pending.
 */
package app.dashboard.feature;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache.expiry.Initialisable;
import app.cache.expiry.InitialisableEvent;
import app.dashboard.DashboardViewModel;
import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;

import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;

import app.di.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of enabled features, cached in shared preferences.
 */
public final class FeatureGatingManager extends Initialisable {

    /**
     * Null until setInstance or Companion.getInstance creates it.
     */
    private static volatile FeatureGatingManager instance;

    public static final FeatureGatingManager.Companion Companion = new FeatureGatingManager.Companion(null);

    public static final int $stable = 8;

    /**
     * Public so the injector can assign it; it is read through getDashboardHttpService.
     */
    public DashboardViewModel dashboardHttpService;

    public SharedPrefs sharedPref;

    /**
     * Holds the parsed stored list, or the default list; null means the next isFeatureEnabled
     * reads preferences again.
     */
    private FeatureGatingResponse featureGatingResponse;

    /**
     * Default feature names, built once on first need and then reused.
     */
    private List<String> featureNames;

    public FeatureGatingManager() {
        // Injection runs inside the constructor, so a new instance has its fields filled before
        // any caller can use it.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * Runs from the fetch callback and finishes initialisation successfully only if it has not
     * finished already, so a finish by the base class is not repeated.
     */
    private static final void loadIfNeeded(FeatureGatingManager this$0) {
        if (!this$0.isInitialised()) {
            this$0.onInitialisationFinished(true);
        }
    }

    public static final FeatureGatingManager getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(FeatureGatingManager instance) {
        FeatureGatingManager.instance = instance;
    }

    public final boolean isFeatureEnabled(String featureName) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        // Preferences are read only while nothing is held in memory, and a parse failure counts
        // the same as having no stored list.
        if (null == featureGatingResponse) {
            PrefsStore prefsStore = getSharedPref().get();
            String jsonString = prefsStore.getStringValue("KEY_FEATURE_LIST", "");
            try {
                featureGatingResponse = prefsStore.getGson().fromJson(jsonString, FeatureGatingResponse.class);
            } catch (Exception unused) {
                featureGatingResponse = null;
            }
        }

        if (null == featureGatingResponse) {
            // The default list is kept as well, so later calls skip preferences until
            // clearFeatures runs.
            featureGatingResponse = defaultFeatures();
        }

        FeatureGatingResponse response = featureGatingResponse;
        if (response == null) return false;

        List<String> features = response.getFeaturesList();
        // A response without a list disables every feature, and List.contains matches names
        // exactly, case included.
        return features != null && features.contains(featureName);
    }

    public final boolean isOnboardingEnabled() {
        // True if any one of the three onboarding flags is present, and evaluation stops at the
        // first match.
        return (isFeatureEnabled("onboarding_gps") || isFeatureEnabled("onboarding_savings"))
                || isFeatureEnabled("onboarding_insurance");
    }

    private FeatureGatingResponse defaultFeatures() {
        if (null == featureNames) {
            featureNames = CollectionsKt.listOf(
                    "onboarding_fleet_info",
                    "dashboard_motion_status_chart",
                    "general_nearest_asset_locator",
                    "support_v3",
                    "manage_reminders",
                    "manage_documents_v2",
                    "vehicle_eta",
                    "vehicle_report_an_issue"
            );
        }

        // Each call wraps the same cached name list in a new response.
        return new FeatureGatingResponse(featureNames);
    }

    // Returns whether a feature list is cached and schedules finishing the initialisation
    @Override protected boolean isImmediateInit() {
        PrefsStore prefsStore = getSharedPref().get();
        FeatureGatingResponse cachedFeatures;
        try {
            // Parses the stored list without updating featureGatingResponse, so the first
            // isFeatureEnabled call still parses the list on its own.
            cachedFeatures = prefsStore.getGson().fromJson(prefsStore.getStringValue("KEY_FEATURE_LIST", ""), FeatureGatingResponse.class);
        } catch (Exception unused) {
            cachedFeatures = null;
        }

        // Whatever the result, the features are fetched, and the callback finishes initialisation if it has
        // not finished by the time it runs.
        getDashboardHttpService().fetchFeatureGating(() -> {
            loadIfNeeded(FeatureGatingManager.this);
        });

        // True only when a stored list parsed to a non-null value; otherwise initialisation waits
        // for the fetch callback.
        return cachedFeatures != null;
    }

    @Override public List<Initialisable> createChildren() {
        // No child initialisables; each call returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    protected InitialisableEvent createInitialisedEvent() {
        return new InitialisableEvent("disable_feature_manager_initialised", this);
    }

    public final void clearFeatures() {
        // Drops only the in-memory copy; the stored JSON stays, so the next check reads it again.
        featureGatingResponse = (FeatureGatingResponse) null;
    }

    public final void saveFeatures(FeatureGatingResponse enabledFeatures) {
        Intrinsics.checkNotNullParameter(enabledFeatures, "enabledFeatures");
        // Persists first and then keeps the list in memory, so later checks use it without
        // parsing.
        getSharedPref().get().putObject(enabledFeatures, "KEY_FEATURE_LIST");
        featureGatingResponse = enabledFeatures;
    }

    public final DashboardViewModel getDashboardHttpService() {
        DashboardViewModel DashboardViewModel = this.dashboardHttpService;
        if (DashboardViewModel != null) {
            return DashboardViewModel;
        }
        // Throws while the field is unset, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dashboardHttpService");
        return null;
    }

    public final SharedPrefs getSharedPref() {
        SharedPrefs sharedPrefs = this.sharedPref;
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FeatureGatingManager getInstance() {
            // The unlocked check avoids locking once the instance exists; the check inside the
            // lock stops two threads from each building one, and the volatile field publishes the
            // result.
            if (FeatureGatingManager.instance == null) {
                synchronized (FeatureGatingManager.class) {
                    if (FeatureGatingManager.instance == null) {
                        FeatureGatingManager.setInstance(new FeatureGatingManager());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            FeatureGatingManager mainInstance = FeatureGatingManager.instance;
            // setInstance can replace or clear the instance at any time, and a null read here
            // throws.
            Intrinsics.checkNotNull(mainInstance);
            return mainInstance;
        }
    }
}
