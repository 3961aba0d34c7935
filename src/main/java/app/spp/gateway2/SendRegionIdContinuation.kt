/*
 * Holds a region id and code and, when invoked, asks the interactor's remote gateway, cast to
 * SppRepositoryImpl, for that region's account info.
 */
package app.spp.gateway2

import app.spp.gateway.SppRepositoryImpl

class SendRegionIdContinuation(
    val interactor: SppInteractor,
    val regionId: Int,
    val regionCode: String,
) {
    suspend operator fun invoke() =
        (this.interactor.serviceRemoteGateway as SppRepositoryImpl).getAccountInfo(regionId, regionCode)
}
