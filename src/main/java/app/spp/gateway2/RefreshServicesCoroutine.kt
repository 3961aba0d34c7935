package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway

suspend fun refreshServicesCoroutine(interactor: SppInteractor, categoryId: String?, serviceId: String?) {
    // Resetting the count and clearing serviceMap lets pages load again.
    interactor.cachedCount = interactor.retryLimit
    val local = (interactor.localGateway as SppInMemoryGateway)
    local.serviceMap.clear()
    interactor.saveRegionCode(categoryId, serviceId)
}
