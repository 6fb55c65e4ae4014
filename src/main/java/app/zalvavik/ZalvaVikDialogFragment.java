/*
 * Non-cancelable dialog that shows the in-app campaign held by InAppNotificationManager when the
 * fragment is created: a banner, title, description and up to two call-to-action buttons. It
 * requests injection in its constructor and inflates the binding in onCreate before the base class
 * runs. onCreateView then styles the window and binds the campaign before delegating. An optional
 * countdown keeps the manager's visible flag true while it runs, and the close label only
 * dismisses once that flag is false. A CTA tap logs an event, opens a dialer, email or deep link
 * by its kind, and may dismiss the dialog or pass the campaign id to the view model.
 */
package app.zalvavik;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ZalvaVikDialogBinding;
import app.dashboard.DashboardViewModel;
import app.dashboard.feature.InAppNotificationManager;
import app.dashboard.feature.RequestKind;
import app.dialog.BaseDialogFragment;
import app.image.DimenRes;
import app.image.LayoutIds;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import app.ui.extensions.ImageViewExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import analytics.AnalyticsKeys;
import analytics.AnalyticsLogger;
import analytics.AnalyticsTargets;
import analytics.EventParams;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoLinkButton;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.landing.dashboard.model.InAppNotifResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZalvaVikDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Read once when the fragment is constructed, so a different notification set in the manager
     * later does not reach this dialog.
     */
    private InAppNotifResponse inAppNotifResponse = InAppNotificationManager.INSTANCE.getCurrentNotification();
    public ActivityNavigator activityNavigator;
    public ZalvaVikDialogBinding binding;
    public DashboardViewModel dashboardHttpService;
    /**
     * Non-null only between startCountdown and the next dismissDialog or onDestroy, both of which
     * cancel the timer and reset this field to null.
     */
    private CountDownTimer countDownTimer;

    public ZalvaVikDialogFragment() {
        // Requests field injection as soon as the fragment is constructed. The getters below throw
        // if the navigator or view model was never set.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    private final void dismissDialog() {
        // Updates the shared manager flags and cancels any running countdown so it cannot write to
        // the label after dismissal. Only then does it dismiss.
        InAppNotificationManager manager = InAppNotificationManager.INSTANCE;
        manager.setDisplayed(true);
        manager.setDismissed(true);
        manager.setVisible(false);
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        dismiss();
    }

    private final EventParams buildAnalyticsParams(String eventName, Integer kind) {
        EventParams eventParams = new EventParams();
        AnalyticsKeys analyticsKeys = AnalyticsKeys.INSTANCE;
        InAppNotifResponse inAppNotifResponse = this.inAppNotifResponse;
        Boolean bool = null;
        // The campaign name and id fall back to null when there is no campaign. The view event
        // adds the sub-FP flag as text, which reads "null" when absent. The CTA event instead adds
        // the CTA kind mapped through RequestKind.
        eventParams.putString("Campaign_name", inAppNotifResponse != null ? inAppNotifResponse.getCampaignName() : null);
        InAppNotifResponse inAppNotifResponse2 = this.inAppNotifResponse;
        eventParams.putInt("Campaign_id", inAppNotifResponse2 != null ? inAppNotifResponse2.getId() : null);
        AnalyticsTargets analyticsTargets = AnalyticsTargets.INSTANCE;
        if (Intrinsics.areEqual(eventName, "in_app_popup_campaign_view")) {
            InAppNotifResponse inAppNotifResponse3 = this.inAppNotifResponse;
            if (inAppNotifResponse3 != null) {
                bool = inAppNotifResponse3.getIncludeSubFps();
            }
            eventParams.putString("Partner_Distribution_SubFP", String.valueOf(bool));
        } else if (Intrinsics.areEqual(eventName, "in_app_popup_campaign_CTA")) {
            eventParams.putString("CTA_response_type", RequestKind.Companion.fromEnumValue(kind));
        }
        return eventParams;
    }

    private final void setupDialog() {
        // All setup is skipped when there is no current dialog: nothing is bound, no countdown
        // starts and no view event is logged.
        Dialog currentDialog = getCurrentDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the card's own shape visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            LocoConstraintLayoutCard locoConstraintLayoutCard = getBinding().dialogCardLayout;
            Intrinsics.checkNotNullExpressionValue(locoConstraintLayoutCard, "dialogCardLayout");
            applyHorizontalMargins(locoConstraintLayoutCard);
            LocoTextView locoTextView = getBinding().campaignCloseTv;
            ViewGroup.LayoutParams layoutParams = locoTextView.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                // Only the end margin is set, using the same side margin applied to the card.
                layoutParams2.setMargins(0, 0, getSideMargin(), 0);
            }
            ShapeableImageView shapeableImageView = getBinding().campaignBannerIv;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "campaignBannerIv");
            ImageViewExtensionsKt.setCircularCorners(shapeableImageView, DimenRes.CORNER_RADIUS);
            setupCloseButton();
            bindResponse();
            trackEvent("in_app_popup_campaign_view", null);
        }
    }

    private final void handleCtaClick(InAppNotifResponse.Cta cta) {
        InAppNotifResponse inAppNotifResponse;
        InAppNotifResponse.Cta cta2 = cta;
        // The CTA event is logged before any navigation, so it is recorded for every tap
        // regardless of the kind.
        trackEvent("in_app_popup_campaign_CTA", cta.getKind());
        Integer kind = cta.getKind();
        int enumValue = RequestKind.REQUEST_KIND_PHONE.getEnumValue();
        // The kind is compared against three RequestKind values. A null or unmatched kind opens
        // nothing, but the dismiss and deactivate steps below still run.
        if (kind != null && kind.intValue() == enumValue) {
            ActivityNavigator activityNavigator = getActivityNavigator();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            activityNavigator.openDialer(requireContext, cta2.getLanding());
        } else {
            int enumValue2 = RequestKind.REQUEST_KIND_EMAIL.getEnumValue();
            if (kind != null && kind.intValue() == enumValue2) {
                ActivityNavigator activityNavigator2 = getActivityNavigator();
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                activityNavigator2.openEmail(requireContext2, cta2.getLanding());
            } else {
                int enumValue3 = RequestKind.REQUEST_KIND_MOBILE_DEEP_LINK.getEnumValue();
                if (kind != null && kind.intValue() == enumValue3) {
                    getActivityNavigator().openDeepLink(getContext(), cta.getLanding(), false);
                }
            }
        }
        // Dismissal needs the flag to be exactly TRUE; a null or FALSE flag keeps the dialog open.
        if (Intrinsics.areEqual(cta.getDismissable(), Boolean.TRUE)) {
            dismissDialog();
        }
        // Deactivation also needs the flag TRUE and a campaign with an id. The id is converted to
        // int and passed to the view model's fetchByType.
        if (Intrinsics.areEqual(cta.getDeactivate(), Boolean.TRUE) && (inAppNotifResponse = this.inAppNotifResponse) != null) {
            Number id = inAppNotifResponse.getId();
            Integer campaignId = null;
            if (id != null) {
                campaignId = Integer.valueOf(id.intValue());
            }
            if (campaignId != null) {
                getDashboardHttpService().fetchByType(campaignId.intValue());
            }
        }
    }

    private final void trackEvent(String eventName, Integer kind) {
        AnalyticsLogger.INSTANCE.logEvent(eventName, buildAnalyticsParams(eventName, kind), AnalyticsLogger.AnalyticsService.FIREBASE);
    }

    private final void bindCta(AppCompatButton button, InAppNotifResponse.Cta cta) {
        button.setText(cta.getText());
        // Each listener captures its own CTA, so the primary and link buttons act on the entries
        // they were bound to.
        button.setOnClickListener(view -> handleCtaClick(cta));
    }

    private final void bindResponse() {
        InAppNotifResponse inAppNotifResponse = this.inAppNotifResponse;
        if (inAppNotifResponse != null) {
            String imagePath = inAppNotifResponse.getImagePath();
            if (imagePath != null) {
                // An empty image path is treated like a missing one and leaves the banner
                // unloaded.
                String str = imagePath.length() > 0 ? imagePath : null;
                if (str != null) {
                    ShapeableImageView shapeableImageView = getBinding().campaignBannerIv;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView, "campaignBannerIv");
                    ImageViewExtensionsKt.loadUrl$default(shapeableImageView, str, 0, null, 6, null);
                }
            }
            getBinding().campaignTitleTv.setText(inAppNotifResponse.getTitle());
            getBinding().campaignDescriptionTv.setText(inAppNotifResponse.getDescription());
            LocoPrimaryButton locoPrimaryButton = getBinding().campaignPrimaryButton;
            List<InAppNotifResponse.Cta> cta = inAppNotifResponse.getCta();
            Intrinsics.checkNotNullExpressionValue(locoPrimaryButton, "campaignPrimaryButton");
            // The primary button is bound only when the list has a first CTA. The second list entry, if
            // present, drives the link button, and any later entries are ignored.
            if (cta != null) {
                InAppNotifResponse.Cta cta1 = CollectionsKt.firstOrNull(cta);
                if (cta1 != null) {
                    bindCta(locoPrimaryButton, cta1);
                }
            }
            List<InAppNotifResponse.Cta> cta2 = inAppNotifResponse.getCta();
            LocoLinkButton locoLinkButton = getBinding().campaignLinkButton;
            if (cta2 != null) {
                // Example: a one-entry list hides the link button, while two or more entries show
                // it bound to the second entry. A null list leaves the link button's visibility as
                // laid out.
                if (cta2.size() > 1) {
                    Intrinsics.checkNotNull(locoLinkButton);
                    bindCta(locoLinkButton, cta2.get(1));
                    ViewUtilsKt.makeVisible(locoLinkButton);
                } else {
                    Intrinsics.checkNotNull(locoLinkButton);
                    ViewUtilsKt.setGone(locoLinkButton);
                }
            }
            Number maxTimesScreenVisiblity = inAppNotifResponse.getMaxTimesScreenVisiblity();
            // The countdown starts only when the campaign supplies this value, which is used
            // directly as the duration in milliseconds.
            if (maxTimesScreenVisiblity != null) {
                startCountdown(maxTimesScreenVisiblity.longValue());
            }
        }
    }

    private final void setupCloseButton() {
        getBinding().campaignCloseTv.setOnClickListener(view -> {
            // Closing is blocked while the countdown is still running
            if (!InAppNotificationManager.INSTANCE.isVisible()) {
                dismissDialog();
                trackEvent("in_app_popup_campaign_dismiss", null);
            }
        });
    }

    private final void startCountdown(long durationMillis) {
        InAppNotificationManager instance = InAppNotificationManager.INSTANCE;
        // A timer starts only when no countdown is already flagged visible, so a repeat call
        // during a countdown adds no second timer. The flag is then set from the duration: zero or
        // less leaves the close label usable at once.
        if (!instance.isVisible()) {
            this.countDownTimer = new CampaignCountdownTimer(durationMillis, this, TimeUnit.SECONDS.toMillis(1)).start();
        }
        instance.setVisible(durationMillis > 0);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.IN_APP_CAMPAIGN_DIALOG;
    }

    @Override
    public View createContentView() {
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activitynavigator = this.activityNavigator;
        if (activitynavigator != null) {
            return activitynavigator;
        }
        // Throws an UninitializedPropertyAccessException naming the field; the return after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    public final ZalvaVikDialogBinding getBinding() {
        ZalvaVikDialogBinding zalvaVikDialogBinding = this.binding;
        if (zalvaVikDialogBinding != null) {
            return zalvaVikDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final DashboardViewModel getDashboardHttpService() {
        DashboardViewModel dashboardviewmodel = this.dashboardHttpService;
        if (dashboardviewmodel != null) {
            return dashboardviewmodel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dashboardHttpService");
        return null;
    }

    public final void setBinding(ZalvaVikDialogBinding zalvaVikDialogBinding) {
        Intrinsics.checkNotNullParameter(zalvaVikDialogBinding, "<set-?>");
        this.binding = zalvaVikDialogBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The binding is inflated before super.onCreate because onCreateView, via setupDialog, and
        // createContentView both read it through getBinding.
        setBinding(ZalvaVikDialogBinding.inflate(requireActivity().getLayoutInflater()));
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // The visible flag is cleared only when a timer existed, so destroying a dialog that never
        // counted down leaves the manager flag as it was.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            InAppNotificationManager.INSTANCE.setVisible(false);
        }
        this.countDownTimer = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Binding and styling happen before the base class builds the view, using the binding
        // inflated in onCreate.
        setupDialog();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ZalvaVikDialogFragment newInstance(String screenName) {
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            ZalvaVikDialogFragment fragment = new ZalvaVikDialogFragment();
            Bundle bundle = new Bundle();
            // The screen name travels in the fragment arguments under the key "screen_name".
            bundle.putString("screen_name", screenName);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {}
    }
}
