/*
 * Returns service categories from the in-memory cache, fetching them from the remote repository
 * when the cache is empty or a refresh has cleared it.
 */
package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway
import app.spp.gateway.SppRepositoryImpl
import veldalin.nambaone.wallet.domain.spp.model.SppCategory

suspend fun loadCategoriesCoroutine(refresh: Boolean, interactor: SppInteractor): List<SppCategory> {
    val local = interactor.localGateway as SppInMemoryGateway
    if (refresh) {
        local.categories.value = emptyList()
    }
    val categories = local.categories
            .value.let {
                if (it.isEmpty()) {
                    (interactor.remoteGateway as SppRepositoryImpl).getCategories().apply {
                        // The cache keeps only categories with show set, but apply returns the
                        // full remote list, so this call can return hidden categories that later
                        // cached reads do not.
                        local.categories.value = filter { it.show }
                    }
                } else it
            }
    return categories
}
