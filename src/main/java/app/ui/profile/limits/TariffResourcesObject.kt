package app.ui.profile.limits

/**
 * Object form of the service lists in TariffResources.kt, for callers that name the holder.
 */
object TariffResources {
    fun getPaymentServices(): List<TariffLimitEntity> = app.ui.profile.limits.getPaymentServices()

    fun getTopUpServices(): List<TariffLimitEntity> = app.ui.profile.limits.getTopUpServices()
}
