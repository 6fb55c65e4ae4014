package status

/** Upload state of an alert's or a VT event's video, as the server names it in "status". */
enum class VideoUploadStatus(val value: String) {
    PENDING("pending"),
    FAILED("failed"),
    UPLOADED("uploaded");

    companion object {
        /** Null for a missing or unknown status. */
        fun fromString(status: String?): VideoUploadStatus? = entries.firstOrNull { it.value == status }
    }
}
