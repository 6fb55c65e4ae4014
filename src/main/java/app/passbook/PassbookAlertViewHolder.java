/*
 * Shows one row of an event history list, built from an item that carries a timeline segment, an
 * alert, or both. setData casts the item and hands it to bindItem, which picks an event type
 * string. bindByEventType then resets the state that rows share and sends the row to a per-type
 * method. Those methods build localized labels with formatDate and formatTimeDifference, then fill
 * the row through one of three layouts: bindEvent for a single point, bindEventTinted for a start
 * and end pair, or the dedicated DTC layout. applyStatusColor sets the status dot. All methods
 * write into the one binding of a reused holder, so each path must set again every visibility,
 * tint, color and listener it relies on.
 */
package app.passbook;

import O8.PassbookEventBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;
import app.ui.extensions.UiExtensionsKt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.provider.ActivityNavigator;

import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.AppResourceIds;

import com.google.gson.Gson;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert;
import com.ixlevio.vehicle1.history.geofencehistorymodel.Polygon;
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.common.DateFormats;
import androidx.core.content.ContextCompat;
import app.recycler.holders.BaseViewHolder;
import app.history.search.TimelineAlertItem;
import app.util.DateTimeUtils;

public final class PassbookAlertViewHolder extends BaseViewHolder {

    /**
     * Created once in the constructor and shared by every bind method. A view that one event type
     * hides, tints or recolors stays that way until a later bind on this holder resets it. That is
     * why bindByEventType and the layout methods set visibility and color on every call.
     */
    private final PassbookEventBinding binding;

    /**
     * PassbookEventBinding.bind resolves the row's child views from itemView. The Kotlin null
     * check throws if bind returns null, so the binding field is never null once construction
     * finishes.
     */
    public PassbookAlertViewHolder(View itemView) {
        super(itemView);
        PassbookEventBinding viewBinding = PassbookEventBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
        binding = viewBinding;
    }

