/*
 * Returns a service by id from the in-memory cache, or fetches it from the remote repository and
 * stores it locally before returning it.
 */
package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway
import app.spp.gateway.SppRepositoryImpl
import veldalin.nambaone.wallet.domain.spp.model.Spp

suspend fun getOrLoadServiceCoroutine(interactor: SppInteractor, serviceId: String): Spp {
    val memServices = interactor.localGateway.getServices()
    // A null cache and a cache without a matching id both lead to the remote fetch.
    return memServices?.firstOrNull { it.id == serviceId } ?: run {
        val spp = (interactor.remoteGateway as SppRepositoryImpl).getSpp(serviceId)
        listOf<Spp>(spp)
                .let { (interactor.localGateway as SppInMemoryGateway).updateServices(null, it) }
        spp
    }
}
