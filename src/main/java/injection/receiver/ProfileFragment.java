/*
 * Shows the signed-in user's profile screen. It inflates a ProfileBinding and first fills it from
 * cached user data. It then observes a fragment-scoped UserUnitsViewModel for two things: a
 * timezone list and a user-data result, and each result rebinds the fields and wires the row click
 * handlers. The binding field, shared by nearly every method, is assigned only in onCreateView, so
 * view work must happen while a view exists. Field injection runs in the constructor from an
 * app-wide component, and that component is cleared in onDestroyView. An EventBus subscription,
 * active from onCreate to onDestroy, reacts to login events by reloading data or showing a
 * reset-password dialog.
 */
package injection.receiver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.binding.ProfileBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.provider.ActivityNavigator;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.MenuRes;
import app.image.ResourceIds;

import app.base2.TrackedFragment;
import app.config2.MenuMode;
import app.config2.ResultHolder;
import app.storage.PrefsStore;
import app.injection2.AppComponentHolder;
import app.menu.ViewVersionCache;
import app.ui.extensions.MenuItemExtensionsKt;
import app.ui.extensions.ViewUtilsKt;
import app.user.sync.CacheManager;
import app.user.sync.UserRepository;
import app.util.ThemeColors;
import app.util.ToastUtils;
import app.util.LogoutManager;

import accesscontrol.NavigationPermissionsManager;

import com.ixlevio.accesscontrol.model.PasswordPermissions;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.user.data.model.PhoneNumber;
import com.ixlevio.user.data.model.TimezoneModel;
import com.ixlevio.user.data.model.UserDataResponse;
import com.ixlevio.user.profile.SelectTimezoneActivity;
import com.ixlevio.user.profile.SelectUnitActivity;
import com.ixlevio.R;

import dialogs.ResetPasswordDialog;
import login.LoginEvent;
import units.UserUnitsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends TrackedFragment and supplies its analytics event name, screen class and screen name
 * through the three overrides near the end.
 */
public final class ProfileFragment extends TrackedFragment {
    /**
     * Single holder of the factory method; newInstance delegates to it.
     */
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;

    /**
     * Builds a new fragment with no arguments bundle; each call returns a distinct instance.
     */
    public static ProfileFragment newInstance() {
        return Companion.create();
    }
    /**
     * Resolves the UserUnitsViewModel on first getValue, not at construction, so the fragment must
     * be attached before getViewModel is first called.
     */
    private final Lazy viewModelDelegate;
    /**
     * Last non-null timezone list received; null until one arrives. openTimezoneSelector reads it
     * to decide whether the picker can open.
     */
    private List<String> timezones;
    /**
     * Assigned by the members injector; read through getSharedPref, whose value is cast to
     * PrefsStore in bindUserData.
     */
    public dagger.Lazy sharedPref;
    /**
     * Checked for null before each use; a null value raises an uninitialized-property exception
     * instead of a plain NullPointerException.
     */
    private ProfileBinding binding;
    public UserRepository appNavigator;
    public LogoutManager userUtil;
    public ActivityNavigator activityNavigator;

