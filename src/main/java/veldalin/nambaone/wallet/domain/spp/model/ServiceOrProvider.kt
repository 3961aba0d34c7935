/*
 * Lets one list mix services and provider categories, told apart by an exhaustive when.
 */
package veldalin.nambaone.wallet.domain.spp.model

sealed class ServiceOrProvider{
    data class ItemService(val service: Spp): ServiceOrProvider()
    data class ItemProvider(val provider: SppCategory): ServiceOrProvider()
}
