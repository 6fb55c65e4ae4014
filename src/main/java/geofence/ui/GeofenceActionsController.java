/*
 * Connects the geofence list screen's add and edit buttons to screen navigation, and shows or
 * hides its banners, progress bars, empty label and buttons when string-tagged GeofenceEvent
 * messages arrive on the EventBus. The constructor injects the navigator, registers with the bus
 * and installs the click listeners. unregister detaches the controller from the bus. Other
 * controllers in this package post some of these messages: the bottom sheet posts hide_add_button
 * when it expands and show_add_button when it collapses. The add and edit buttons are animated
 * into view only when geofence permissions exist and report writable.
 */
package geofence.ui;

import app.injection2.AppComponentHolder;

import app.binding.GeofenceListBinding;

import app.ui.extensions.ViewUtilsKt;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import app.provider.ActivityNavigator;

import app.image.AppResourceIds;

import com.ixlevio.accesscontrol.model.ReadWritePermissions;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import com.ixlevio.user.geofence.model.Geofence;

import accesscontrol.NavigationPermissionsManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.geofence.ui.GeofenceEvent;
import app.geofence.ui.GeofenceListManager;

/**
 * Manages navigation actions and visibility responses.
 * Handles add/edit button clicks and the visibility events posted on the EventBus.
 */
public final class GeofenceActionsController {

    private final GeofenceListBinding binding;
    private final GeofenceListManager dataFactory;
    /**
     * The navigator receives this launcher, so the add and edit screens return their result to
     * whoever owns the launcher.
     */
    private final ActivityResultLauncher<Intent> registerActivityResultLauncher;
    /**
     * The app component fills this field in the constructor. The click handlers read it only when
     * a click happens, so it must be set before the first click.
     */
    @Inject
    public ActivityNavigator activityNavigator;

    public GeofenceActionsController(GeofenceListBinding binding,
                                     GeofenceListManager dataFactory,
                                     ActivityResultLauncher<Intent> registerActivityResultLauncher) {
        this.binding = binding;
        this.dataFactory = dataFactory;
        this.registerActivityResultLauncher = registerActivityResultLauncher;
        // Injection runs before the listeners are installed, so activityNavigator is already set
        // by the time a click can fire.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        // The controller stays registered until unregister is called, and every GeofenceEvent is
        // delivered to onGeofenceEvents.
        ViewUtilsKt.registerEventBus(this);
        setupListeners();
    }

    private void setupListeners() {
        setupAddButton();
        setupEditButton();
    }

    private void setupAddButton() {
        binding.fabAddGeofence.setOnClickListener(view -> {
            // The add action passes a null geofence because there is no existing geofence to edit.
            getActivityNavigator().openGeofence(binding.getRoot().getContext(), null, AppResourceIds.ADD_GEOFENCE_ACTION, registerActivityResultLauncher);
        });
    }

    private void setupEditButton() {
        binding.editGeofence.setOnClickListener(view -> {
            // If no geofence is selected, the click does nothing.
            Geofence geofence = dataFactory.getSelectedGeofence();
            if (geofence != null) {
                getActivityNavigator().openGeofence(binding.getRoot().getContext(), geofence, AppResourceIds.EDIT_GEOFENCE_ACTION, registerActivityResultLauncher);
            }
        });
    }

    public ActivityNavigator getActivityNavigator() {
        return activityNavigator;
    }

    /**
     * Call this when the screen is torn down; until then the bus keeps delivering events to this
     * controller and its binding.
     */
    public void unregister() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    /**
     * MAIN thread mode delivers events on the main thread, so the view changes below run on the UI
     * thread no matter which thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeofenceEvents(GeofenceEvent event) {
        // Any message not listed below is ignored.
        switch (event.getMessage()) {
            case "internet_unavailable":
                ViewUtilsKt.makeVisible(binding.internetBar);
                break;
            case "internet_available":
                ViewUtilsKt.setGone(binding.internetBar);
                break;
            case "hide_progress":
                ViewUtilsKt.setGone(binding.progressBarCenter);
                ViewUtilsKt.setGone(binding.progressBarBottom);
                break;
            case "show_label_no_geofence":
                ViewUtilsKt.makeVisible(binding.labelContainer.label);
                break;
            case "hide_label_no_geofence":
                ViewUtilsKt.setGone(binding.labelContainer.label);
                break;
            case "show_center_progress":
                ViewUtilsKt.makeVisible(binding.progressBarCenter);
                break;
            case "show_bottom_progress":
                ViewUtilsKt.makeVisible(binding.progressBarBottom);
                break;
            case "show_add_button": {
                LocoFloatingActionButton fab = binding.fabAddGeofence;
                // The button is shown only when permissions is non-null and isWritable returns
                // Boolean.TRUE. A null permissions object, or a flag that is null or false,
                // animates the button hidden instead. Boolean.TRUE.equals avoids unboxing a null
                // flag.
                ReadWritePermissions permissions = NavigationPermissionsManager.Companion.getGeofencePermissions();
                if (permissions != null ? Boolean.TRUE.equals(permissions.isWritable()) : false) {
                    ViewUtilsKt.animateVisibility(fab, true);
                } else {
                    ViewUtilsKt.animateVisibility(fab, false);
                }
                break;
            }
            // Hiding calls setGone directly with no animation, unlike the show case.
            case "hide_add_button":
                ViewUtilsKt.setGone(binding.fabAddGeofence);
                break;
            case "show_edit_button": {
                CardView editButton = binding.editGeofence;
                ReadWritePermissions permissions = NavigationPermissionsManager.Companion.getGeofencePermissions();
                if (permissions != null ? Boolean.TRUE.equals(permissions.isWritable()) : false) {
                    ViewUtilsKt.animateVisibility(editButton, true);
                } else {
                    ViewUtilsKt.animateVisibility(editButton, false);
                }
                break;
            }
            case "hide_edit_button":
                ViewUtilsKt.setGone(binding.editGeofence);
                break;
        }
    }
}