    /**
     * Uses the fragment itself as the ViewModelStoreOwner, so the view model is scoped to this
     * fragment rather than its activity. Member injection from the shared component runs before
     * the constructor returns.
     */
    public ProfileFragment() {
        Lazy owner;
        // NONE skips synchronisation; this owner lazy is only read from the view-model factory
        // lambdas.
        owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            return (ViewModelStoreOwner) this;
        });
        // The store, creation-extras and factory lambdas are run only when the view model is first
        // requested, not here.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserUnitsViewModel.class), () -> {
            return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }, () -> {
            return defaultCreationExtras(owner);
        }, () -> {
            return defaultViewModelFactory(this, owner);
        });
        AppComponentHolder.getInstance().getFilterComponent().inject(this);
    }

    /**
     * Returns the owner's default creation extras when it provides a default factory, else
     * CreationExtras.Empty. The owner here is this fragment, and AndroidX fragments implement
     * HasDefaultViewModelProviderFactory, so the first branch applies.
     */
    private static final CreationExtras defaultCreationExtras(Lazy owner) {
        HasDefaultViewModelProviderFactory hasDefaultFactory;
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            hasDefaultFactory = null;
        }
        return hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    /**
     * Prefers the owner's default factory. If the owner offers none or returns null, it falls back
     * to the fragment's own default factory, checking that fallback is non-null before returning
     * it.
     */
    private static final ViewModelProvider.Factory defaultViewModelFactory(ProfileFragment fragment, Lazy owner) {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultFactory = null;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        if (hasDefaultFactory != null && (factory = hasDefaultFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    /**
     * Returns the injected lazy preferences holder, or throws UninitializedPropertyAccessException
     * if injection has not set it; the trailing return null is not reached because that call
     * always throws.
     */
    public final dagger.Lazy getSharedPref() {
        dagger.Lazy sharedPrefs = this.sharedPref;
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    /**
     * Same pattern as getSharedPref: the injected LogoutManager, or an uninitialized-property
     * exception.
     */
    public final LogoutManager getUserUtil() {
        LogoutManager userUtil = this.userUtil;
        if (userUtil != null) {
            return userUtil;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userUtil");
        return null;
    }

    /**
     * Same pattern: the injected navigator used by every row and menu handler, or an
     * uninitialized-property exception.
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
     * Registers for EventBus so verifyEvents receives LoginEvents. The matching unregister is in
     * onDestroy, not onDestroyView, so events can arrive while no view exists.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewUtilsKt.registerEventBus(this);
    }

    /**
     * Clears existing items before inflating, so repeated calls leave one copy of the profile
     * menu. The menu is only requested after handleUserData calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menu.clear();
        menuInflater.inflate(MenuRes.PROFILE_MENU, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root.
     * The null check after the assignment cannot fire, since inflate's result was just stored.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ProfileBinding it = ProfileBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = it;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            it = null;
        }
        return it.getRoot();
    }

    /**
     * Paired with the EventBus registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewUtilsKt.unregisterEventBus(this);
    }

    /**
     * Releases the filter component the constructor injected from, tying its lifetime to this
     * fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppComponentHolder.getInstance().clearFilterComponent();
    }

    /**
     * For the edit item, opens the edit-profile screen. If PROFILE_EDIT_ICON is still flagged in
     * ViewVersionCache, it marks the icon viewed at version 1 and redraws it with the highlight
     * flag false. Every branch returns the result of super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == AppResourceIds.EDIT) {
            ActivityNavigator activityNavigator = getActivityNavigator();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            activityNavigator.openEditProfile(requireContext);
            ViewVersionCache.Companion companion = ViewVersionCache.Companion;
            if (companion.getInstance().needsUpdate("PROFILE_EDIT_ICON")) {
                companion.getInstance().markViewed("PROFILE_EDIT_ICON", 1);
                MenuMode menuMode = MenuMode.EDIT;
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                MenuItemExtensionsKt.setMenuItemIcon(menuItem, menuMode, requireContext2, false);
            }
            return super.onOptionsItemSelected(menuItem);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs each time the menu is prepared. It sets the edit icon's highlight from whether
     * PROFILE_EDIT_ICON still needs an update, and does nothing when the fragment is inactive or
     * the item is missing.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(AppResourceIds.EDIT);
        if (isFragmentActive() && menuItem != null) {
            MenuMode menuMode = MenuMode.EDIT;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            MenuItemExtensionsKt.setMenuItemIcon(menuItem, menuMode, requireContext, ViewVersionCache.Companion.getInstance().needsUpdate("PROFILE_EDIT_ICON"));
        }
    }

    /**
     * Attaches the user-data observer again on each resume. observeUserData removes earlier
     * observers first, so repeated resumes do not stack handlers.
     */
    @Override
    public void onResume() {
        super.onResume();
        observeUserData();
    }

    /**
     * Relies on the binding from onCreateView. It starts observing timezones, then initViews fills
     * the fields from cache before any view-model result is handled.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ProfileBinding headerBinding = this.binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }
        // Header background takes the theme's accent overlay colour.
        headerBinding.headerLayout.setBackgroundColor(ThemeColors.loadAccentOverlay());
        ProfileBinding profileBinding = this.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding = null;
        }
        // Fills VERSION_FORMAT with two arguments: the APP_VERSION string, itself formatted with
        // one argument, and an integer build number. Arrays.copyOf with length 2 keeps both
        // elements.
        profileBinding.versionText.setText(String.format(getString(ResourceIds.VERSION_FORMAT), Arrays.copyOf(new Object[]{getString(ResourceIds.APP_VERSION, "5.0.5"), Integer.valueOf(429)}, 2)));
        observeTimezones();
        initViews();
        // The distance unit row opens the unit choice.
        view.findViewById(R.id.units_layout).setOnClickListener(v -> startActivity(new Intent(requireContext(), SelectUnitActivity.class)));
    }

    /**
     * The observer is bound to the view lifecycle, so it stops with the view and is added again
     * for each new view.
     */
    private final void observeTimezones() {
        getViewModel().getUserUnitsLiveData().observe(getViewLifecycleOwner(), (model) -> {
            bindTimezones(this, model);
        });
    }

    /**
     * A non-null list is stored and the arrow is shown only when there is a choice. For example,
     * [A, B] shows the arrow and [A] hides it. A null model or a null list hides the arrow but
     * keeps the previously stored list in timezones.
     */
    private static final void bindTimezones(ProfileFragment fragment, TimezoneModel model) {
        List<String> timezones = model != null ? model.getTimezones() : null;
        ProfileBinding profileBinding;
        if (timezones != null) {
            fragment.timezones = timezones;
            profileBinding = fragment.binding;
            ProfileBinding profileBinding2 = profileBinding;
            if (profileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                profileBinding2 = null;
            }
            ImageView ivTimezoneArrow = profileBinding2.ivTimezoneArrow;
            Intrinsics.checkNotNullExpressionValue(ivTimezoneArrow, "ivTimezoneArrow");
            ViewUtilsKt.setVisibilityOrHide(ivTimezoneArrow, timezones.size() > 1, true);
            return;
        }
        profileBinding = fragment.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding = null;
        }
        ImageView ivTimezoneArrow2 = profileBinding.ivTimezoneArrow;
        Intrinsics.checkNotNullExpressionValue(ivTimezoneArrow2, "ivTimezoneArrow");
        ViewUtilsKt.setGone(ivTimezoneArrow2);
    }

    /**
     * getUnits may return null, in which case nothing is observed. removeObservers drops every
     * observer this LiveData holds for the view lifecycle, so after each call exactly one handler
     * is left.
     */
    private final void observeUserData() {
        LiveData it = getViewModel().getUnits();
        if (it != null) {
            it.removeObservers(getViewLifecycleOwner());
            it.observe(getViewLifecycleOwner(), (result) -> {
                handleUserData(this, (ResultHolder) result);
            });
        }
    }

    /**
     * The cast assumes the LiveData emits ResultHolder values wrapping a UserDataResponse. A
     * present value enables the options menu, rebinds the fields and attaches the click listeners.
     * A null value shows the load-error toast and leaves the screen through onBackPressed.
     */
    private static final void handleUserData(ProfileFragment fragment, ResultHolder resultHolder) {
        UserDataResponse response = (UserDataResponse) resultHolder.getValue();
        if (response != null) {
            fragment.setHasOptionsMenu(true);
            fragment.bindUserData(response);
            fragment.bindClickListeners();
            return;
        }
        ToastUtils.showLongToast(fragment.requireContext().getString(ResourceIds.PROFILE_LOAD_ERROR));
        fragment.requireActivity().onBackPressed();
    }

    /**
     * The first call fetches or creates the view model in this fragment's store; later calls
     * return that same instance.
     */
    private final UserUnitsViewModel getViewModel() {
        return (UserUnitsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Hides the timezone arrow until a list with more than one entry arrives, and shows the
     * icon-selection row only when isNotSpecialEntity is true. It then binds cached user data so
     * the screen is filled before a fresh result; bindUserData rejects null, so the cache must
     * return a value here.
     */
    private final void initViews() {
        ProfileBinding arrowBinding = this.binding;
        if (arrowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            arrowBinding = null;
        }
        ImageView ivTimezoneArrow = arrowBinding.ivTimezoneArrow;
        Intrinsics.checkNotNullExpressionValue(ivTimezoneArrow, "ivTimezoneArrow");
        ViewUtilsKt.setGone(ivTimezoneArrow);
        LogoutManager.Companion.isNotSpecialEntity();
        if (LogoutManager.Companion.isNotSpecialEntity()) {
            ProfileBinding profileBinding = this.binding;
            if (profileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                profileBinding = null;
            }
            LinearLayout selectIconLayout = profileBinding.selectIconLayout;
            Intrinsics.checkNotNullExpressionValue(selectIconLayout, "selectIconLayout");
            ViewUtilsKt.makeVisible(selectIconLayout);
        }
        bindUserData(CacheManager.Companion.getUserData());
    }

    /**
     * Detaches the refresh, language, phone, password, timezone and feedback listeners. After OTP
     * validation those taps do nothing until the next user-data result calls bindClickListeners.
     * The selectIconLayout listener is not touched here.
     */
    private final void clearClickListeners() {
        ProfileBinding profileBinding = this.binding;
        ProfileBinding lastBinding = null;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding = null;
        }
        profileBinding.refreshButton.setOnClickListener(null);
        ProfileBinding profileBinding2 = this.binding;
        if (profileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding2 = null;
        }
        profileBinding2.languageLayout.setOnClickListener(null);
        ProfileBinding profileBinding3 = this.binding;
        if (profileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding3 = null;
        }
        profileBinding3.phoneNumberLayout.setOnClickListener(null);
        ProfileBinding profileBinding4 = this.binding;
        if (profileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding4 = null;
        }
        profileBinding4.changePasswordLayout.setOnClickListener(null);
        ProfileBinding profileBinding5 = this.binding;
        if (profileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding5 = null;
        }
        profileBinding5.timezoneLayout.setOnClickListener(null);
        ProfileBinding profileBinding6 = this.binding;
        if (profileBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            lastBinding = profileBinding6;
        }
        lastBinding.feedbackLayout.setOnClickListener(null);
    }

    /**
     * status is a string resource id and color a colour resource id, resolved against the current
     * context.
     */
    private final void setVerifyStatus(int status, int color) {
        ProfileBinding statusBinding = this.binding;
        if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statusBinding = null;
        }
        statusBinding.verifyStatus.setText(status);
        ProfileBinding profileBinding = this.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding = null;
        }
        profileBinding.verifyStatus.setTextColor(ContextCompat.getColor(requireContext(), color));
    }

    /**
     * Makes the included loader overlay visible; onRefreshClick calls it just before logging out.
     */
    private final void showLoader() {
        ProfileBinding loaderBinding = this.binding;
        if (loaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loaderBinding = null;
        }
        LinearLayout llLoader = loaderBinding.loader.llLoader;
        Intrinsics.checkNotNullExpressionValue(llLoader, "llLoader");
        ViewUtilsKt.makeVisible(llLoader);
    }

    /**
     * Called with cached data from initViews and with each fresh result, overwriting every field
     * each time. It also stores the distance unit in preferences as a side effect.
     */
    public final void bindUserData(UserDataResponse userDataResponse) {
        Intrinsics.checkNotNullParameter(userDataResponse, "userDataResponse");
        ProfileBinding profileBinding = this.binding;
        ProfileBinding phoneBinding = null;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding = null;
        }
        TextView textView2 = profileBinding.emailText;
        CharSequence charSequence = userDataResponse.getAlertEmail();
        // An empty alert e-mail is shown the same way as a missing one
        CharSequence it = (charSequence == null || charSequence.length() == 0) ? null : charSequence;
        if (it == null) {
            it = getString(ResourceIds.NO_EMAIL);
            Intrinsics.checkNotNullExpressionValue(it, "getString(...)");
        }
        textView2.setText(it);
        ProfileBinding profileBinding2 = this.binding;
        if (profileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding2 = null;
        }
        // Set directly, so a null timezone leaves the field empty; the name, login and company
        // fields use setTextOrDefault instead.
        profileBinding2.timezoneText.setText(userDataResponse.getTimezone());
        ProfileBinding profileBinding3 = this.binding;
        if (profileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding3 = null;
        }
        TextView inputName = profileBinding3.inputName;
        Intrinsics.checkNotNullExpressionValue(inputName, "inputName");
        ViewUtilsKt.setTextOrDefault(inputName, userDataResponse.getName());
        ProfileBinding profileBinding4 = this.binding;
        if (profileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding4 = null;
        }
        TextView loginId = profileBinding4.loginId;
        Intrinsics.checkNotNullExpressionValue(loginId, "loginId");
        ViewUtilsKt.setTextOrDefault(loginId, userDataResponse.getLoginId());
        ProfileBinding profileBinding5 = this.binding;
        if (profileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding5 = null;
        }
        TextView companyName = profileBinding5.companyName;
        Intrinsics.checkNotNullExpressionValue(companyName, "companyName");
        ViewUtilsKt.setTextOrDefault(companyName, userDataResponse.getEntityName());
        ((PrefsStore) this.getSharedPref().get()).putString("distance_unit", userDataResponse.getDistanceUnit());
        // The language red dot stays visible while PROFILE_LANGUAGE_ICON is still flagged.
        // Otherwise it becomes invisible, keeping its layout space rather than collapsing.
        if (ViewVersionCache.Companion.getInstance().needsUpdate("PROFILE_LANGUAGE_ICON")) {
            ProfileBinding profileBinding6 = this.binding;
            if (profileBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                profileBinding6 = null;
            }
            TextView redDotLangauge = profileBinding6.redDotLangauge;
            Intrinsics.checkNotNullExpressionValue(redDotLangauge, "redDotLangauge");
            ViewUtilsKt.makeVisible(redDotLangauge);
        } else {
            ProfileBinding profileBinding7 = this.binding;
            if (profileBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                profileBinding7 = null;
            }
            TextView redDotLangauge2 = profileBinding7.redDotLangauge;
            Intrinsics.checkNotNullExpressionValue(redDotLangauge2, "redDotLangauge");
            ViewUtilsKt.setInvisible(redDotLangauge2);
        }
        ProfileBinding profileBinding8 = this.binding;
        if (profileBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding8 = null;
        }
        LinearLayout phoneNumberLayout = profileBinding8.phoneNumberLayout;
        Intrinsics.checkNotNullExpressionValue(phoneNumberLayout, "phoneNumberLayout");
        // The phone row is shown unless the account uses e-mail login only.
        ViewUtilsKt.setVisibilityOrHide(phoneNumberLayout, !LogoutManager.Companion.hasEmailLoginOnly(), true);
        // With a phone number, both verification views are shown with the number and a verified or
        // not-verified label in the matching colour. The early return skips the no-phone branch
        // below.
        PhoneNumber it2 = userDataResponse.getPhoneNumber();
        if (it2 != null) {
            ProfileBinding profileBinding9 = this.binding;
            if (profileBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                profileBinding9 = null;
            }
            TextView verifyStatus = profileBinding9.verifyStatus;
            Intrinsics.checkNotNullExpressionValue(verifyStatus, "verifyStatus");
            ViewUtilsKt.makeVisible(verifyStatus);
            ProfileBinding profileBinding10 = this.binding;
            if (profileBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                profileBinding10 = null;
            }
            LocoImageView verifyStatusPhoneIv = profileBinding10.verifyStatusPhoneIv;
            Intrinsics.checkNotNullExpressionValue(verifyStatusPhoneIv, "verifyStatusPhoneIv");
            ViewUtilsKt.makeVisible(verifyStatusPhoneIv);
            ProfileBinding profileBinding11 = this.binding;
            if (profileBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                phoneBinding = profileBinding11;
            }
            TextView inputPhone = phoneBinding.inputPhone;
            Intrinsics.checkNotNullExpressionValue(inputPhone, "inputPhone");
            ViewUtilsKt.setTextOrDefault(inputPhone, it2.getNumber());
            if (it2.getOtpVerified()) {
                setVerifyStatus(ResourceIds.VERIFIED, ColorRes.VERIFIED_COLOR);
            } else {
                setVerifyStatus(ResourceIds.NOT_VERIFIED, ColorRes.UNVERIFIED_COLOR);
            }
            return;
        }
        // Without a phone number, the field prompts to add one and both verification views are
        // collapsed.
        ProfileBinding profileBinding12 = this.binding;
        if (profileBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding12 = null;
        }
        profileBinding12.inputPhone.setText(ResourceIds.ADD_PHONE);
        ProfileBinding profileBinding13 = this.binding;
        if (profileBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding13 = null;
        }
        TextView verifyStatus2 = profileBinding13.verifyStatus;
        Intrinsics.checkNotNullExpressionValue(verifyStatus2, "verifyStatus");
        ViewUtilsKt.setGone(verifyStatus2);
        ProfileBinding profileBinding14 = this.binding;
        if (profileBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            phoneBinding = profileBinding14;
        }
        LocoImageView verifyStatusPhoneIv2 = phoneBinding.verifyStatusPhoneIv;
        Intrinsics.checkNotNullExpressionValue(verifyStatusPhoneIv2, "verifyStatusPhoneIv");
        ViewUtilsKt.setGone(verifyStatusPhoneIv2);
    }

    /**
     * Runs after each successful user-data result. The change-password row is shown only when
     * permissions exist and reset equals Boolean.TRUE; null permissions, or a reset that is null
     * or false, hide it. Each row then delegates to a static handler that receives this fragment.
     */
    public final void bindClickListeners() {
        ProfileBinding profileBinding = this.binding;
        ProfileBinding profileBinding2 = null;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding = null;
        }
        LinearLayout changePasswordLayout = profileBinding.changePasswordLayout;
        Intrinsics.checkNotNullExpressionValue(changePasswordLayout, "changePasswordLayout");
        PasswordPermissions passwordPermissions = NavigationPermissionsManager.Companion.getPasswordPermissions();
        boolean isPasswordResetPermitted = passwordPermissions != null ? Intrinsics.areEqual(passwordPermissions.getReset(), Boolean.TRUE) : false;
        ViewUtilsKt.setVisibilityOrHide(changePasswordLayout, isPasswordResetPermitted, true);
        ProfileBinding profileBinding3 = this.binding;
        if (profileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding3 = null;
        }
        profileBinding3.timezoneLayout.setOnClickListener((v) -> {
            openTimezoneSelector(this, v);
        });
        ProfileBinding profileBinding4 = this.binding;
        if (profileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding4 = null;
        }
        profileBinding4.refreshButton.setOnClickListener((v) -> {
            onRefreshClick(this, v);
        });
        ProfileBinding profileBinding5 = this.binding;
        if (profileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding5 = null;
        }
        profileBinding5.languageLayout.setOnClickListener((v) -> {
            onLanguageClick(this, v);
        });
        ProfileBinding profileBinding6 = this.binding;
        if (profileBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding6 = null;
        }
        profileBinding6.selectIconLayout.setOnClickListener((v) -> {
            onSettingsClick(this, v);
        });
        ProfileBinding profileBinding7 = this.binding;
        if (profileBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding7 = null;
        }
        profileBinding7.changePasswordLayout.setOnClickListener((v) -> {
            onChangePasswordClick(this, v);
        });
        ProfileBinding profileBinding8 = this.binding;
        if (profileBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileBinding8 = null;
        }
        profileBinding8.feedbackLayout.setOnClickListener((v) -> {
            onFeedbackClick(this, v);
        });
        ProfileBinding profileBinding9 = this.binding;
        if (profileBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            profileBinding2 = profileBinding9;
        }
        profileBinding2.phoneNumberLayout.setOnClickListener((v) -> {
            onPhoneClick(this, v);
        });
    }

    /**
     * Does nothing for a null or empty list or a single entry. For example, [A] returns early,
     * while [A, B] starts SelectTimezoneActivity with the list under TIMEZONE_LIST.
     */
    private static final void openTimezoneSelector(ProfileFragment fragment, View it) {
        Collection timezoneCollection = fragment.timezones;
        if (timezoneCollection != null && !timezoneCollection.isEmpty()) {
            List<String> list = fragment.timezones;
            // Selection only makes sense with at least two timezones
            if ((list != null ? list.size() : 0) < 2) {
                return;
            }
            Context requireContext = fragment.requireContext();
            Intent intent = new Intent(fragment.requireContext(), SelectTimezoneActivity.class);
            List<String> list2 = fragment.timezones;
            if (list2 != null) {
                // putStringArrayListExtra needs an ArrayList, so the stored List is copied into
                // one.
                intent.putStringArrayListExtra("TIMEZONE_LIST", new ArrayList<>(list2));
            }
            requireContext.startActivity(intent);
        }
    }

    /**
     * Shows the loader and then logs out through LogoutManager.
     */
    private static final void onRefreshClick(ProfileFragment fragment, View view) {
        // The loader is shown first so it is visible while logout(true) runs.
        fragment.showLoader();
        fragment.getUserUtil().logout(true);
    }

    /**
     * Opens language settings tagged with source profile. While PROFILE_LANGUAGE_ICON is flagged,
     * it marks it viewed at version 1 and swaps in the plain language drawable. The red dot is
     * refreshed only by the next bindUserData.
     */
    private static final void onLanguageClick(ProfileFragment fragment, View view) {
        ProfileBinding profileBinding = null;
        ActivityNavigator activityNavigator = fragment.getActivityNavigator();
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        activityNavigator.openLanguageSettings(requireContext, "profile");
        ViewVersionCache.Companion companion = ViewVersionCache.Companion;
        if (companion.getInstance().needsUpdate("PROFILE_LANGUAGE_ICON")) {
            companion.getInstance().markViewed("PROFILE_LANGUAGE_ICON", 1);
            ProfileBinding profileBinding2 = fragment.binding;
            if (profileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                profileBinding = profileBinding2;
            }
            profileBinding.languageIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), DrawableIds.LANGUAGE_ICON));
        }
    }

    /**
     * Opens settings using the host activity rather than the fragment context.
     */
    private static final void onSettingsClick(ProfileFragment fragment, View it) {
        ActivityNavigator activityNavigator = fragment.getActivityNavigator();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        activityNavigator.openSettings(requireActivity);
    }

    /**
     * Opens the change_password screen with a bundle whose source entry is profile.
     */
    private static final void onChangePasswordClick(ProfileFragment fragment, View view) {
        ActivityNavigator activityNavigator = fragment.getActivityNavigator();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        Bundle bundle = new Bundle();
        bundle.putString("source", "profile");
        Unit unit = Unit.INSTANCE;
        activityNavigator.openScreen(requireActivity, "change_password", bundle);
    }

    /**
     * Analytics event name reported through TrackedFragment.
     */
    @Override
    public String getAnalyticsEventName() {
        return "App_SideDraw_ProfileTab_click";
    }

    /**
     * Opens the feedback screen from the host activity.
     */
    private static final void onFeedbackClick(ProfileFragment fragment, View view) {
        ActivityNavigator activityNavigator = fragment.getActivityNavigator();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        activityNavigator.openFeedback(requireActivity);
    }

    /**
     * Opens phone verification. A successful OTP comes back as an otp_validation_success event in
     * verifyEvents.
     */
    private static final void onPhoneClick(ProfileFragment fragment, View view) {
        ActivityNavigator activityNavigator = fragment.getActivityNavigator();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        activityNavigator.openPhoneVerification(requireActivity);
    }

    /**
     * Screen class reported for tracking.
     */
    @Override
    protected String getScreenClass() {
        return "Home";
    }

    /**
     * Screen name reported for tracking.
     */
    @Override
    public String getScreenName() {
        return "App_PROFILE_Mainpage";
    }

    /**
     * Delivered on the main thread. On otp_validation_success, it returns early when no view
     * exists, because the bus outlives the view; otherwise it detaches row listeners and
     * re-observes user data so the next result rebinds them. On logout_from_other_accounts, it
     * adds ResetPasswordDialog as a child fragment, and commitAllowingStateLoss lets this proceed
     * even after state was saved. Other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void verifyEvents(LoginEvent events) {
        Intrinsics.checkNotNullParameter(events, "events");
        if (Intrinsics.areEqual(events.getMessage(), "otp_validation_success")) {
            if (getView() == null) {
                return;
            }
            clearClickListeners();
            observeUserData();
        } else if (Intrinsics.areEqual(events.getMessage(), "logout_from_other_accounts")) {
            getChildFragmentManager().beginTransaction().add(new ResetPasswordDialog(), "logout_change_password_dialog_tag").commitAllowingStateLoss();
        }
    }

    /**
     * Its DefaultConstructorMarker constructor ignores the marker and delegates to the private
     * one, letting the outer class create its single instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final ProfileFragment create() {
            return new ProfileFragment();
        }
    }
}
