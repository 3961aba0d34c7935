/*
 * Resets cachedCount to one page and empties the cached service map, then has the interactor load
 * services for the given category and search string.
 */
package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway

suspend fun refreshServicesCoroutine(interactor: SppInteractor, categoryId: String?, searchString: String?) {
    interactor.cachedCount = interactor.pageSize
    val local = (interactor.localGateway as SppInMemoryGateway)
    local.serviceMap.clear()
    interactor.loadNextServices(categoryId, searchString)
}
