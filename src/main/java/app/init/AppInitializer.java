package app.init;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import accesscontrol.NavigationPermissionsManager;
import accesscontrol.PartnerPreferencesManager;
import app.cache.expiry.Initialisable;
import app.cache.expiry.InitialisableEvent;
import app.dashboard.feature.FeatureGatingManager;
import app.dashboard.feature.UserProfileDataManager;
import app.injection6.VehicleManager;
import app.util.LogoutManager;
import user.restriction.UserRestrictionManager;

/**
 * Root of the initialisation tree: starts the data managers of a signed-in session and posts
 * "app_initialiser_initialised_success" once all of them have initialised.
 */
public final class AppInitializer extends Initialisable {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    /** Starts the tree for a signed-in user unless it is already starting or done. */
    public void initialize(Context context) {
        if (new LogoutManager().isLoggedIn()) {
            startIfNeeded();
        }
    }

    /**
     * Forgets the current session's initialisation, so the next initialize starts again; the managers that hold the
     * user's own data (permissions, partner preferences, profile, access restriction) go with the session, so that the
     * next sign-in (another user's, too) fetches its own.
     */
    public void reset() {
        onInitialisationFinished(false);
        NavigationPermissionsManager.Companion.getOrCreate().reset();
        PartnerPreferencesManager.Companion.getOrCreate().reset();
        UserProfileDataManager.Companion.getInstance().clearInstance();
        UserRestrictionManager.Companion.getInstance().reset();
    }

    @Override
    public List<Initialisable> createChildren() {
        List<Initialisable> children = new ArrayList<>();
        children.add(FeatureGatingManager.Companion.getInstance());
        children.add(NavigationPermissionsManager.Companion.getOrCreate());
        children.add(PartnerPreferencesManager.Companion.getOrCreate());
        children.add(UserProfileDataManager.Companion.getInstance());
        children.add(UserRestrictionManager.Companion.getInstance());
        children.add(VehicleManager.Companion.getInstance());
        return children;
    }

    @Override
    protected InitialisableEvent createInitialisedEvent() {
        return new InitialisableEvent("app_initialiser_initialised_success", this);
    }

    @Override
    protected boolean isImmediateInit() {
        return true;
    }
}
