package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway

suspend fun refreshServicesCoroutine(thiz: SppInteractor, categoryId: String?, serviceId: String?) {
    // Resetting the count and clearing serviceMap lets pages load again.
    thiz.cachedCount = thiz.retryLimit
    val local = (thiz.localGateway as SppInMemoryGateway)
    local.serviceMap.clear()
    thiz.saveRegionCode(categoryId, serviceId)
}
