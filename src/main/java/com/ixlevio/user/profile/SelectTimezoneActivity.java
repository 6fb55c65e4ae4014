/*
 * Screen where the user picks a timezone from a list passed in the launching intent, then saves
 * it. onCreate inflates the binding and calls onContentViewReady, which stores the list, hides the
 * loader, ties the header confirm button to the ViewModel's changed flag and fills the
 * RecyclerView; each tap in the list sets the timezone in the ViewModel. Tapping the enabled
 * button opens a confirm dialog, and confirming shows the loader and observes loadUserData. A
 * non-null result stores the timezone in preferences and opens home, while null hides the loader
 * and shows a failure toast.
 */
package com.ixlevio.user.profile;

import kotlin.Lazy;
import kotlin.Unit;

import databinding.SelectTimezoneBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.base.BaseActivity2;
import app.dialog2.ConfirmDialog;
import app.dialog2.ConfirmDialogListener;
import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;
import prefs.PrefsManager;
import timezone.TimezoneAdapter;
import userTimezone.UserTimezoneViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.fastag.model.SuccessMessageResponse;

import java.util.ArrayList;

public final class SelectTimezoneActivity extends BaseActivity2 {
    public static final SelectTimezoneActivity.TimezoneCompanion Companion = new SelectTimezoneActivity.TimezoneCompanion(null);
    public static final int $stable = 8;
    /**
     * Assigned in onCreate; every read checks it for null and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    private SelectTimezoneBinding binding;
    /**
     * One listener reused throughout: it is attached to the header button only while the changed
     * flag is true, and removed otherwise.
     */
    private final View.OnClickListener clickListener;
    /**
     * Filled from the TIMEZONE_LIST intent extra in onContentViewReady, before setupRecycler reads
     * it.
     */
    private ArrayList<String> timezoneList;
    private final Lazy viewModel$delegate;

    public SelectTimezoneActivity() {
        ViewModelFactoryGetter factoryGetter = new ViewModelFactoryGetter(this);
        // Creates the ViewModel lazily on the first getViewModel call, scoped to this activity's
        // store and using the default factory and default extras.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserTimezoneViewModel.class), new ViewModelStoreGetter(this), factoryGetter, new CreationExtrasGetter(null, this));
        clickListener = view -> onConfirmClick(this, view);
    }

    // Accessors used by the confirm dialog listener.
    public static final SelectTimezoneBinding getBinding(SelectTimezoneActivity activity) {
        return activity.binding;
    }

    /**
     * Returns the resolved ViewModel itself, not the Lazy delegate.
     */
    public static final UserTimezoneViewModel getViewModel$delegate(SelectTimezoneActivity activity) {
        return activity.getViewModel();
    }

    private static final void onConfirmClick(SelectTimezoneActivity activity, View view) {
        activity.showConfirmDialog();
    }

    /**
     * The first call creates the UserTimezoneViewModel through viewModel$delegate; later calls
     * return that same instance.
     */
    private final UserTimezoneViewModel getViewModel() {
        Object value = viewModel$delegate.getValue();
        return (UserTimezoneViewModel) value;
    }

    private final void observeSaveState() {
        // Each value the changed flag emits re-styles the confirm button; the observation is bound
        // to this activity's lifecycle.
        getViewModel().getChangedFlag().observe(this, isSaveActive -> updateConfirmButton((Boolean) isSaveActive));
    }

    /**
     * isSaveActive must be non-null because it is unboxed by the if. True gives full opacity plus
     * the click listener; false gives half opacity and no listener, so the dimmed button ignores
     * taps.
     */
    private final void updateConfirmButton(Boolean isSaveActive) {
        if (isSaveActive) {
            SelectTimezoneBinding currentBinding = binding;
            if (currentBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs; the same guard recurs wherever binding is read.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.header.button.setAlpha(1.0F);
            currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.header.button.setOnClickListener(clickListener);
        } else {
            SelectTimezoneBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.header.button.setAlpha(0.5F);
            currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.header.button.setOnClickListener(null);
        }
    }

    /**
     * Must run after timezoneList is set. The adapter gets the list, the timezone already saved in
     * the ViewModel, and a callback for taps.
     */
    private final void setupRecycler() {
        SelectTimezoneBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        RecyclerView recyclerView = currentBinding.recyclerView;
        ArrayList<String> list = timezoneList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timezoneList");
            list = null;
        }

        String savedTimezone = getViewModel().getSavedTimezone();
        Function1 onSelected = tz -> onTimezoneSelected(this, (String) tz);
        recyclerView.setAdapter(new TimezoneAdapter(list, savedTimezone, onSelected));
    }

