/*
 * Screen that lists the available languages, applies the one the user taps, and then routes onward
 * according to the "source" argument. The view model is created lazily and scoped to this fragment
 * through the provider classes; it loads the list from the repository, keeps the selection, and
 * feeds a Boolean LiveData back to the continue button. A tap calls selectLanguage, whose locale
 * callback updates that Boolean and the texts. Continue then stores the choice, clears state and
 * navigates, and an EventBus message received between onStart and onStop can finish the profile
 * flow.
 */
package app.language.ui;

import com.ixlevio.R;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.binding.FooterBinding;
import app.binding.InnerLayoutBinding;
import app.binding.LanguageFragmentBinding;
import app.cache.expiry.SessionManager;
import app.error.MessageException;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import app.config2.ResultHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.LocaleHelper;
import app.util.OnboardingNavigator;
import accesscontrol.NavigationPermissionsManager;
import prefs.PrefsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.language.model.LanguageResponseModel;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class LanguageFragment extends BaseFragment {

    /**
     * Companion factory; it is the shown way to build the fragment with the "source" argument that
     * every routing branch reads.
     */
    public static final Factory Companion = new Factory(null);
    public static final int spacing = 8;
    /**
     * Set by Dagger through LanguageFragmentInjector and read through getActivityNavigator.
     */
    public ActivityNavigator activityNavigator;
    private LanguageAdapter languageAdapter;
    private LanguageFragmentBinding binding;
    /**
     * Locale code of the last tapped item that had a non-null code; selectLanguage reads it back.
     */
    private String languageLocale;
    /**
     * Set once continue is pressed so showLanguageMessage stops restoring the earlier locale.
     */
    private boolean languageChanged;
    /**
     * Locale saved before any change, captured when the view is created; showLanguageMessage
     * reapplies it.
     */
    private String languageTag;
    private final Lazy viewModel;
    /**
     * Built once so every button update reuses the same listener instance.
     */
    private final View.OnClickListener continueClickListener;

    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores the given value under "source"; the code tests for "onboarding", "profile",
         * "login" and "change_language_dialog", and any other value takes the home route after
         * continue.
         */
        public final LanguageFragment createWithSource(String source) {
            Intrinsics.checkNotNullParameter(source, "source");
            LanguageFragment fragment = new LanguageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            fragment.setArguments(bundle);
            return fragment;
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LanguageFragment() {
        final Fragment fragment = this;
        // The fragment itself is the owner, so the view model lives in this fragment's own store.
        Function0 ownerProducer = new OwnerFragmentProvider(fragment);
        // NONE skips synchronization; the owner is resolved on whichever thread first reads it.
        final Lazy owner = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new ViewModelStoreOwnerProvider(ownerProducer)
        );
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LanguageViewModel.class),
            new ViewModelStoreProvider(owner),
            new CreationExtrasProvider(null, owner),
            new ViewModelFactoryProvider(fragment, owner)
        );
        this.continueClickListener = v -> onContinueClicked(this, v);
        // Injection runs here in the constructor, before any lifecycle callback reads
        // activityNavigator.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Static bridges used by the lambdas below; each forwards to the private handler for the same
     * event.
     */
    public static Unit onButtonStateChanged(LanguageFragment fragment, Boolean enabled) {
        return updateContinueButton(fragment, enabled) ;
    }

    public static void onLanguagesResult(LanguageFragment fragment, ResultHolder it) {
        showLanguages(fragment, it);
    }

    public static Unit onLanguageItemClicked(LanguageFragment fragment, LanguageResponseModel model) {
        return onLanguageSelected(fragment, model);
    }

    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        // Throws if injection never set the field; the return after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    /**
     * Non-deleting preferences store, assigned in onViewCreated; navigateAfterContinue and
     * onLanguageApplied write the chosen language name to it when it is set.
     */
    private PrefsManager analytics;

    private final LanguageViewModel getViewModel() {
        // First access creates or fetches the view model through the providers wired in the
        // constructor.
        return (LanguageViewModel) this.viewModel.getValue();
    }

    @Override
    public void initViews() {
    }

    private static final void showLanguages(LanguageFragment fragment, ResultHolder it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // The result value is treated as the language list; a null value leaves the loader visible
        // and the list untouched.
        List<LanguageResponseModel> languages = (List) it.getValue();
        if (languages != null) {
            LanguageFragmentBinding languageFragmentBinding = fragment.binding;
            if (languageFragmentBinding != null) {
                InnerLayoutBinding innerLayoutBinding = languageFragmentBinding.loader;
                if (innerLayoutBinding != null) {
                    LinearLayout linearLayout = innerLayoutBinding.container;
                    if (linearLayout != null) {
                        ViewUtilsKt.setGone(linearLayout);
                    }
                }
            }

            // The list must be stored before setupRecyclerView, which builds the adapter from
            // getLanguages().
            fragment.getViewModel().setLanguages(languages);
            fragment.setupRecyclerView();
        }
    }

    /**
     * Shows the loader, then subscribes to the repository's language list for the view's lifetime;
     * showLanguages hides the loader once a non-null list arrives.
     */
    public final void observeLoadingState() {
        LanguageFragmentBinding languageFragmentBinding = this.binding;
        if (languageFragmentBinding != null) {
            InnerLayoutBinding innerLayoutBinding = languageFragmentBinding.loader;
            if (innerLayoutBinding != null) {
                LinearLayout linearLayout = innerLayoutBinding.container;
                if (linearLayout != null) {
                    ViewUtilsKt.makeVisible(linearLayout);
                }
            }
        }
        LiveData languagesLiveData = getViewModel().getLanguagesLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        Observer observer = it -> onLanguagesResult(LanguageFragment.this, (ResultHolder) it);
        // Registers only when the returned LiveData has no active observers yet.
        if (!languagesLiveData.hasActiveObservers()) {
            languagesLiveData.observe(viewLifecycleOwner, observer);
        }
    }

    /**
     * Bound to the view lifecycle, so the observer is dropped when the view is destroyed. Each
     * call registers a new wrapper around a new lambda.
     */
    private final void observeButtonState() {
        LiveData<Boolean> loadingLiveData = getViewModel().getLoadingLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 function = it -> onButtonStateChanged(LanguageFragment.this, (Boolean) it);
        loadingLiveData.observe(viewLifecycleOwner, new FunctionObserver(function));
    }

    /**
     * Pushes each Boolean from the view model to the continue button together with the shared
     * click listener. The view model starts the value at false, and a null value throws at the
     * not-null check.
     */
    private static final Unit updateContinueButton(LanguageFragment fragment, Boolean enabled) {
        LocoButton continueButton;
        LanguageFragmentBinding languageFragmentBinding = fragment.binding;
        if (languageFragmentBinding != null) {
            FooterBinding footerBinding = languageFragmentBinding.footer;
            if (footerBinding != null) {
                continueButton = footerBinding.button;
                if (continueButton != null) {
                    Intrinsics.checkNotNull(enabled);
                    ViewUtilsKt.setEnabledAndListen(continueButton, enabled, fragment.continueClickListener);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Remembers the tapped item's code and name, shows the loader and asks LocaleHelper to switch
     * the locale, passing onLanguageApplied as the callback.
     */
    public final void selectLanguage(LanguageResponseModel languageItem) {
        Intrinsics.checkNotNullParameter(languageItem, "languageItem");
        String languageCode = languageItem.getLanguageCode();
        // A null code keeps the previous locale, so tapping such an item reapplies the last valid
        // one.
        if (languageCode != null) {
            this.languageLocale = languageCode;
        }
        this.languageName = languageItem.getLanguageName();

        LanguageFragmentBinding languageFragmentBinding = this.binding;
        if (languageFragmentBinding != null) {
            InnerLayoutBinding innerLayoutBinding = languageFragmentBinding.loader;
            if (innerLayoutBinding != null) {
                LinearLayout linearLayout = innerLayoutBinding.container;
                if (linearLayout != null) {
                    ViewUtilsKt.makeVisible(linearLayout);
                }
            }
        }

        LocaleHelper localeHelper = LocaleHelper.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String locale = languageLocale;
        // If no item with a non-null code was ever tapped, this throws instead of applying a null
        // locale.
        if (locale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageLocale");
            locale = null;
        }

        Function0 onApplied = () -> onLanguageApplied(this, languageItem);
        localeHelper.setLanguage(context, locale, onApplied);
    }

    private String languageName;

    /**
     * Callback after the locale switch; it returns early once the fragment is detached, because
     * the steps below need its context and activity.
     */
    private static final Unit onLanguageApplied(LanguageFragment fragment, LanguageResponseModel languageItem) {
        BaseBundle arguments;
        if (!fragment.isAdded()) {
            return Unit.INSTANCE;
        }

        LanguageFragmentBinding languageFragmentBinding2 = fragment.binding;
        if (languageFragmentBinding2 != null) {
            InnerLayoutBinding innerLayoutBinding = languageFragmentBinding2.loader;
            if (innerLayoutBinding != null) {
                LinearLayout linearLayout = innerLayoutBinding.container;
                if (linearLayout != null) {
                    ViewUtilsKt.setGone(linearLayout);
                }
            }
        }

        LanguageViewModel languageViewModel = fragment.getViewModel();
        String languageCode = languageViewModel.getSelectedLanguageCode();
        // The value is true only when the tapped code differs from the saved one: saved "en" and
        // tapped "fr" gives true, tapping "en" again gives false, and the result reaches the
        // continue button through observeButtonState.
        fragment.getViewModel().getLoadingLiveData().setValue(!Intrinsics.areEqual(languageCode, languageItem.getLanguageCode()));

        LanguageFragmentBinding languageFragmentBinding3 = fragment.binding;
        if (languageFragmentBinding3 != null) {
            TextView textView = languageFragmentBinding3.title;
            if (textView != null) {
                // The title text is reloaded after the locale change.
                textView.setText(fragment.requireContext().getString(R.string.title_text));
            }
        }

        arguments = fragment.getArguments();
        String source;
        // Onboarding commits at once without a continue step: cache cleared, name stored, then
        // onboarding routing.
        if (arguments != null && (source = arguments.getString("source")) != null && source.equals("onboarding")) {
            fragment.getViewModel().clearLanguageCache();

            PrefsManager prefsManager = fragment.analytics;
            if (prefsManager != null) {
                prefsManager.putStringNonDeleting("user_language_name", fragment.languageName);
            }

            OnboardingNavigator onboardingNavigator = OnboardingNavigator.instance;
            FragmentActivity requireActivity2 = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
            boolean navigated = onboardingNavigator.routeOnboarding(requireActivity2);

            // When the onboarding router reports that it did not navigate, the alert details
            // screen is launched instead.
            if (!navigated) {
                ActivityNavigator.AlertDetailsLauncher launcher = ActivityNavigator.alertDetailsLauncher;
                FragmentActivity requireActivity3 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                launcher.launch(requireActivity3);
            }
        } else {
            // Other sources stay on this screen: the toolbar title and button label are refreshed,
            // and the user confirms with continue.
            FragmentActivity requireActivity4 = fragment.requireActivity();
            BaseActivity baseActivity = requireActivity4 instanceof BaseActivity ? (BaseActivity) requireActivity4 : null;
            if (baseActivity != null) {
                String string = fragment.requireContext().getString(R.string.toolbar_title);
                baseActivity.setToolbarTitle(string);
            }

            LanguageFragmentBinding languageFragmentBinding4 = fragment.binding;
            if (languageFragmentBinding4 != null) {
                FooterBinding footerBinding = languageFragmentBinding4.footer;
                if (footerBinding != null) {
                    TextView textView = footerBinding.button;
                    if (textView != null) {
                        textView.setText(fragment.requireContext().getString(R.string.save_text));
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    private static final void onContinueClicked(LanguageFragment fragment, View view) {
        fragment.navigateAfterContinue();
    }

    private final void setupRecyclerView() {
        // The adapter gets the current list, the item matching the saved code (null if none), and
        // a tap callback that ends in selectLanguage.
        this.languageAdapter = new LanguageAdapter(
            getViewModel().getLanguages(),
            getViewModel().findSelectedLanguage(),
            (Function1) item -> onLanguageItemClicked(this, (LanguageResponseModel) item)
        );
        LanguageFragmentBinding languageFragmentBinding = this.binding;
        if (languageFragmentBinding != null) {
            RecyclerView recyclerView = languageFragmentBinding.languageList;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            }
        }

        LanguageFragmentBinding languageFragmentBinding2 = this.binding;
        if (languageFragmentBinding2 != null) {
            RecyclerView recyclerView = languageFragmentBinding2.languageList;
            if (recyclerView != null) {
                LanguageAdapter languageAdapter = this.languageAdapter;
                if (languageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    languageAdapter = null;
                }
                recyclerView.setAdapter(languageAdapter);
            }
        }

        BaseBundle arguments = getArguments();
        // Null-safe, case-sensitive comparison; in onboarding the adapter's selection mode is
        // turned off.
        if (StringsKt.equals(arguments != null ? arguments.getString("source") : null, "onboarding", false)) {
            LanguageAdapter languageAdapter2 = this.languageAdapter;
            if (languageAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                languageAdapter2 = null;
            }
            languageAdapter2.setSelectionDisabled(true);
        }
    }

    private static final Unit onLanguageSelected(LanguageFragment fragment, LanguageResponseModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.selectLanguage(it);
        return Unit.INSTANCE;
    }

    /**
     * Commits the choice after continue. "login" clears the session and opens the login flow; any
     * source other than "profile" or "change_language_dialog", including a missing one, clears the
     * session and opens home. Those two sources instead clear the language cache, reset navigation
     * permissions and show the loader without navigating here. requireArguments throws if the
     * fragment has no arguments, which the factory always sets.
     */
    private final void navigateAfterContinue() {
        if (this.analytics != null) {
            this.analytics.putStringNonDeleting("user_language_name", this.languageName);
        }
        this.languageChanged = true;
        String string = requireArguments().getString("source");
        if (string == null || !string.equals("profile")) {
            String string2 = requireArguments().getString("source");
            if (string2 == null || !string2.equals("change_language_dialog")) {
                // The session is cleared before both the login and the home route.
                SessionManager.Companion.getInstance().clearSession();
                String string3 = requireArguments().getString("source");
                if (string3 != null && string3.equals("login")) {
                    ActivityNavigator activityNavigator = getActivityNavigator();
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    activityNavigator.openLoginFlow(requireActivity);
                    return;
                } else {
                    ActivityNavigator activityNavigator2 = getActivityNavigator();
                    FragmentActivity requireActivity2 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    activityNavigator2.openHome(requireActivity2);
                    return;
                }
            }
        }
        // onReceivedPermissionEvent is the shown handler that hides this loader and opens home.
        getViewModel().clearLanguageCache();
        NavigationPermissionsManager.Companion.getOrCreate().resetState();
        LanguageFragmentBinding languageFragmentBinding = this.binding;
        if (languageFragmentBinding != null) {
            InnerLayoutBinding innerLayoutBinding = languageFragmentBinding.loader;
            if (innerLayoutBinding != null) {
                LinearLayout linearLayout = innerLayoutBinding.container;
                if (linearLayout != null) {
                    ViewUtilsKt.makeVisible(linearLayout);
                }
            }
        }
    }

    @Override
    public String getScreenName() {
        // Uses the simple class name, so it follows any rename of the class.
        return LanguageFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment container attaches the returned view.
        this.binding = LanguageFragmentBinding.inflate(inflater);
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * EventBus delivers this on the main thread and only while registered between onStart and
     * onStop; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceivedPermissionEvent(MessageException languageEventBus) {
        Intrinsics.checkNotNullParameter(languageEventBus, "languageEventBus");
        if (Intrinsics.areEqual(languageEventBus.getMessage(), "permission_update_on_language_change")) {
            LanguageFragmentBinding languageFragmentBinding = this.binding;
            if (languageFragmentBinding != null) {
                InnerLayoutBinding innerLayoutBinding = languageFragmentBinding.loader;
                if (innerLayoutBinding != null) {
                    LinearLayout linearLayout = innerLayoutBinding.container;
                    if (linearLayout != null) {
                        ViewUtilsKt.setGone(linearLayout);
                    }
                }
            }
            // The session is cleared before opening home, matching the home route in
            // navigateAfterContinue.
            SessionManager.Companion.getInstance().clearSession();
            ActivityNavigator activityNavigator = getActivityNavigator();
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            activityNavigator.openHome(requireActivity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtilsKt.registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with onStart, so permission events arrive only while the
        // fragment is started.
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LanguageFragmentBinding languageFragmentBinding;
        LanguageFragmentBinding languageFragmentBinding2;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Preferences and the saved language are read before the observers start, so the view
        // model's selection is set before the list arrives.
        this.analytics = PrefsManager.getNonDeletingInstance();
        String savedLanguage = LocaleHelper.INSTANCE.getSavedLanguage(getContext());
        this.languageTag = savedLanguage;
        getViewModel().setSelectedLanguageCode(savedLanguage);

        FragmentActivity requireActivity = requireActivity();
        BaseActivity baseActivity = requireActivity instanceof BaseActivity ? (BaseActivity) requireActivity : null;
        if (baseActivity != null) {
            String string = getString(R.string.toolbar_title);
            baseActivity.setToolbarTitle(string);
        }

        LanguageFragmentBinding languageFragmentBinding3 = this.binding;
        if (languageFragmentBinding3 != null) {
            TextView textView = languageFragmentBinding3.title;
            if (textView != null) {
                textView.setText(getString(R.string.title_text));
            }
        }

        // The loader is shown and list loading starts; the button observer then receives the
        // current Boolean once the view lifecycle is started.
        observeLoadingState();
        observeButtonState();

        BaseBundle arguments = getArguments();
        // In onboarding the title is shown and the whole footer with the continue button is
        // hidden, since onLanguageApplied commits directly.
        if (StringsKt.equals(arguments != null ? arguments.getString("source") : null, "onboarding", false)) {
            languageFragmentBinding = this.binding;
            if (languageFragmentBinding != null) {
                TextView textView = languageFragmentBinding.title;
                if (textView != null) {
                    ViewUtilsKt.makeVisible(textView);
                }
            }
            languageFragmentBinding2 = this.binding;
            if (languageFragmentBinding2 != null) {
                FooterBinding footerBinding = languageFragmentBinding2.footer;
                if (footerBinding != null) {
                    CoordinatorLayout coordinatorLayout = footerBinding.container;
                    if (coordinatorLayout != null) {
                        ViewUtilsKt.setGone(coordinatorLayout);
                    }
                }
            }
        }
    }

    /**
     * For the profile, login and change-language-dialog sources, reapplies the locale captured in
     * languageTag unless continue was pressed. Selecting an item already switched the locale, so
     * this undoes an unconfirmed choice; no callback is passed.
     */
    public final void showLanguageMessage() {
        if (this.languageChanged) {
            return;
        }
        String string = requireArguments().getString("source");
        // Each clause re-reads the same argument; the first matching source short-circuits the
        // rest.
        if ((string != null && string.equals("profile")) ||
                (string = requireArguments().getString("source")) != null && string.equals("login") ||
                (string = requireArguments().getString("source")) != null && string.equals("change_language_dialog")
        ) {
            Context context = getContext();
            String str = this.languageTag;
            // Skipped when the fragment is detached or no saved language was found.
            if (context != null && str != null) {
                LocaleHelper.INSTANCE.setLanguage(context, str, null);
            }
        }
    }
}
