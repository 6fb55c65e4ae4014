package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * The active in-app campaign. numberOfSessions and recurrenceSchedule decide how often it shows,
 * triggerScreens where, and maxTimesScreenVisiblity how long (ms) its close control stays locked.
 */
data class InAppNotifResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("campaign_name") val campaignName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("include_sub_fps") val includeSubFps: Boolean? = null,
    @SerializedName("number_of_sessions") val numberOfSessions: Int? = null,
    @SerializedName("recurrence_schedule") val recurrenceSchedule: Int? = null,
    @SerializedName("max_times_screen_visiblity") val maxTimesScreenVisiblity: Long? = null,
    @SerializedName("trigger_screens") val triggerScreens: List<Int>? = null,
    @SerializedName("cta") val cta: List<Cta>? = null
) {
    /** One campaign button; kind is a RequestKind value that says what landing opens. */
    data class Cta(
        @SerializedName("text") val text: String? = null,
        @SerializedName("kind") val kind: Int? = null,
        @SerializedName("landing") val landing: String? = null,
        @SerializedName("dismissable") val dismissable: Boolean? = null,
        @SerializedName("deactivate") val deactivate: Boolean? = null
    )
}
