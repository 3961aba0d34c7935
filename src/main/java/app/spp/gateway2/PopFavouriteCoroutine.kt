/*
 * Removes a favourite by service id from the cache, then deletes it remotely, and returns the
 * favourites as read back from the cache.
 */
package app.spp.gateway2

import app.spp.gateway.FavouriteIdMatcher
import app.spp.gateway.SppInMemoryGateway
import app.spp.gateway.SppRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite

suspend fun popFavouriteCoroutine(interactor: SppInteractor, serviceId: String): List<SppFavourite> {
    val local = (interactor.localGateway as SppInMemoryGateway)
    // This cast only holds while the cache contains the mutable list that loadFavouriteCoroutine
    // stores.
    val favourites = local.favourites.value as MutableList<SppFavourite>
    favourites.removeAll(FavouriteIdMatcher(serviceId))
    // the list was changed in place; hand it to the flow again
    local.favourites.value = local.favourites.value
    (interactor.remoteGateway as SppRepositoryImpl).serviceApi.deleteFavourite(serviceId)
    // With refresh false this returns the pruned cached list, unless removal emptied it, in which
    // case favourites are fetched remotely again.
    return withContext(Dispatchers.IO) {
        loadFavouriteCoroutine(false, interactor)
    }
}
