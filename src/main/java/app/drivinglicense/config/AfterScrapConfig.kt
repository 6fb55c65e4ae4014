package app.drivinglicense.config

/** What the licence lookup page shows for a licence, read through the page bridge; the phone number is typed in after. */
class AfterScrapConfig(
    val licenseStatus: String?,
    val name: String?,
    val dateOfIssue: String?,
    val initialIssuingOffice: String?,
    val endDate: String?,
    val startDate: String?,
    val licenseNumber: String?,
    val dateOfBirth: String?
) {
    var phoneNumber: String? = null
}
