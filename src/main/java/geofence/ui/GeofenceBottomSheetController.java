/*
 * Links a bottom sheet's expand and collapse states to the EventBus in both directions. When the
 * sheet changes state, the callback posts hide_add_button or show_add_button. When
 * expand_bottomsheet or collapse_bottomsheet arrives, the subscriber sets the sheet's state. The
 * peek height is applied later through post. Call unregister to stop receiving messages.
 */
package geofence.ui;

import app.ui.extensions.ViewUtilsKt;

import android.view.View;
import android.widget.LinearLayout;

import app.util.DimensionUtils;

import com.ixlevio.common.widget.ImprovedBottomSheetBehavior;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import app.geofence.ui.GeofenceEvent;

/**
 * Manages the bottom sheet behavior: peek height, expand/collapse.
 */
public final class GeofenceBottomSheetController {

    /**
     * These are the state values passed to setState and compared in onStateChanged; any other
     * state reported by the callback is ignored.
     */
    private static final int STATE_EXPANDED = 3;
    private static final int STATE_COLLAPSED = 4;

    private final LinearLayout bottomSheet;
    private final int peekHeight;
    private ImprovedBottomSheetBehavior bottomSheetBehavior;

    public GeofenceBottomSheetController(LinearLayout bottomSheet) {
        this.bottomSheet = bottomSheet;
        // 230 dp is converted to pixels once, at construction, using the screen density at that
        // moment.
        this.peekHeight = DimensionUtils.dpToPx(230.0F);
        setupBehavior();
        ViewUtilsKt.registerEventBus(this);
    }

    private void setupBehavior() {
        bottomSheetBehavior = ImprovedBottomSheetBehavior.from(bottomSheet);

        // Posting defers the peek height until the view's message queue runs this runnable,
        // instead of applying it during construction.
        bottomSheet.post(() -> {
            bottomSheetBehavior.setPeekHeight(peekHeight);
        });

        bottomSheetBehavior.addBottomSheetCallback(new ImprovedBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Expanding hides the add button and collapsing shows it again.
                // GeofenceActionsController still checks write permission before it actually shows
                // the button.
                switch (newState) {
                    case STATE_EXPANDED:
                        EventBus.getDefault().post(new GeofenceEvent("hide_add_button"));
                        break;
                    case STATE_COLLAPSED:
                        EventBus.getDefault().post(new GeofenceEvent("show_add_button"));
                        break;
                }
            }
        });
    }

    public void unregister() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeofenceEvents(GeofenceEvent event) {
        String message = event.getMessage();
        // Intrinsics.areEqual compares without failing on null, so a null message matches neither
        // branch. GeofenceSearchController posts these two messages when the search view gains or
        // loses focus, or is attached or detached.
        if (Intrinsics.areEqual(message, "expand_bottomsheet")) {
            bottomSheetBehavior.setState(STATE_EXPANDED);
        } else if (Intrinsics.areEqual(message, "collapse_bottomsheet")) {
            bottomSheetBehavior.setState(STATE_COLLAPSED);
        }
    }
}
