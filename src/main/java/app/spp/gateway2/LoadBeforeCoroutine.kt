package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway
import app.spp.gateway.SppRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBeforeCoroutine(interactor: SppInteractor, categoryId: String?, searchString: String?) {
    val offset =
        (interactor.localGateway as SppInMemoryGateway).getServices(categoryId)?.size ?: 0
    // The cached count of the category is the next page offset; fetching stops once it reaches the
    // last known total.
    if (offset >= interactor.cachedCount) return
    val sppItems = (interactor.remoteGateway as SppRepositoryImpl)
            .getSppItems(categoryId, searchString, interactor.pageSize, offset)
    // The server's total replaces cachedCount and bounds later pages.
    interactor.cachedCount = sppItems.count
    sppItems.providers.filter { it.isEnable }
            .also {
                // The services and their total are stored together; a null category is keyed as
                // category_all.
                withContext(Dispatchers.IO) {
                    (interactor.localGateway as SppInMemoryGateway).updateServices(categoryId, it)
                    (interactor.localGateway as SppInMemoryGateway).serviceCounts[categoryId
                            ?: "category_all"] = interactor.cachedCount
                }
            }
}
