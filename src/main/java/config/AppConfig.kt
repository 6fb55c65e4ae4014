package config

/** Switches of this build for the vehicle list: search, the expiry banner and the support buttons. */
object AppConfig {
    @JvmStatic
    fun isSearchDisabled(): Boolean = false

    @JvmStatic
    fun isBannerHidden(): Boolean = false

    @JvmStatic
    fun isSupportCtaEnabled(): Boolean = true
}
