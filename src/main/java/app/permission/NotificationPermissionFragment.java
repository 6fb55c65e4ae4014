/*
 * Shows a dialog that asks the user to allow notifications and reports itself to its base dialog
 * class as full screen and not cancelable. The allow button requests the POST_NOTIFICATIONS
 * permission through PermissionHelper, logs an analytics event and dismisses the dialog. The skip
 * button only logs and dismisses. The view binding lives from onCreateView until onDestroyView,
 * and the click listeners are attached to it right after it is inflated.
 */
package app.permission;

import databinding.NotificationPermissionBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.image.LayoutIds;

import app.dialog.BaseDialogFragment;

import app.util.PermissionHelper;

import analytics.AnalyticsLogger;
import analytics.EventParams;

public final class NotificationPermissionFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final int SPAN_COUNT = 8;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog holds no views after they
     * are destroyed; every read of it checks for null first.
     */
    private NotificationPermissionBinding binding;

    private final void requestNotificationPermission() {
        PermissionHelper permissionHelper = PermissionHelper.instance;
        // The request goes through the hosting activity; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        permissionHelper.requestPermission(requireActivity, "android.permission.POST_NOTIFICATIONS", 1003);
    }

    private final void bindClickListeners() {
        NotificationPermissionBinding permissionBinding = this.binding;
        if (permissionBinding != null) {
            permissionBinding.allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NotificationPermissionFragment.onGetNotificationClick(NotificationPermissionFragment.this, view);
                }
            });
            permissionBinding.skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NotificationPermissionFragment.onSkipClick(NotificationPermissionFragment.this, view);
                }
            });
        }
    }

    /**
     * Requests the permission first, then logs the event, then dismisses the dialog.
     */
    private static final void onGetNotificationClick(NotificationPermissionFragment notificationPermissionFragment, View view) {
        notificationPermissionFragment.requestNotificationPermission();
        notificationPermissionFragment.trackEvent("App_Permission_GetNotification_CTA_CLICK");
        notificationPermissionFragment.dismiss();
    }

    private static final void onSkipClick(NotificationPermissionFragment notificationPermissionFragment, View view) {
        notificationPermissionFragment.trackEvent("App_Permission_Skip_CTA_Click");
        notificationPermissionFragment.dismiss();
    }

    private final void trackEvent(String eventName) {
        // Every event carries the single parameter Platform=Android and goes only to the Firebase
        // analytics service.
        EventParams eventParams = new EventParams().putString("Platform", "Android");
        AnalyticsLogger.INSTANCE.logEvent(eventName, eventParams, AnalyticsLogger.AnalyticsService.FIREBASE);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.notificationPermissionLayout;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the activity's layout inflater rather than the one passed in, and without
        // a parent, so container is not used.
        this.binding = NotificationPermissionBinding.inflate(requireActivity().getLayoutInflater());
        // Must run after the binding is assigned, because bindClickListeners does nothing while
        // the binding is null.
        bindClickListeners();
        NotificationPermissionBinding permissionBinding = this.binding;
        if (permissionBinding != null) {
            return permissionBinding.getRoot();
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final NotificationPermissionFragment newInstance() {
            return new NotificationPermissionFragment();
        }
    }
}
