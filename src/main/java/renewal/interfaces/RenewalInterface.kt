package renewal.interfaces

/** What the renewal banner sheet offers the steps it hosts (list, vehicle, contact, status). */
interface RenewalInterface {
    fun getVehicleNumberText(): String?

    fun setTitle(title: String)

    fun getRenewType(): String

    fun getSelectedVehicleIds(): List<Long?>?

    fun getRenewalResult(): Pair<Int, Int>

    fun setSecondaryButtonText(btnText: String)

    fun setPrimaryButtonText(btnText: String)

    fun setGroupVisible(visible: Boolean)

    fun setRenewButtonEnabled(enabled: Boolean)
}
