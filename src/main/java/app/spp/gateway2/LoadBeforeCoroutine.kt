package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway
import app.spp.gateway.SppRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBeforeCoroutine(thiz: SppInteractor, categoryId: String?, serviceId: String?) {
    val offset =
        (thiz.localGateway as SppInMemoryGateway).getServices(categoryId)?.size ?: 0
    // The cached count of the category is the next page offset; fetching stops once it reaches the
    // last known total.
    if (offset >= thiz.cachedCount) return
    val sppItems = (thiz.remoteGateway as SppRepositoryImpl)
            .getSppItems(categoryId, serviceId, thiz.retryLimit, offset)
    // The server's total replaces cachedCount and bounds later pages.
    thiz.cachedCount = sppItems.count
    sppItems.providers.filter { it.isEnable }
            .also {
                // The services and their total are stored together; a null category is keyed as
                // category_all.
                withContext(Dispatchers.IO) {
                    (thiz.localGateway as SppInMemoryGateway).updateServices(categoryId, it)
                    (thiz.localGateway as SppInMemoryGateway).serviceCounts[categoryId
                            ?: "category_all"] = thiz.cachedCount
                }
            }
}
