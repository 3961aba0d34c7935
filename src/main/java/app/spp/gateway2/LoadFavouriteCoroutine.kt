/*
 * Returns favourites from the in-memory cache, loading them from the remote repository when the
 * cache is empty or a refresh has reset it.
 */
package app.spp.gateway2

import app.spp.gateway.SppInMemoryGateway
import app.spp.gateway.SppRepositoryImpl
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite

suspend fun loadFavouriteCoroutine(refresh: Boolean, interactor: SppInteractor): List<SppFavourite> {
    val local = interactor.localGateway as SppInMemoryGateway
    if (refresh) {
        local.favourites.value = mutableListOf()
    }
    val favourites = local.favourites
            .value.let {
                // An empty remote result leaves the cache empty, so every later call fetches
                // again.
                if (it.isEmpty()) {
                    (interactor.remoteGateway as SppRepositoryImpl).getFavourites().apply {
                        // A mutable copy is stored, which popFavouriteCoroutine relies on when it
                        // removes entries in place.
                        local.favourites.value = toMutableList()
                    }
                } else it
            }
    return favourites
}