    /**
     * Single-point layout. It hides the title icon, the start time, the start details, the dotted
     * line and the start icon. It then writes the title to titleTv, the subtitle to endTimeTv and
     * the detail to endDetailsTv. Instantaneous alerts and events with no end time use it. The
     * tinted images are hidden here, so their tint is not touched until the next bindEventTinted.
     */
    private void bindEvent(String title, String subtitle, String detail, StatusColor color) {
        PassbookEventBinding binding = this.binding;
        LocoImageView passbookTitleIv = binding.titleIv;
        Intrinsics.checkNotNullExpressionValue(passbookTitleIv, "passbookTitleIv");
        ViewUtilsKt.setGone(passbookTitleIv);
        TextView passbookEventStartTimeTv = binding.startTimeTv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartTimeTv, "passbookEventStartTimeTv");
        ViewUtilsKt.setGone(passbookEventStartTimeTv);
        TextView passbookEventStartDetailsTv = binding.startDetailsTv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartDetailsTv, "passbookEventStartDetailsTv");
        ViewUtilsKt.setGone(passbookEventStartDetailsTv);
        AppCompatImageView passbookDottedLine = binding.dottedLine;
        Intrinsics.checkNotNullExpressionValue(passbookDottedLine, "passbookDottedLine");
        ViewUtilsKt.setGone(passbookDottedLine);
        AppCompatImageView passbookEventStartIconIv = binding.startIconIv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartIconIv, "passbookEventStartIconIv");
        ViewUtilsKt.setGone(passbookEventStartIconIv);
        binding.titleTv.setText(title);
        binding.endTimeTv.setText(subtitle);
        binding.endDetailsTv.setText(detail);
        applyStatusColor(color);
    }

    /**
     * A null timestamp gives an empty string rather than throwing, so every label that wraps the
     * result can still be formatted. For example, an alert with no start time yields the
     * event_time label with an empty argument. The date pattern comes from the shared DateFormats
     * instance.
     */
    private String formatDate(Long millis) {
        if (millis == null) return "";
        // The timestamp is scaled by 1000 before it is turned into a Date.
        return DateFormats.INSTANCE.getDateTime().format(new Date(TimeUnit.MILLISECONDS.toMicros(millis)));
    }

    /**
     * Looks up a localized string that has no format arguments, using the row's context. The
     * address_not_available fallback and the fixed alert titles use it.
     */
    private String getResString(int resId) {
        String text = itemView.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }

    /**
     * Generic alert binding, reached only through bindFallback when the alert is present. An alert
     * with an end timestamp gets the two-point layout with ended-at and started-at lines.
     * Otherwise it gets the single-point layout with an event_time line. The title is the alert's
     * own name when set, else defaultName. defaultName is either a localized label or the raw
     * event type from the default case of bindByEventType.
     */
    private void bindAlert(Alert alert, String defaultName) {
        if (alert != null && alert.getEndedTS() != null) {
            String name = alert.getAlertName() != null ? alert.getAlertName() : defaultName;
            String endDateText = itemView.getContext().getString(AppResourceIds.ended_at, formatDate(alert.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(endDateText, "getString(...)");
            // A missing end location and a location without an address both fall back to the
            // address_not_available text. The start address below follows the same rule.
            String endAddress = (alert.getEndLocation() != null && alert.getEndLocation().getGeofenceHistoryaddress() != null)
                    ? alert.getEndLocation().getGeofenceHistoryaddress() : getResString(AppResourceIds.address_not_available);
            String startDateText = itemView.getContext().getString(AppResourceIds.started_at, formatDate(alert.getStartedTS()));
            Intrinsics.checkNotNullExpressionValue(startDateText, "getString(...)");
            String startAddress = (alert.getStartLocation() != null && alert.getStartLocation().getGeofenceHistoryaddress() != null)
                    ? alert.getStartLocation().getGeofenceHistoryaddress() : getResString(AppResourceIds.address_not_available);
            bindEventTinted(name, endDateText, endAddress, startDateText, startAddress, StatusColor.TEAL, null);
        } else {
            // This alert has no end timestamp, so only its start time and start address are shown,
            // and the teal dot is used.
            String title = alert != null && alert.getAlertName() != null ? alert.getAlertName() : defaultName;
            String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
            Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
            String address = (alert != null && alert.getStartLocation() != null && alert.getStartLocation().getGeofenceHistoryaddress() != null)
                    ? alert.getStartLocation().getGeofenceHistoryaddress() : getResString(AppResourceIds.address_not_available);
            bindEvent(title, dateText, address, StatusColor.TEAL);
        }
    }

    /**
     * Two-point layout. It shows the start views, dotted line and start icon that bindEvent hides.
     * The title goes to titleTv, subtitle and detail to the start views, and extra and extra2 to
     * the end views. Every caller in this class passes its ended-at pair as subtitle and detail,
     * and its started-at pair as extra and extra2. So an event's end fills the start views; for
     * example, bindTimeline's ended-at text lands in startTimeTv. tintRes, when set, is a color
     * resource id.
     */
    private void bindEventTinted(String title, String subtitle, String detail, String extra, String extra2, StatusColor color, Integer tintRes) {
        PassbookEventBinding binding = this.binding;
        LocoImageView passbookTitleIv = binding.titleIv;
        Intrinsics.checkNotNullExpressionValue(passbookTitleIv, "passbookTitleIv");
        ViewUtilsKt.setGone(passbookTitleIv);
        TextView passbookEventStartTimeTv = binding.startTimeTv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartTimeTv, "passbookEventStartTimeTv");
        ViewUtilsKt.makeVisible(passbookEventStartTimeTv);
        TextView passbookEventStartDetailsTv = binding.startDetailsTv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartDetailsTv, "passbookEventStartDetailsTv");
        ViewUtilsKt.makeVisible(passbookEventStartDetailsTv);
        AppCompatImageView passbookDottedLine = binding.dottedLine;
        Intrinsics.checkNotNullExpressionValue(passbookDottedLine, "passbookDottedLine");
        ViewUtilsKt.makeVisible(passbookDottedLine);
        AppCompatImageView passbookEventStartIconIv = binding.startIconIv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartIconIv, "passbookEventStartIconIv");
        ViewUtilsKt.makeVisible(passbookEventStartIconIv);
        binding.titleTv.setText(title);
        passbookEventStartTimeTv.setText(subtitle);
        passbookEventStartDetailsTv.setText(detail);
        binding.endTimeTv.setText(extra);
        binding.endDetailsTv.setText(extra2);
        // Only bindOfflineTimeline's low-GPS path passes a tint. Every other caller passes null,
        // and the dotted line and start icon then lose any tint an earlier bind of this reused
        // holder left. The same color resource goes to both images so they match.
        if (tintRes != null) {
            AppCompatImageView passbookDottedLine2 = binding.dottedLine;
            Intrinsics.checkNotNullExpressionValue(passbookDottedLine2, "passbookDottedLine");
            // The color resource is resolved against the root view's context before it is applied
            // to each image.
            UiExtensionsKt.tintImage(passbookDottedLine2, ContextCompat.getColor(binding.getRoot().getContext(), tintRes));

            AppCompatImageView passbookEventStartIconIv2 = binding.startIconIv;
            Intrinsics.checkNotNullExpressionValue(passbookEventStartIconIv2, "passbookEventStartIconIv");
            UiExtensionsKt.tintImage(passbookEventStartIconIv2, ContextCompat.getColor(binding.getRoot().getContext(), tintRes));
        } else {
            passbookDottedLine.clearColorFilter();
            passbookEventStartIconIv.clearColorFilter();
        }
        applyStatusColor(color);
    }

    /**
     * Maps the status to the drawable for the circular dot. TEAL, IDLE and LOW_GPS each have their
     * own dot, and any other value, RED included, gets the red dot. A null color would throw
     * NullPointerException at the enum switch; no caller here passes null.
     */
    private void applyStatusColor(StatusColor color) {
        int res;
        switch (color) {
            case TEAL:
                res = DrawableIds.dot_teal;
                break;
            case IDLE:
                res = DrawableIds.dot_idle;
                break;
            case LOW_GPS:
                res = DrawableIds.dot_low_gps;
                break;
            default:
                res = DrawableIds.dot_red;
                break;
        }
        ImageView passbookEventCircularDotIv = binding.circularDotIv;
        Intrinsics.checkNotNullExpressionValue(passbookEventCircularDotIv, "passbookEventCircularDotIv");
        // Made visible on each call because bindDtcAlert hides this dot. A reused holder would
        // otherwise keep it hidden for later event types.
        ViewUtilsKt.makeVisible(passbookEventCircularDotIv);
        binding.circularDotIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), res));
    }

    /**
     * Generic timeline binding, the counterpart of bindAlert. It is reached through bindFallback
     * only when the alert is null, and the timeline may then be null too. Ended segments get the
     * two-point layout; others get the single-point layout with event_time. The title is the
     * movement status, else defaultName, and addresses fall back to address_not_available. A null
     * timeline gives defaultName, an empty time and the fallback address.
     */
    private void bindTimeline(Timeline timeline, String defaultName) {
        if (timeline != null && timeline.getEndedTs() != null) {
            String title = timeline.getMovementStatus() != null ? timeline.getMovementStatus() : defaultName;
            String endDateText = itemView.getContext().getString(AppResourceIds.ended_at,
                    formatDate(timeline.getEndedTs() != null ? timeline.getEndedTs().longValue() : null));
            Intrinsics.checkNotNullExpressionValue(endDateText, "getString(...)");
            String endAddress = timeline.getEndAddress() != null ? timeline.getEndAddress() : getResString(AppResourceIds.address_not_available);
            String startDateText = itemView.getContext().getString(AppResourceIds.started_at,
                    formatDate(timeline.getStartedTs() != null ? timeline.getStartedTs().longValue() : null));
            Intrinsics.checkNotNullExpressionValue(startDateText, "getString(...)");
            String startAddress = timeline.getStartAddress() != null ? timeline.getStartAddress() : getResString(AppResourceIds.address_not_available);
            bindEventTinted(title, endDateText, endAddress, startDateText, startAddress, StatusColor.TEAL, null);
        } else {
            // A segment without an end, or a missing timeline, shows only its start time and start
            // address.
            String title = timeline != null && timeline.getMovementStatus() != null ? timeline.getMovementStatus() : defaultName;
            String dateText = itemView.getContext().getString(AppResourceIds.event_time,
                    formatDate(timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null));
            Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
            String address = timeline != null && timeline.getStartAddress() != null ? timeline.getStartAddress() : getResString(AppResourceIds.address_not_available);
            bindEvent(title, dateText, address, StatusColor.TEAL);
        }
    }

    /**
     * Both branches use immobilization_title. A null alert, or one without an end, gets the
     * single-point layout with only the immobilization started-at line. An ended alert gets the
     * two-point layout with ended-at and started-at lines. Addresses here have no localized
     * fallback; String.valueOf is applied to whatever the location holds.
     */
    private void bindImmobilizationAlert(Alert timeline) {
        if (timeline == null || timeline.getEndedTS() == null) {
            String title = itemView.getContext().getString(AppResourceIds.immobilization_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String dateText = itemView.getContext().getString(AppResourceIds.immobilization_started_at,
                    formatDate(timeline != null ? timeline.getStartedTS() : null));
            Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
            String address = timeline != null && timeline.getStartLocation() != null ? timeline.getStartLocation().getGeofenceHistoryaddress() : null;
            bindEvent(title, dateText, String.valueOf(address), StatusColor.TEAL);
        } else {
            String title = itemView.getContext().getString(AppResourceIds.immobilization_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String extra = itemView.getContext().getString(AppResourceIds.immobilization_ended_at, formatDate(timeline.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(extra, "getString(...)");
            String extraAddress = String.valueOf(
                    timeline.getEndLocation() != null ? timeline.getEndLocation().getGeofenceHistoryaddress() : null);
            String startLabel = itemView.getContext().getString(AppResourceIds.immobilization_started_at, formatDate(timeline.getStartedTS()));
            Intrinsics.checkNotNullExpressionValue(startLabel, "getString(...)");
            String startAddress = String.valueOf(
                    timeline.getStartLocation() != null ? timeline.getStartLocation().getGeofenceHistoryaddress() : null);
            bindEventTinted(title, extra, extraAddress, startLabel, startAddress, StatusColor.TEAL, null);
        }
    }

    /**
     * Always uses the two-point layout, whether or not the segment has ended. The title fills
     * moving_summary with the distance value, the distance unit and the elapsed time. If either
     * timestamp is missing, formatTimeDifference returns an empty duration, and a missing end also
     * gives an empty ended-at time.
     */
    private void bindMovingTimeline(Timeline timeline) {
        String distText = itemView.getContext().getString(AppResourceIds.moving_summary,
                String.valueOf(timeline != null && timeline.getDistance() != null ? timeline.getDistance().getValue() : null),
                timeline != null && timeline.getDistance() != null ? timeline.getDistance().getUnit() : null,
                formatTimeDifference(
                        timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null,
                        timeline != null && timeline.getEndedTs() != null ? Long.valueOf(timeline.getEndedTs()) : null));
        Intrinsics.checkNotNullExpressionValue(distText, "getString(...)");
        String endTime = itemView.getContext().getString(AppResourceIds.moving_ended_at,
                formatDate(timeline != null && timeline.getEndedTs() != null ? Long.valueOf(timeline.getEndedTs()) : null));
        Intrinsics.checkNotNullExpressionValue(endTime, "getString(...)");
        String endAddress = String.valueOf(timeline != null ? timeline.getEndAddress() : null);
        String startTime = itemView.getContext().getString(AppResourceIds.started_at,
                formatDate(timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null));
        Intrinsics.checkNotNullExpressionValue(startTime, "getString(...)");
        String startAddress = String.valueOf(timeline != null ? timeline.getStartAddress() : null);
        bindEventTinted(distText, endTime, endAddress, startTime, startAddress, StatusColor.TEAL, null);
    }

    /**
     * Offline segments split on the sub-motion status. Only the exact, case-sensitive text Low Gps
     * Connectivity selects the low_gps_duration title, the LOW_GPS dot and low_gps_tint. Any other
     * value, null included, gets offline_duration, the teal dot and no tint. Both outcomes then
     * share the same two-point labels and address fallbacks.
     */
    private void bindOfflineTimeline(Timeline timeline) {
        String title;
        StatusColor color;
        Integer tint;
        // Intrinsics.areEqual is null-safe, and a null timeline produces null here, which never
        // equals the text. So inside this branch the timeline is known to be non-null, and the
        // unguarded timeline calls below cannot fail on it.
        if (Intrinsics.areEqual(timeline != null ? timeline.getSubMotionStatus() : null, "Low Gps Connectivity")) {
            title = itemView.getContext().getString(AppResourceIds.low_gps_duration,
                    formatTimeDifference(
                            timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs().longValue()) : null,
                            timeline.getEndedTs() != null ? Long.valueOf(timeline.getEndedTs().longValue()) : null));
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            color = StatusColor.LOW_GPS;
            tint = ColorRes.low_gps_tint;
        } else {
            title = itemView.getContext().getString(AppResourceIds.offline_duration,
                    formatTimeDifference(
                            timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null,
                            timeline != null && timeline.getEndedTs() != null ? Long.valueOf(timeline.getEndedTs()) : null));
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            color = StatusColor.TEAL;
            tint = null;
        }
        // From here on the code is the same for both outcomes. Only title, color and tint, chosen
        // above, differ between low-GPS and plain offline rows.
        String endDateText = itemView.getContext().getString(AppResourceIds.ended_at,
                formatDate(timeline != null && timeline.getEndedTs() != null ? Long.valueOf(timeline.getEndedTs()) : null));
        Intrinsics.checkNotNullExpressionValue(endDateText, "getString(...)");
        String endAddress = (timeline != null && timeline.getEndAddress() != null) ? timeline.getEndAddress() : getResString(AppResourceIds.address_not_available);
        String startDateText = itemView.getContext().getString(AppResourceIds.started_at,
                formatDate(timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null));
        Intrinsics.checkNotNullExpressionValue(startDateText, "getString(...)");
        String startAddress = (timeline != null && timeline.getStartAddress() != null) ? timeline.getStartAddress() : getResString(AppResourceIds.address_not_available);
        bindEventTinted(title, endDateText, endAddress, startDateText, startAddress, color, tint);
    }

    /**
     * The alert's value string is parsed by Gson as JSON into a Polygon, only to read the geofence
     * name for the title. Gson returns null for a null input, so a missing value leaves geofence
     * null. Malformed JSON throws JsonSyntaxException out of this bind.
     */
    private void bindGeofenceAlert(Alert timeline) {
        Gson gson = new Gson();
        Polygon geofence = gson.fromJson(timeline != null ? timeline.getValue() : null, Polygon.class);
        // Ongoing alert: geofence_alert_title with the name, plus a started-at line and the start
        // address in the single-point layout. Ended alert: geofence_alert_duration with the name
        // and the elapsed time, plus ended-at and started-at lines in the two-point layout.
        if (timeline == null || timeline.getEndedTS() == null) {
            String title = itemView.getContext().getString(AppResourceIds.geofence_alert_title,
                    geofence != null ? geofence.getGeofenceHistoryname() : null);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String dateText = itemView.getContext().getString(AppResourceIds.geofence_alert_started_at,
                    formatDate(timeline != null ? timeline.getStartedTS() : null));
            Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
            String address = timeline != null && timeline.getStartLocation() != null ? timeline.getStartLocation().getGeofenceHistoryaddress() : null;
            bindEvent(title, dateText, String.valueOf(address), StatusColor.TEAL);
        } else {
            String title = itemView.getContext().getString(AppResourceIds.geofence_alert_duration,
                    geofence != null ? geofence.getGeofenceHistoryname() : null,
                    formatTimeDifference(timeline.getStartedTS(), timeline.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String extra = itemView.getContext().getString(AppResourceIds.geofence_alert_ended_at,
                    formatDate(timeline.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(extra, "getString(...)");
            String extraAddress = String.valueOf(
                    timeline.getEndLocation() != null ? timeline.getEndLocation().getGeofenceHistoryaddress() : null);
            String startLabel = itemView.getContext().getString(AppResourceIds.geofence_alert_started_at,
                    formatDate(timeline.getStartedTS()));
            Intrinsics.checkNotNullExpressionValue(startLabel, "getString(...)");
            String startAddress = String.valueOf(
                    timeline.getStartLocation() != null ? timeline.getStartLocation().getGeofenceHistoryaddress() : null);
            bindEventTinted(title, extra, extraAddress, startLabel, startAddress, StatusColor.TEAL, null);
        }
    }

    /**
     * Same shape as the geofence and door alerts. An ongoing or missing alert shows the ignition
     * title with its started-at line. An ended one puts the start-to-end span in the title and
     * shows both ends. For example, when both timestamps are present, formatTimeSpan turns the
     * pair into the duration text.
     */
    private void bindIgnitionAlert(Alert timeline) {
        if (timeline == null || timeline.getEndedTS() == null) {
            String title = getResString(AppResourceIds.ignition_alert_title);
            String dateText = itemView.getContext().getString(AppResourceIds.ignition_alert_started_at,
                    formatDate(timeline != null ? timeline.getStartedTS() : null));
            Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
            String address = timeline != null && timeline.getStartLocation() != null
                    ? timeline.getStartLocation().getGeofenceHistoryaddress() : null;
            bindEvent(title, dateText, String.valueOf(address), StatusColor.TEAL);
        } else {
            String title = itemView.getContext().getString(AppResourceIds.ignition_alert_duration,
                    formatTimeDifference(timeline.getStartedTS(), timeline.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String extra = itemView.getContext().getString(AppResourceIds.ignition_alert_ended_at,
                    formatDate(timeline.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(extra, "getString(...)");
            String extraAddress = String.valueOf(
                    timeline.getEndLocation() != null ? timeline.getEndLocation().getGeofenceHistoryaddress() : null);
            String startLabel = itemView.getContext().getString(AppResourceIds.ignition_alert_started_at,
                    formatDate(timeline.getStartedTS()));
            Intrinsics.checkNotNullExpressionValue(startLabel, "getString(...)");
            String startAddress = String.valueOf(
                    timeline.getStartLocation() != null ? timeline.getStartLocation().getGeofenceHistoryaddress() : null);
            bindEventTinted(title, extra, extraAddress, startLabel, startAddress, StatusColor.TEAL, null);
        }
    }

    /**
     * Always uses the single-point layout with the red dot, even when the alert has an end time.
     * Only the start time and start address are shown.
     */
    private void bindSosAlert(Alert timeline) {
        String title = getResString(AppResourceIds.sos_alert);
        String dateText = itemView.getContext().getString(AppResourceIds.event_time,
                formatDate(timeline != null ? timeline.getStartedTS() : null));
        Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
        String address = timeline != null && timeline.getStartLocation() != null
                ? timeline.getStartLocation().getGeofenceHistoryaddress() : null;
        bindEvent(title, dateText, String.valueOf(address), StatusColor.RED);
    }

    /**
     * Uses the generic binding with a localized default title. An alert without its own name shows
     * the low battery voltage label. When the alert is null, the timeline's movement status is
     * used, or else that label.
     */
    private void bindLowBatteryAlert(Alert timeline, Timeline timeline1) {
        String defaultName = itemView.getContext().getString(AppResourceIds.low_battery_voltage_alert);
        Intrinsics.checkNotNullExpressionValue(defaultName, "getString(...)");
        bindFallback(timeline, defaultName, timeline1);
    }

    /**
     * Ongoing and ended door alerts split like the ignition alert. Here each address falls back to
     * the address_unknown text when the location or its address is missing.
     */
    private void bindDoorAlert(Alert timeline) {
        if (timeline == null || timeline.getEndedTS() == null) {
            String title = getResString(AppResourceIds.door_alert_title);
            String dateText = itemView.getContext().getString(AppResourceIds.door_alert_started_at,
                    formatDate(timeline != null ? timeline.getStartedTS() : null));
            Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
            String address = timeline != null && timeline.getStartLocation() != null
                    && timeline.getStartLocation().getGeofenceHistoryaddress() != null
                    ? timeline.getStartLocation().getGeofenceHistoryaddress() : itemView.getContext().getString(AppResourceIds.address_unknown);
            Intrinsics.checkNotNullExpressionValue(address, "getString(...)");
            bindEvent(title, dateText, address, StatusColor.TEAL);
        } else {
            String title = itemView.getContext().getString(AppResourceIds.door_alert_duration,
                    formatTimeDifference(timeline.getStartedTS(), timeline.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String endTime = itemView.getContext().getString(AppResourceIds.door_alert_ended_at,
                    formatDate(timeline.getEndedTS()));
            Intrinsics.checkNotNullExpressionValue(endTime, "getString(...)");
            String endAddr = timeline.getEndLocation() != null && timeline.getEndLocation().getGeofenceHistoryaddress() != null
                    ? timeline.getEndLocation().getGeofenceHistoryaddress() : itemView.getContext().getString(AppResourceIds.address_unknown);
            Intrinsics.checkNotNullExpressionValue(endAddr, "getString(...)");
            String startTime = itemView.getContext().getString(AppResourceIds.door_alert_started_at,
                    formatDate(timeline.getStartedTS()));
            Intrinsics.checkNotNullExpressionValue(startTime, "getString(...)");
            String startAddr = timeline.getStartLocation() != null && timeline.getStartLocation().getGeofenceHistoryaddress() != null
                    ? timeline.getStartLocation().getGeofenceHistoryaddress() : itemView.getContext().getString(AppResourceIds.address_unknown);
            Intrinsics.checkNotNullExpressionValue(startAddr, "getString(...)");
            bindEventTinted(title, endTime, endAddr, startTime, startAddr, StatusColor.TEAL, null);
        }
    }

    /**
     * DTC rows use their own layout, not bindEvent or bindEventTinted. The title icon is shown,
     * the start views, dotted line and circular dot are hidden, and no status color is applied.
     * titleTv holds the code and endDetailsTv the description. endTimeTv gets a bare formatted
     * time with no label.
     */
    private void bindDtcAlert(Alert timeline) {
        PassbookEventBinding binding = this.binding;
        LocoImageView passbookTitleIv = binding.titleIv;
        Intrinsics.checkNotNullExpressionValue(passbookTitleIv, "passbookTitleIv");
        ViewUtilsKt.makeVisible(passbookTitleIv);
        TextView passbookEventStartTimeTv = binding.startTimeTv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartTimeTv, "passbookEventStartTimeTv");
        ViewUtilsKt.setGone(passbookEventStartTimeTv);
        TextView passbookEventStartDetailsTv = binding.startDetailsTv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartDetailsTv, "passbookEventStartDetailsTv");
        ViewUtilsKt.setGone(passbookEventStartDetailsTv);
        AppCompatImageView passbookDottedLine = binding.dottedLine;
        Intrinsics.checkNotNullExpressionValue(passbookDottedLine, "passbookDottedLine");
        ViewUtilsKt.setGone(passbookDottedLine);
        AppCompatImageView passbookEventStartIconIv = binding.startIconIv;
        Intrinsics.checkNotNullExpressionValue(passbookEventStartIconIv, "passbookEventStartIconIv");
        ViewUtilsKt.setGone(passbookEventStartIconIv);
        ImageView passbookEventCircularDotIv = binding.circularDotIv;
        Intrinsics.checkNotNullExpressionValue(passbookEventCircularDotIv, "passbookEventCircularDotIv");
        ViewUtilsKt.setGone(passbookEventCircularDotIv);
        binding.titleTv.setText(timeline != null ? timeline.getDtcAlertCode() : null);
        binding.endDetailsTv.setText(timeline != null ? timeline.getDtcDescription() : null);
        // Active code (no end time): active icon, start time and the dtc_active_text color.
        // Cleared code: cleared icon, end time and the normal title color. bindByEventType also
        // resets the title color before each bind, so other types never inherit the active color.
        if (timeline == null || timeline.getEndedTS() == null) {
            binding.titleIv.setImageResource(DrawableIds.dtc_active);
            binding.endTimeTv.setText(formatDate(timeline != null ? timeline.getStartedTS() : null));
            binding.titleTv.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorRes.dtc_active_text));
        } else {
            binding.titleIv.setImageResource(DrawableIds.dtc_cleared);
            binding.endTimeTv.setText(formatDate(timeline.getEndedTS()));
            binding.titleTv.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorRes.title_text));
        }
    }

    /**
     * Prefers the alert. When one is present, the timeline is ignored even if it is not null.
     */
    private void bindFallback(Alert alert, String title, Timeline timeline) {
        if (alert != null) {
            bindAlert(alert, title);
        } else {
            bindTimeline(timeline, title);
        }
    }

    /**
     * First resets the state shared by all types: the title color goes back to title_text and the
     * arrow is made visible. The switch on a String compares the hash code and then equals, so a
     * null eventType would throw; bindItem filters null out. Type names must match exactly,
     * including case.
     */
    private void bindByEventType(String eventType, Alert alert, Timeline timeline) {
        binding.titleTv.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorRes.title_text));
        LocoBrandColorImageView arrowBtnIv = binding.arrowBtnIv;
        Intrinsics.checkNotNullExpressionValue(arrowBtnIv, "arrowBtnIv");
        ViewUtilsKt.makeVisible(arrowBtnIv);
        switch (eventType) {
            case "IgnitionAlert": bindIgnitionAlert(alert); break;
            case "MovementAlert": {
                String title = getResString(AppResourceIds.movement_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.started_at,
                        formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null;
                bindEvent(title, dateText, String.valueOf(address), StatusColor.TEAL);
                break;
            }
            // The inline alert cases below share one pattern. Each builds a title, sometimes with
            // a quantity from the alert, and an event_time line from the start timestamp, then
            // passes the start address to the single-point layout. They differ only in the label
            // and in the dot color.
            case "RefuelingAlert": {
                // The refueled amount is converted with String.valueOf before it is formatted into
                // the label. Possible fuel theft below follows the same pattern but uses the red
                // dot.
                String litreLabel = itemView.getContext().getString(AppResourceIds.refueling_alert, String.valueOf(alert != null ? alert.getRefueledInLiters() : null));
                Intrinsics.checkNotNullExpressionValue(litreLabel, "getString(...)");
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(litreLabel, dateText, address, StatusColor.TEAL);
                break;
            }
            case "SharpTurnAlert": {
                String title = getResString(AppResourceIds.sharp_turn_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "SuddenBrakingAlert": {
                String title = getResString(AppResourceIds.sudden_braking_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "SuddenAccelerationAlert": {
                String title = getResString(AppResourceIds.sudden_acceleration_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "DisassembleAlert": {
                String title = getResString(AppResourceIds.disassemble_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "DeviceRemovalAlert": {
                String title = getResString(AppResourceIds.device_removal_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "ShutdownAlert": {
                String title = getResString(AppResourceIds.shutdown_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "PowerCutAlert": {
                String title = getResString(AppResourceIds.power_cut_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "PowerOffAlert": {
                String title = getResString(AppResourceIds.power_off_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "PowerOnAlert": {
                String title = getResString(AppResourceIds.power_on_alert);
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.TEAL);
                break;
            }
            case "Moving": {
                // The five cases that hide the arrow here are Moving, Stopped, Offline, Idling and
                // Immobilization. The block after the switch can only attach a listener or hide
                // the arrow; it never shows it. So these rows keep no visible arrow.
                ViewUtilsKt.setInvisible(binding.arrowBtnIv);
                bindMovingTimeline(timeline);
                break;
            }
            case "Stopped": {
                // The title is the stopped duration, and the time line shows when the segment
                // started. The address, however, is the segment's end address. The red dot is
                // used.
                ViewUtilsKt.setInvisible(binding.arrowBtnIv);
                String endTime = itemView.getContext().getString(AppResourceIds.stopped_duration,
                        formatTimeDifference(timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null,
                                timeline != null && timeline.getEndedTs() != null ? Long.valueOf(timeline.getEndedTs()) : null));
                Intrinsics.checkNotNullExpressionValue(endTime, "getString(...)");
                String dateText = itemView.getContext().getString(AppResourceIds.event_time,
                        formatDate(timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(timeline != null ? timeline.getEndAddress() : null);
                bindEvent(endTime, dateText, address, StatusColor.RED);
                break;
            }
            case "Offline": {
                ViewUtilsKt.setInvisible(binding.arrowBtnIv);
                bindOfflineTimeline(timeline);
                break;
            }
            case "DoorAlert": { bindDoorAlert(alert); break; }
            case "DtcAlert": { bindDtcAlert(alert); break; }
            case "Idling": {
                // Built like Stopped, with the duration in the title, the start time and the end
                // address, but with the IDLE dot.
                ViewUtilsKt.setInvisible(binding.arrowBtnIv);
                String endTime = itemView.getContext().getString(AppResourceIds.idling_duration,
                        formatTimeDifference(timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null,
                                timeline != null && timeline.getEndedTs() != null ? Long.valueOf(timeline.getEndedTs()) : null));
                Intrinsics.checkNotNullExpressionValue(endTime, "getString(...)");
                String dateText = itemView.getContext().getString(AppResourceIds.event_time,
                        formatDate(timeline != null && timeline.getStartedTs() != null ? Long.valueOf(timeline.getStartedTs()) : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                bindEvent(endTime, dateText, timeline != null ? timeline.getEndAddress() : null, StatusColor.IDLE);
                break;
            }
            case "OverspeedAlert": {
                // Overspeed and distance-covered alerts put the alert's value, with one decimal
                // and its unit, into the title. Overspeed uses the red dot and distance covered
                // the teal one.
                String title = itemView.getContext().getString(AppResourceIds.overspeed_alert,
                        alert != null && alert.getValueWithUnit() != null ? alert.getValueWithUnit().getValueUptoOneDecimalWithUnit() : null);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.RED);
                break;
            }
            case "DistanceCoveredAlert": {
                String title = itemView.getContext().getString(AppResourceIds.distance_covered_alert,
                        alert != null && alert.getValueWithUnit() != null ? alert.getValueWithUnit().getValueUptoOneDecimalWithUnit() : null);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(title, dateText, address, StatusColor.TEAL);
                break;
            }
            case "LowBatteryVoltageAlert": { bindLowBatteryAlert(alert, timeline); break; }
            case "PossibleFuelTheftAlert": {
                String litreLabel = itemView.getContext().getString(AppResourceIds.possible_fuel_theft_alert, String.valueOf(alert != null ? alert.getPossibleFuelTheftInLiters() : null));
                Intrinsics.checkNotNullExpressionValue(litreLabel, "getString(...)");
                String dateText = itemView.getContext().getString(AppResourceIds.event_time, formatDate(alert != null ? alert.getStartedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(litreLabel, dateText, address, StatusColor.RED);
                break;
            }
            case "StoppageAlert": {
                // Unlike the other inline alerts, the time line shows the end timestamp, and the
                // title holds the start-to-end duration. A stoppage with no end gets both an empty
                // time and an empty duration.
                String stopTime = itemView.getContext().getString(AppResourceIds.stoppage_duration,
                        formatTimeDifference(alert != null ? alert.getStartedTS() : null,
                                alert != null ? alert.getEndedTS() : null));
                Intrinsics.checkNotNullExpressionValue(stopTime, "getString(...)");
                String dateText = itemView.getContext().getString(AppResourceIds.event_time,
                        formatDate(alert != null ? alert.getEndedTS() : null));
                Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                String address = String.valueOf(alert != null && alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null);
                bindEvent(stopTime, dateText, address, StatusColor.RED);
                break;
            }
            case "Geofence": { bindGeofenceAlert(alert); break; }
            case "Immobilization": {
                ViewUtilsKt.setInvisible(binding.arrowBtnIv);
                bindImmobilizationAlert(alert);
                break;
            }
            case "SosAlert": { bindSosAlert(alert); break; }
            // Any unlisted type goes to the generic binding with the type string itself as the
            // fallback title. For example, a timeline whose movement status is not listed above
            // shows that status as its title.
            default: { bindFallback(alert, eventType, timeline); break; }
        }
        // Only an alert whose supportVt is exactly true gets a click listener; a null or false
        // flag hides the arrow. Intrinsics.areEqual keeps the boxed Boolean comparison null-safe.
        // This runs after the switch, so it decides the arrow's final state for every alert row.
        if (alert != null && Intrinsics.areEqual(alert.getSupportVt(), true)) {
            // The lambda captures this alert and reads its fields only when clicked. It does
            // nothing if the id or the event type is missing. Otherwise it passes the id, type,
            // start and end times, addresses and name to the alert details launcher.
            binding.arrowBtnIv.setOnClickListener(v -> {
                Number alertId = alert.getAlertId();
                String alertType = alert.getEventType();
                if (alertId == null || alertType == null) return;
                // Number.intValue narrows the id. If the id is a Long beyond the int range, only
                // its low 32 bits survive.
                int id = alertId.intValue();
                ActivityNavigator.AlertDetailsLauncher launcher = ActivityNavigator.AlertDetailsLauncher;
                Context ctx = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
                String startAddress = alert.getStartLocation() != null ? alert.getStartLocation().getGeofenceHistoryaddress() : null;
                Long startTs = alert.getStartedTS();
                String alertName = alert.getAlertName();
                Long endTs = alert.getEndedTS();
                String endAddress = alert.getEndLocation() != null ? alert.getEndLocation().getGeofenceHistoryaddress() : null;
                launcher.launchAlertDetails(id, alertType, ctx, startAddress, startTs, alertName,
                        null, null, endTs, endAddress);
            });
        } else {
            ViewUtilsKt.setInvisible(binding.arrowBtnIv);
        }
    }

    /**
     * Gives an empty string when either end is missing, so an ongoing event shows no duration.
     * Otherwise DateTimeUtils.formatTimeSpan builds the span text with the row's resources.
     */
    private String formatTimeDifference(Long startMillis, Long endMillis) {
        if (startMillis == null || endMillis == null) return "";
        String diff = DateTimeUtils.formatTimeSpan(startMillis, endMillis, itemView.getContext().getResources());
        Intrinsics.checkNotNullExpressionValue(diff, "timeDifference(...)");
        return diff;
    }

    /**
     * The timeline wins when both are set: its movement status becomes the event type even if the
     * item also carries an alert, and the alert is still passed along. With neither set, the type
     * is an empty string, which the generic binding handles. A null movement status, or a null
     * alert event type, skips binding, because the String switch cannot take null.
     */
    public void bindItem(TimelineAlertItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Alert alert = t.getAlert();
        Timeline timeline = t.getTimeline();
        String eventType = timeline != null ? timeline.getMovementStatus() : (alert != null ? alert.getEventType() : "");
        if (eventType != null) {
            bindByEventType(eventType, alert, timeline);
        }
    }

    /**
     * Binds a list item. The object must be a TimelineAlertItem, or the cast throws
     * ClassCastException. A null passes the cast but fails bindItem's parameter check.
     */
    @Override
    public void setData(Object o) {
        bindItem((TimelineAlertItem) o);
    }

    /**
     * Left empty because the only listener, on the arrow, depends on the bound alert and is set
     * again in bindByEventType on every bind.
     */
    @Override
    public void setListeners() { }
}
