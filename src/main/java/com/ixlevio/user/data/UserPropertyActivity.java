/*
 * Activity that hosts one of three screens, edit profile, geofence or icon selection, picked by
 * the "active_fragment" intent extra. setupFragments registers a factory and title resource per
 * tag with a FragmentTabManager. If the extra is present, it records the tag, sets the toolbar
 * title from that tab and shows the tab in the container. onBackPressed depends on that recorded
 * tag, and onActivityResult passes results on to the geofence screen. Dependencies are injected
 * through the filter component in onContentViewSet.
 */
package com.ixlevio.user.data;

import app.base.BaseActivity;
import app.base.BaseActivity2;

import app.ui.FragmentTabManager;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.image.ResourceIds;

import app.geofence2.GeofenceFragment;

import app.icon.SelectIconFragment;

import injection.receiver.ReceiverFragment;

import com.ixlevio.user.geofence.model.Geofence;

public final class UserPropertyActivity extends BaseActivity2 {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Built during field initialisation, so it holds the support fragment manager before onCreate
     * runs.
     */
    private final FragmentTabManager fragmentTabManager = new FragmentTabManager(getSupportFragmentManager(), "user_settings");
    /**
     * Set only when the intent carries "active_fragment"; otherwise it stays null and
     * onBackPressed throws.
     */
    private String activeFragmentTag;

    private final void setupFragments(Intent intent) {
        // Each tab is registered as a tag, a title resource and a factory lambda, not as a ready
        // fragment.
        this.fragmentTabManager.register("edit_profile", AppResourceIds.editProfile, () -> createEditProfileFragment());
        // The "title" extra, defaulting to AppResourceIds.addGeofence, serves as the tab title and
        // is also passed to GeofenceFragment, so the two always match.
        this.fragmentTabManager.register("add_geofence_fragment", intent.getIntExtra("title", AppResourceIds.addGeofence), () -> createGeofenceFragment(intent));
        this.fragmentTabManager.register("select_icon", AppResourceIds.selectIcon, () -> createSelectIconFragment());
        String stringExtra = intent.getStringExtra("active_fragment");
        if (stringExtra != null) {
            this.activeFragmentTag = stringExtra;
            // The extra is expected to be one of the three tags registered above.
            FragmentTabManager.TabEntry tabEntry = this.fragmentTabManager.getTab(stringExtra);
            String string = getString(tabEntry.getTitleRes());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Replaces the default toolbar from onCreate with the chosen tab's title.
            initializeChildActivityToolbar(string, true);
            tabEntry.show(ResourceIds.userPropertyFragmentContainer, false);
        }
    }

    private static final Fragment createEditProfileFragment() {
        return ReceiverFragment.FACTORY.newInstance();
    }

    private static final Fragment createGeofenceFragment(Intent intent) {
        // getParcelableExtra returns null when no "geofence" extra was sent, so the fragment gets
        // null.
        return GeofenceFragment.Companion.newInstance(intent.getIntExtra("title", AppResourceIds.addGeofence), (Geofence) intent.getParcelableExtra("geofence"));
    }

    private static final Fragment createSelectIconFragment() {
        return SelectIconFragment.FACTORY.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag lookup gives null when the geofence screen is not attached, and then the result
        // is not forwarded.
        GeofenceFragment geofenceFragment = (GeofenceFragment) getSupportFragmentManager().findFragmentByTag("add_geofence_fragment");
        if (geofenceFragment != null) {
            geofenceFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        String str = this.activeFragmentTag;
        // With no "active_fragment" extra, every back press throws
        // UninitializedPropertyAccessException here.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ACTIVE_FRAGMENT_TAG");
            str = null;
        }
        // Only the icon screen gets special handling; every other tag goes to the default back
        // behaviour below.
        if (Intrinsics.areEqual(str, "select_icon")) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            String str2 = this.activeFragmentTag;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ACTIVE_FRAGMENT_TAG");
                str2 = null;
            }
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(str2);
            // Anything other than a SelectIconFragment is treated as missing.
            if (!(findFragmentByTag instanceof SelectIconFragment)) {
                findFragmentByTag = null;
            }
            SelectIconFragment selectIconFragment = (SelectIconFragment) findFragmentByTag;
            if (selectIconFragment != null) {
                // Unsaved icon changes bring up a confirmation dialog instead of leaving the
                // screen.
                if (selectIconFragment.getHasChanges()) {
                    selectIconFragment.showConfirmationDialog(AppResourceIds.unsavedChangesMessage, "");
                    return;
                } else {
                    super.onBackPressed();
                    return;
                }
            }
            // If the icon fragment cannot be found, the back press is swallowed and nothing
            // happens.
            return;
        }
        // If the default back handling throws, the activity is closed with finish instead of
        // crashing.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onContentViewReady(View view) {
        // Only checks for null; nothing else happens when the content view is ready.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    protected void onContentViewSet() {
        AppComponentHolder.getInstance().getFilterComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be in place before setupFragments shows a tab in
        // userPropertyFragmentContainer.
        setupContentView(LayoutIds.activityUserProperty, ResourceIds.userPropertyRootView);
        // Starts with the default toolbar; setupFragments sets a title later when a tab is given.
        BaseActivity.initializeChildActivityToolbar$default(this, null, false, 3, null);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        setupFragments(intent);
    }

    /**
     * Empty holder with a private constructor; the public constructor only chains to it.
     */
    public static final class Companion {


        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
