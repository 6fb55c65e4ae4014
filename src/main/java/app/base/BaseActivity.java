/*
 * Base activity that sets up shared screen behavior: on creation it runs app initialization, joins
 * the EventBus (left again in onDestroy) and lays the window out edge-to-edge or not. It keeps one
 * cached custom toolbar reference, set by initializeChildActivityToolbar, setToolbar or
 * setToolbarVisible; every toolbar helper acts on that reference and does nothing while it is
 * null. A separate child-toolbar binding, stored by setupChildToolbar, is what navigation
 * fragments later read through getChildToolbar. Back and up clicks from either toolbar go to
 * navigateUpOrBack, and the injected ActivityNavigator opens the login and restricted screens.
 */
package app.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ChildToolbarBinding;
import app.init.AppInitializer;
import app.provider.ActivityNavigator;
import app.ui.extensions.ThemeExtensionsKt;
import app.ui.extensions.ViewUtilsKt;
import app.update.AppUpdateView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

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

import app.image.ColorIds;
import app.image.DrawableIds;
import app.image.ResourceIds;

import user.restriction.MessageEvent;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements AppUpdateView {
    /**
     * Filled by ActivityNavigatorInjector and read through getActivityNavigator, which throws
     * while it is still null, so injection must happen before any navigation runs.
     */
    public ActivityNavigator activityNavigator;
    private ChildToolbarBinding childToolbar;
    /**
     * Cached toolbar that the title, action, progress and visibility helpers act on; null means
     * those calls are skipped.
     */
    private LocoCustomToolbar toolbar;
    /**
     * Always true here; subclasses change the window mode by overriding shouldUseEdgeToEdge, not
     * through this field.
     */
    private final boolean edgeToEdge = true;

    /**
     * Kotlin default-argument bridge: each set mask bit means the caller left that argument out.
     * Bit 2 makes the title null, bit 4 makes the description null and bit 8 shows the back
     * button; the binding has no default. A non-null marker marks a super call and is rejected.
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
     * Mask bit 1 replaces the title with an empty string and bit 2 shows the back button.
     * setToolbarVisible passes mask 3, so it always gets title "" and a back button, whatever
     * title it passed.
     */
    public static void initializeChildActivityToolbar$default(BaseActivity baseActivity, String title, boolean showBackButton, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initializeChildActivityToolbar");
        }
        baseActivity.initializeChildActivityToolbar((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? true : showBackButton);
    }

    /**
     * Only bit 2 has a default (back button shown); the title passes through as given, and the
     * call goes straight to setupToolbar without looking the toolbar up again.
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
     * Bit 1 defaults enabled to false; setupToolbar calls this with mask 1, so it always ends in
     * setHomeUpEnabled(false).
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
    public androidx.appcompat.app.AppCompatDelegate getDelegate() {
        androidx.appcompat.app.AppCompatDelegate delegate = super.getDelegate();
        // Throws a NullPointerException rather than handing a null delegate to callers that expect
        // a non-null value.
        Intrinsics.checkNotNullExpressionValue(delegate, "getDelegate(...)");
        return delegate;
    }

    // Pads the content view so it is not drawn under the system bars
    private static final WindowInsetsCompat onCreate$lambda$0(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        androidx.core.graphics.Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBarInsets, "getInsets(...)");
        // Only top and bottom are replaced by the system bar insets; left and right keep the
        // view's own padding. Returning the insets unchanged lets child views still see them.
        view.setPadding(view.getPaddingLeft(), systemBarInsets.top, view.getPaddingRight(), systemBarInsets.bottom);
        return insets;
    }

    /**
     * Override and return false to keep menu icons in their own colors.
     */
    public boolean shouldTintMenuIcons() {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation, so icons added or changed later are tinted again; items
        // without an icon are skipped.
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
     * Paints the cached toolbar with the theme's primary color (skipped when none is cached), then
     * switches to a dark status bar and passes true to setHomeUpEnabled.
     */
    public final void applyToolbarStyle() {
        View view = this.toolbar;
        if (view != null) {
            view.setBackground(new ColorDrawable(ThemeExtensionsKt.getPrimaryColor(this)));
        }
        ThemeExtensionsKt.setDarkStatusBar(this);
        setHomeUpEnabled(true);
    }

    /** The Kotlin callers' form with both defaults (title "", back button shown). */
    protected final void initializeChildActivityToolbar() {
        initializeChildActivityToolbar("", true);
    }

    /**
     * Looks the toolbar up by id on each call, replacing the cached one, so it must run after the
     * content view holding that id is set.
     */
    protected final void initializeChildActivityToolbar(String title, boolean showBackButton) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.toolbar = (LocoCustomToolbar) findViewById(ResourceIds.toolbar);
        setupToolbar(title, showBackButton);
    }

    /**
     * Does nothing when no support action bar is installed; otherwise passes the flag on to
     * ThemeExtensionsKt.setActionBarTitleStyle.
     */
    public final void setHomeUpEnabled(boolean enabled) {
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ThemeExtensionsKt.setActionBarTitleStyle(supportActionBar, enabled);
        }
    }

    protected final void setupChildToolbar(ChildToolbarBinding childToolbarBinding, String title, String description, boolean showBackButton) {
        // Stored even when null, which clears any earlier binding; BaseNavigationFragment reads it
        // back through getChildToolbar to update the same views.
        this.childToolbar = childToolbarBinding;
        if (childToolbarBinding != null) {
            LocoTextView titleTv = childToolbarBinding.titleTv;
            Intrinsics.checkNotNullExpressionValue(titleTv, "titleTv");
            ViewUtilsKt.setTextOrHide(titleTv, title);
            LocoTextView descriptionTv = childToolbarBinding.descriptionTv;
            Intrinsics.checkNotNullExpressionValue(descriptionTv, "descriptionTv");
            ViewUtilsKt.setTextOrHide(descriptionTv, description);
            LocoImageView backButton = childToolbarBinding.backButton;
            Intrinsics.checkNotNullExpressionValue(backButton, "backButton");
            ViewUtilsKt.setVisibilityOrHide(backButton, showBackButton, true);
            // The child back button is wired to navigateUpOrBack, the same path as the main
            // toolbar's navigation icon.
            childToolbarBinding.backButton.setOnClickListener(view -> onChildBackClick$lambda$2(this, view));
            childToolbarBinding.titleTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorIds.titleText));
            childToolbarBinding.descriptionTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorIds.descriptionText));
            childToolbarBinding.backButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.backArrow));
        }
    }

    protected void setupToolbar(String title, boolean showBackButton) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The title is written to the toolbar before it becomes the support action bar.
        setToolbarTitle(title);
        // Installs the cached toolbar as the support action bar; the home-as-up flag is then set
        // on whatever action bar this yields, when there is one.
        setSupportActionBar(this.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(showBackButton);
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Navigation icon clicks are routed to navigateUpOrBack.
            toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick$lambda$1(this, view));
        }
        // Last step: calls setHomeUpEnabled(false) through the default bridge, after the title and
        // up settings above.
        setActionBarHomeUpDrawable$default(this, false, 1, null);
    }

    /**
     * Forwards label, colors and image to the cached toolbar's showLabel; ignored when no toolbar
     * is cached.
     */
    public final void setToolbarAction(String buttonLabel, int tintColor, int backgroundColor, Drawable buttonImage) {
        LocoCustomToolbar locoCustomToolbar = this.toolbar;
        if (locoCustomToolbar != null) {
            locoCustomToolbar.showLabel(buttonLabel, tintColor, backgroundColor, buttonImage);
        }
    }

    public final void setToolbarTextButton(String title, View.OnClickListener clickListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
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
     * Showing looks the toolbar up by id and rebuilds it; hiding also clears its title and drops
     * the cached reference, so toolbar helpers become no-ops until it is shown again.
     */
    public final void setToolbarVisible(boolean visibility) {
        if (visibility) {
            LocoCustomToolbar locoCustomToolbar = (LocoCustomToolbar) findViewById(ResourceIds.toolbar);
            if (locoCustomToolbar != null) {
                ViewUtilsKt.makeVisible(locoCustomToolbar);
            }
            // Mask 3 gives title "" and a shown back button, which re-caches the toolbar and runs
            // setupToolbar.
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
     * null or non-Boolean objects open login. Sticky, as UserRestrictionManager posts it: an answer
     * that came while no screen was registered (the splash gone home, the home not yet created)
     * reaches the next screen; the first screen that takes it removes it. Queued even when taken at
     * registration, so it comes once the screen's onCreate has injected its navigator.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public final void onReceiveUserAccessEvent(MessageEvent userRestrictionEventBus) {
        Intrinsics.checkNotNullParameter(userRestrictionEventBus, "userRestrictionEventBus");
        // Events with any other message are ignored and are not removed by this handler.
        if (Intrinsics.areEqual(userRestrictionEventBus.getMessage(), "user_restriction_access")) {
            EventBus.getDefault().removeStickyEvent(userRestrictionEventBus);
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

    /**
     * Takes the toolbar's action button away; no-op without a cached toolbar.
     */
    public final void hideToolbarProgress() {
        LocoCustomToolbar locoCustomToolbar = this.toolbar;
        if (locoCustomToolbar != null) {
            locoCustomToolbar.removeActionButton();
        }
    }

    /**
     * Takes the toolbar's label away; BaseNavigationFragment.showActivityProgress reaches the
     * toolbar through this.
     */
    public final void showToolbarProgress() {
        LocoCustomToolbar locoCustomToolbar = this.toolbar;
        if (locoCustomToolbar != null) {
            locoCustomToolbar.removeLabel();
        }
    }

    /**
     * Returns the injected navigator, or throws UninitializedPropertyAccessException when
     * injection has not run; the throw helper always throws, so the trailing return is never
     * reached.
     */
    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    /**
     * On the task's root activity the login screen is opened first; the back press then runs in
     * every case, including right after that navigation.
     */
    public void navigateUpOrBack() {
        if (isTaskRoot()) {
            getActivityNavigator().navigateToLogin(this);
        }
        onBackPressed();
    }

    /**
     * Subclasses override this to opt out; onCreate reads it once to choose the window layout.
     */
    public boolean shouldUseEdgeToEdge() {
        return this.edgeToEdge;
    }

    public final ChildToolbarBinding getChildToolbar() {
        return this.childToolbar;
    }

    /**
     * Forwards to the AppUpdateView default implementation; onStateUpdate lands here, so
     * overriding this changes both paths.
     */
    public void onInstallStateUpdated(InstallState installState) {
        AppUpdateView.DefaultImpls.handleInstallState(this, installState);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        onInstallStateUpdated(state);
    }

    /**
     * Called once a flexible update has downloaded; shows the restart snackbar through the
     * interface default.
     */
    @Override
    public void onFlexibleUpdateDownloaded() {
        AppUpdateView.DefaultImpls.showRestartSnackbar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // App initialization runs on each activity creation and is always given the application
        // context, not this activity.
        super.onCreate(savedInstanceState);
        AppInitializer appInitializer = AppInitializer.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        appInitializer.initialize(applicationContext);
        // Registering here lets the sticky user-access event reach this screen; onDestroy
        // unregisters it.
        ViewUtilsKt.registerEventBus(this);
        ThemeExtensionsKt.setLightStatusBar(this);
        if (shouldUseEdgeToEdge()) {
            // Edge-to-edge: content is drawn behind the system bars, the insets listener on the
            // content view pads it back out, and the status bar is made transparent.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), (view, insets) -> onCreate$lambda$0(view, insets));
            getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));
            // A light status bar appearance asks for dark status bar icons; both branches set it.
            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            return;
        }
        // Non-edge-to-edge: the window fits itself to the system bars and the status bar is white.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.white));
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, pairing the registration in onCreate.
        ViewUtilsKt.unregisterEventBus(this);
    }

    /**
     * Takes a toolbar view from the caller instead of looking one up by id, then runs the same
     * setupToolbar steps.
     */
    public final void setToolbar(LocoCustomToolbar locoCustomToolbar, String title, boolean showBackButton) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.toolbar = locoCustomToolbar;
        setupToolbar(title, showBackButton);
    }

    @Override
    public void showSnackbar(String message, int actionText, kotlin.jvm.functions.Function0<kotlin.Unit> onActionClick) {
        // Snackbar display is delegated to the AppUpdateView default implementation.
        AppUpdateView.DefaultImpls.showSnackbarWithAction(this, message, actionText, onActionClick);
    }
}
