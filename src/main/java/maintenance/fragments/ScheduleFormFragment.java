/*
 * Info dialog that confirms a service schedule was added or edited. Companion.newInstance stores
 * the isEdit flag in the fragment arguments under key_edit_service_schedule, and setupContent
 * reads it back to choose the title before showing a fixed subtitle, icon and one OK button.
 * Tapping that button runs onActionClicked, which reads the same flag to post either
 * SCHEDULE_UPDATED_SUCCESS or SCHEDULE_CREATED_SUCCESS on the default EventBus and then closes the
 * dialog.
 */
package maintenance.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import app.image.AppResourceIds;
import app.image.DrawableIds;
import com.ixlevio.maintenanceReminders.models.ServiceScheduleEvent;
import picker.BaseInfoDialogFragment;

import android.os.Bundle;

public final class ScheduleFormFragment extends BaseInfoDialogFragment {
    public static final int GRID_SPAN = 8;
    public static final Companion Companion = new Companion(null);


    public ScheduleFormFragment() {
    }

    /** Static bridge for Kotlin callers (the static Companion field hides the companion from Kotlin). */
    public static ScheduleFormFragment newInstance(boolean isEdit) {
        return Companion.newInstance(isEdit);
    }

    @Override
    public void setupContent() {
        String title;
        boolean z;
        // A fragment created without arguments, for example through the no-arg constructor, is
        // treated as add mode because z falls back to false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            z = arguments.getBoolean("key_edit_service_schedule");
        } else {
            z = false;
        }
        if (z) {
            title = getString(AppResourceIds.edit_service_schedule);
            Intrinsics.checkNotNull(title);
        } else {
            title = getString(AppResourceIds.add_service_schedule);

            Intrinsics.checkNotNull(title);
        }
        showTitle(title);
        showSubtitle(getString(AppResourceIds.service_reminder_will_be_created_on_new_schedule_will_be_created_on_odometer));
        showIcon(DrawableIds.service_schedule_icon);
        // The lambda only delegates, so a button tap and a direct call to onActionClicked take the
        // same path.
        showPrimaryButton(getString(AppResourceIds.okay), view -> {
            onActionClicked();
        });
    }

    @Override
    public void onActionClicked() {
        boolean z;
        Bundle arguments = getArguments();
        if (arguments != null) {
            z = arguments.getBoolean("key_edit_service_schedule");
        } else {
            z = false;
        }
        if (z) {
            EventBus.getDefault().post(new ServiceScheduleEvent("SCHEDULE_UPDATED_SUCCESS"));
        } else {
            EventBus.getDefault().post(new ServiceScheduleEvent("SCHEDULE_CREATED_SUCCESS"));
        }
        // The event is posted before the dialog closes.
        closeDialog();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This key must match the one read in setupContent and onActionClicked; if it differs,
         * both fall back to add mode.
         */
        public final ScheduleFormFragment newInstance(boolean isEdit) {
            ScheduleFormFragment fragment = new ScheduleFormFragment();
            Bundle args = new Bundle();
            args.putBoolean("key_edit_service_schedule", isEdit);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
