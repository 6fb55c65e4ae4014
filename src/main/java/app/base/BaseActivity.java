package app.base;

import Hf.l_2;

import Pe.n_2;

import app.binding.ChildToolbarBinding;
import app.init.AppInitializer;
import app.provider.ActivityNavigator;
import app.ui.extensions.ThemeExtensionsKt;
import app.ui.extensions.ViewUtilsKt;
import app.update.AppUpdateView;

import X0.G0_2;
import X0.e0_2;
import X0.g1_2;
import X0.s0_2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.play.core.install.InstallState;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

import org.greenrobot.eventbus.ThreadMode;

import resources.ColorIds;
import app.image.DrawableIds;
import app.image.ResourceIds;

import user.restriction.MessageEvent;

/**
 * Base activity that holds the main and child toolbars, sets up the status bar, and keeps the
 * event bus registration for its whole lifetime.
 */
public abstract class BaseActivity extends androidx.appcompat.app.d_2 implements AppUpdateView {
    public ActivityNavigator activityNavigator;
    private ChildToolbarBinding childToolbar;
    private LocoCustomToolbar toolbar;
    private final boolean edgeToEdge = true;

    /**
     * Mask bits 2 and 4 default title and description to null; bit 8 shows the back button.
     */
    public static void setupChildToolbar$default(BaseActivity baseActivity, ChildToolbarBinding childToolbarBinding, String title, String description, boolean showBackButton, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initializeChildActivityToolbar");
        }
        if ((mask & 2) != 0) {
            title = null;
        }
        if ((mask & 4) != 0) {
            description = null;
        }
        if ((mask & 8) != 0) {
            showBackButton = true;
        }
        baseActivity.setupChildToolbar(childToolbarBinding, title, description, showBackButton);
    }

    /**
     * Mask bit 1 uses an empty title; bit 2 shows the back button.
     */
    public static void initializeChildActivityToolbar$default(BaseActivity baseActivity, String title, boolean showBackButton, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initializeChildActivityToolbar");
        }
        baseActivity.initializeChildActivityToolbar((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? true : showBackButton);
    }

    /**
     * Mask bit 2 shows the back button; title has no default.
     */
    public static void initializeToolbar$default(BaseActivity baseActivity, String title, boolean showBackButton, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initializeToolbar");
        }
        if ((mask & 2) != 0) {
            showBackButton = true;
        }
        baseActivity.setupToolbar(title, showBackButton);
    }

    /**
     * Mask bit 1 sets enabled to false.
     */
    public static void setActionBarHomeUpDrawable$default(BaseActivity baseActivity, boolean enabled, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setActionBarHomeUpDrawable");
        }
        if ((mask & 1) != 0) {
            enabled = false;
        }
        baseActivity.setHomeUpEnabled(enabled);
    }

    private static final void onChildBackClick$lambda$2(BaseActivity activity, View view) {
        activity.navigateUpOrBack();
    }

    private static final void onToolbarNavigationClick$lambda$1(BaseActivity activity, View view) {
        activity.navigateUpOrBack();
    }

    @Override
    public androidx.appcompat.app.g_2 getDelegate() {
        androidx.appcompat.app.g_2 delegate = super.getDelegate();
        n_2.i(delegate, "getDelegate(...)");
        return delegate;
    }

    // Pads the content view so it is not drawn under the system bars
    private static final G0_2 onCreate$lambda$0(View view, G0_2 insets) {
        n_2.j(view, "view");
        n_2.j(insets, "insets");
        O0.b_2 systemBarInsets = insets.f(G0_2.q_2.d());
        n_2.i(systemBarInsets, "getInsets(...)");
        // Only the top and bottom padding change; left and right keep their current values.
        view.setPadding(view.getPaddingLeft(), systemBarInsets.b, view.getPaddingRight(), systemBarInsets.d);
        return insets;
    }

    public boolean shouldTintMenuIcons() {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every item icon is tinted with the theme accent color each time the menu is prepared;
        // items without an icon are skipped.
        if (shouldTintMenuIcons() && menu != null) {
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                Drawable icon = menu.getItem(i).getIcon();
                if (icon != null) {
                    icon.setTint(ThemeExtensionsKt.getAccentColor(this));
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Sets the primary color background, then the dark status bar, then home-up enabled.
     */
    public final void applyToolbarStyle() {
        View view = this.toolbar;
        if (view != null) {
            view.setBackground(new ColorDrawable(ThemeExtensionsKt.getPrimaryColor(this)));
        }
        ThemeExtensionsKt.setDarkStatusBar(this);
        setHomeUpEnabled(true);
    }

    /**
     * Needs the content view to be set already; if ResourceIds.toolbar is not found, toolbar is
     * null and later toolbar calls do nothing.
     */
    protected final void initializeChildActivityToolbar(String title, boolean showBackButton) {
        n_2.j(title, "title");
        this.toolbar = (LocoCustomToolbar) findViewById(ResourceIds.toolbar);
        setupToolbar(title, showBackButton);
    }

    public final void setHomeUpEnabled(boolean enabled) {
        androidx.appcompat.app.a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ThemeExtensionsKt.setActionBarTitleStyle(supportActionBar, enabled);
        }
    }

    protected final void setupChildToolbar(ChildToolbarBinding childToolbarBinding, String title, String description, boolean showBackButton) {
        // Stored even when null, so getChildToolbar then returns null and fragment toolbar updates
        // do nothing.
        this.childToolbar = childToolbarBinding;
        if (childToolbarBinding != null) {
            LocoTextView titleTv = childToolbarBinding.titleTv;
            n_2.i(titleTv, "titleTv");
            ViewUtilsKt.setTextOrHide(titleTv, title);
            LocoTextView descriptionTv = childToolbarBinding.descriptionTv;
            n_2.i(descriptionTv, "descriptionTv");
            ViewUtilsKt.setTextOrHide(descriptionTv, description);
            LocoImageView backButton = childToolbarBinding.backButton;
            n_2.i(backButton, "backButton");
            ViewUtilsKt.setVisibilityOrHide$default(backButton, showBackButton, false, 2, null);
            // The child back button does the same as the main toolbar's navigation click.
            childToolbarBinding.backButton.setOnClickListener(view -> onChildBackClick$lambda$2(this, view));
            childToolbarBinding.titleTv.setTextColor(L0.a_2.c(this, ColorIds.titleText));
            childToolbarBinding.descriptionTv.setTextColor(L0.a_2.c(this, ColorIds.descriptionText));
            childToolbarBinding.backButton.setImageDrawable(L0.a_2.e(this, DrawableIds.backArrow));
        }
    }

    protected void setupToolbar(String title, boolean showBackButton) {
        n_2.j(title, "title");
        setToolbarTitle(title);
        setSupportActionBar(this.toolbar);
        androidx.appcompat.app.a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.s(showBackButton);
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick$lambda$1(this, view));
        }
        // Always ends by calling setHomeUpEnabled(false) through the default bridge.
        setActionBarHomeUpDrawable$default(this, false, 1, null);
    }

    public final void setToolbarAction(String buttonLabel, int tintColor, int backgroundColor, Drawable buttonImage) {
        LocoCustomToolbar locoCustomToolbar = this.toolbar;
        if (locoCustomToolbar != null) {
            locoCustomToolbar.showLabel(buttonLabel, tintColor, backgroundColor, buttonImage);
        }
    }

    public final void setToolbarTextButton(String title, View.OnClickListener clickListener) {
        n_2.j(title, "title");
        n_2.j(clickListener, "clickListener");
        LocoCustomToolbar locoCustomToolbar = this.toolbar;
        if (locoCustomToolbar != null) {
            locoCustomToolbar.setActionButton(title, clickListener);
        }
    }

    public final void setToolbarTitle(String title) {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Showing finds the toolbar again with an empty title and the back button. Hiding drops the
     * reference, so toolbar calls do nothing until it is shown again.
     */
    public final void setToolbarVisible(boolean visibility) {
        if (visibility) {
            LocoCustomToolbar locoCustomToolbar = this.toolbar;
            if (locoCustomToolbar != null) {
                ViewUtilsKt.makeVisible(locoCustomToolbar);
            }
            initializeChildActivityToolbar$default(this, null, false, 3, null);
            return;
        }
        LocoCustomToolbar locoCustomToolbar2 = this.toolbar;
        if (locoCustomToolbar2 != null) {
            ViewUtilsKt.setGone(locoCustomToolbar2);
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle("");
        }
        this.toolbar = null;
    }

    /**
     * Runs on the main thread. Only an object equal to true opens the restricted screen; false,
     * null or non-Boolean objects open login.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    public final void onReceiveUserAccessEvent(MessageEvent userRestrictionEventBus) {
        n_2.j(userRestrictionEventBus, "userRestrictionEventBus");
        if (n_2.e(userRestrictionEventBus.getMessage(), "user_restriction_access")) {
            boolean restricted = false;
            Object object = userRestrictionEventBus.getObject();
            Boolean bool = object instanceof Boolean ? (Boolean) object : null;
            if (bool != null) {
                restricted = bool.booleanValue();
            }
            if (restricted) {
                getActivityNavigator().navigateToRestricted(this, true);
            } else {
                getActivityNavigator().navigateToLogin(this);
            }
        }
    }

    public final void hideToolbarProgress() {
        LocoCustomToolbar locoCustomToolbar = this.toolbar;
        if (locoCustomToolbar != null) {
            locoCustomToolbar.removeActionButton();
        }
    }

    public final void showToolbarProgress() {
        LocoCustomToolbar locoCustomToolbar = this.toolbar;
        if (locoCustomToolbar != null) {
            locoCustomToolbar.removeLabel();
        }
    }

    /**
     * activityNavigator must be injected before first use.
     */
    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        n_2.w("activityNavigator");
        return null;
    }

    public void navigateUpOrBack() {
        // At the task root, login is opened first; onBackPressed still runs in both cases.
        if (isTaskRoot()) {
            getActivityNavigator().navigateToLogin(this);
        }
        onBackPressed();
    }

    public boolean shouldUseEdgeToEdge() {
        return this.edgeToEdge;
    }

    public final ChildToolbarBinding getChildToolbar() {
        return this.childToolbar;
    }

    public void onInstallStateUpdated(InstallState installState) {
        AppUpdateView.DefaultImpls.handleInstallState(this, installState);
    }

    @Override
    public void onInstallStateChanged(Object state) {
        onInstallStateUpdated((InstallState) state);
    }

    @Override
    public void onFlexibleUpdateDownloaded() {
        AppUpdateView.DefaultImpls.showRestartSnackbar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialization and event bus registration run before any window setup; onDestroy undoes
        // the registration.
        super.onCreate(savedInstanceState);
        AppInitializer appInitializer = AppInitializer.INSTANCE;
        Context applicationContext = getApplicationContext();
        n_2.i(applicationContext, "getApplicationContext(...)");
        appInitializer.initialize(applicationContext);
        ViewUtilsKt.registerEventBus(this);
        ThemeExtensionsKt.setLightStatusBar(this);
        // Edge-to-edge path: the content view gets the padding listener and the status bar becomes
        // transparent; the early return skips the white status bar setup.
        if (shouldUseEdgeToEdge()) {
            s0_2.b(getWindow(), false);
            e0_2.H0(getWindow().getDecorView().findViewById(android.R.id.content), (view, insets) -> onCreate$lambda$0(view, insets));
            getWindow().setStatusBarColor(L0.a_2.c(this, android.R.color.transparent));
            new g1_2(getWindow(), getWindow().getDecorView()).d(true);
            return;
        }
        s0_2.b(getWindow(), true);
        getWindow().setStatusBarColor(L0.a_2.c(this, android.R.color.white));
        new g1_2(getWindow(), getWindow().getDecorView()).d(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtilsKt.unregisterEventBus(this);
    }

    /**
     * Lets a caller supply its own toolbar instead of the ResourceIds.toolbar lookup.
     */
    public final void setToolbar(LocoCustomToolbar locoCustomToolbar, String title, boolean showBackButton) {
        n_2.j(title, "title");
        this.toolbar = locoCustomToolbar;
        setupToolbar(title, showBackButton);
    }

    @Override
    public void showSnackbar(String message, int actionText, Oe.a_2 onActionClick) {
        AppUpdateView.DefaultImpls.showSnackbarWithAction(this, message, actionText, onActionClick);
    }
}