    /**
     * Only records the choice in the ViewModel; nothing is stored in preferences until the dialog
     * is confirmed. Returns Unit to satisfy Function1.
     */
    private static final Unit onTimezoneSelected(SelectTimezoneActivity activity, String tz) {
        Intrinsics.checkNotNullParameter(tz, "it");
        activity.getViewModel().setTimezone(tz);
        return Unit.INSTANCE;
    }

    /**
     * Builds the confirm dialog from string resources, with the cancel label upper-cased for the
     * locale. Only onConfirm acts; onCancel does nothing.
     */
    private final void showConfirmDialog() {
        String title = getString(AppResourceIds.timezoneDialogTitle);
        String description = getString(AppResourceIds.timezoneDialogMessage);
        String saveText = getString(AppResourceIds.saveLabel);
        String string = getString(AppResourceIds.cancelLabel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        new ConfirmDialog(this, title, description, saveText, ViewUtilsKt.toUpperCaseLocalized(string), new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                SelectTimezoneBinding currentBinding = SelectTimezoneActivity.getBinding(SelectTimezoneActivity.this);
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }

                // Shows the loader while the save runs. It is hidden again only on failure,
                // because on success the screen moves on to home.
                LinearLayout loader = currentBinding.loader.llLoader;
                Intrinsics.checkNotNullExpressionValue(loader, "llLoader");
                ViewUtilsKt.makeVisible(loader);
                // When loadUserData returns null, no result is observed, so onSaveResult never
                // runs for this confirmation.
                LiveData data = SelectTimezoneActivity.getViewModel$delegate(SelectTimezoneActivity.this).loadUserData();
                if (data != null) {
                    SelectTimezoneActivity activity = SelectTimezoneActivity.this;
                    data.observe(activity, response -> onSaveResult(activity, (SuccessMessageResponse) response));
                }
            }

            @Override
            public void onCancel() {
            }

            // A non-null response counts as success and null as failure; only the failure path
            // hides the loader.
            private void onSaveResult(SelectTimezoneActivity activity, SuccessMessageResponse response) {
                if (response != null) {
                    // Reads getTimezone at the moment the result arrives, so the last timezone
                    // tapped is the one stored under USER_TIMEZONE.
                    PrefsManager.getInstance().putString("USER_TIMEZONE", SelectTimezoneActivity.getViewModel$delegate(activity).getTimezone());
                    ToastUtils.showShortToast(activity.getString(AppResourceIds.timezoneSaveSuccess));
                    activity.getActivityNavigator().openHome(activity);
                    return;
                }

                SelectTimezoneBinding currentBinding = SelectTimezoneActivity.getBinding(activity);
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }

                LinearLayout loader = currentBinding.loader.llLoader;
                Intrinsics.checkNotNullExpressionValue(loader, "llLoader");
                ViewUtilsKt.setGone(loader);
                ToastUtils.showShortToast(activity.getString(AppResourceIds.timezoneSaveFailed));
            }
        });
    }

    /**
     * Requires the TIMEZONE_LIST extra: without it this throws a RuntimeException and the screen
     * never finishes onCreate. The list is stored before setupRecycler reads it, and the loader
     * starts hidden.
     */
    @Override
    protected void onContentViewReady(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList<String> timezoneList = getIntent().getStringArrayListExtra("TIMEZONE_LIST");
        if (timezoneList != null) {
            this.timezoneList = timezoneList;
            SelectTimezoneBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            LinearLayout loader = currentBinding.loader.llLoader;
            Intrinsics.checkNotNullExpressionValue(loader, "llLoader");
            ViewUtilsKt.setGone(loader);
            observeSaveState();
            setupRecycler();
        } else {
            throw new RuntimeException("Timezones can't be empty");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SelectTimezoneBinding inflated = SelectTimezoneBinding.inflate(getLayoutInflater());
        binding = inflated;
        SelectTimezoneBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        setContentView(currentBinding.getRoot());
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        ConstraintLayout root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        onContentViewReady(root);
        String title = getString(AppResourceIds.selectTimezoneTitle);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        initializeChildActivityToolbar(title, true);
    }

    /**
     * Holds no state; the constructor taking DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class TimezoneCompanion {
        private TimezoneCompanion() {
        }

        public TimezoneCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
