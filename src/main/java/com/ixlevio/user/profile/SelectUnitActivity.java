/*
 * Shows a list of distance units to pick from, backed by a UnitsViewModel taken lazily from this
 * activity's store. Once the content view is set, it observes the unit list, which fills the
 * RecyclerView, and a changed flag, which drives the confirm button. Tapping the button observes
 * the change result; on success the unit is saved, the session cleared and the dashboard opened.
 */
package com.ixlevio.user.profile;

import kotlin.Unit;

import binding.ActivitySelectUnitBinding;

import kotlin.jvm.internal.Reflection;

import app.ui.extensions.ViewUtilsKt;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.image.AppResourceIds;

import adapters.UnitsAdapter;
import app.base.BaseActivity2;
import app.config2.ResultHolder;
import app.dialog2.ConfirmDialog;
import app.dialog2.ConfirmDialogListener;
import prefs.PrefsManager;
import app.cache.expiry.SessionManager;
import units.UnitsViewModel;
import app.util.ToastUtils;

import com.ixlevio.user.data.model.UnitChangeResponse;
import com.ixlevio.user.data.model.UnitsListModel;

import java.util.List;

public final class SelectUnitActivity extends BaseActivity2 {

    private ActivitySelectUnitBinding binding;
    private void handleClick(android.view.View it) {
        observeChangeResponse();
    }
    /**
     * A click starts observing the unit-change result; the clicked view itself is not used.
     */
    private final View.OnClickListener clickListener = (View it) -> handleClick(it);

    private UnitsViewModel getViewModel() {
        return (UnitsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Created on the first getViewModel call, using the activity's store and default factory, and
     * its default creation extras because no producer is passed.
     */
    private final ViewModelLazy viewModel$delegate = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(UnitsViewModel.class),
        new ViewModelStoreProvider(this),
        new DefaultFactoryProvider(this),
        new CreationExtrasProvider(null, this)
    );

    private void observeButtonState() {
        getViewModel().getUnitChanged().observe(this, new FunctionObserver(it -> {
            // Passes the unit-changed flag and the click listener to the button together;
            // onBackPressed later reads the resulting enabled state.
            ViewUtilsKt.setEnabledAndListen(binding.layoutButton.singleButton, (Boolean) it, clickListener);
            return Unit.INSTANCE;
        }));
    }

    private void observeUnitsList() {
        getViewModel().getUnitsLiveData().observe(this, new FunctionObserver(it -> {
            UnitsListModel model = (UnitsListModel) ((ResultHolder) it).getValue();
            // A null value leaves the loader visible and the list unchanged; otherwise the loader
            // is hidden and the list is rebuilt from the units the view model now holds.
            if (model != null) {
                ViewUtilsKt.setGone(binding.layoutLoader.llLoader);
                getViewModel().setUnits(model.getData());
                setupUnitList(getViewModel().getUnitList());
            }
            return Unit.INSTANCE;
        }));
    }

    private void setupUnitList(List units) {
        binding.rvUnits.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the currently selected unit name and reports each picked name back
        // to the view model's selectUnit.
        binding.rvUnits.setAdapter(new UnitsAdapter(units, getViewModel().getSelectedUnitName(), it -> {
            getViewModel().selectUnit((String) it);
            return Unit.INSTANCE;
        }));
    }

    private void showExitDialog() {
        final String dialogTitle = getString(AppResourceIds.exit_dialog_title);
        final String dialogMessage = getString(AppResourceIds.exit_dialog_message);
        final String dialogButtonText = ViewUtilsKt.toUpperCaseLocalized(getString(AppResourceIds.exit_dialog_button));
        // Confirming finishes the activity; cancelling does nothing, so the user stays on this
        // screen.
        new ConfirmDialog(this, "", dialogTitle, dialogMessage, dialogButtonText, new ConfirmDialogListener() {

            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectUnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called directly after setContentView so the observers, which touch binding views, are
        // registered only once binding is set.
        this.onContentViewReady(binding.getRoot());
        initializeChildActivityToolbar(getString(AppResourceIds.select_unit_title), true);
    }

    @Override
    protected void onContentViewReady(View view) {
        observeButtonState();
        observeUnitsList();
    }

    @Override
    public void onBackPressed() {
        // An enabled button means leaving goes through the confirm dialog; otherwise back just
        // finishes.
        if (binding.layoutButton.singleButton.isEnabled()) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private void observeChangeResponse() {
        getViewModel().getUnitLiveData().observe(this, new FunctionObserver(it -> {
            UnitChangeResponse response = (UnitChangeResponse) ((ResultHolder) it).getValue();
            // Only an explicit true success counts; a null response, or a null or false success,
            // does nothing.
            if (response != null && Boolean.TRUE.equals(response.getSuccess())) {
                PrefsManager.getInstance().putString("distance_unit", response.getData());
                ViewUtilsKt.makeVisible(binding.layoutLoader.llLoader);
                ToastUtils.showShortToast(this.getString(AppResourceIds.unit_changed_message));
                // After the unit is stored under distance_unit, the session is cleared and the
                // dashboard opened, with the loader shown meanwhile.
                SessionManager.Companion.getInstance().clear();
                getActivityNavigator().navigateToDashboard(this);
            }
            return Unit.INSTANCE;
        }));
    }
}
