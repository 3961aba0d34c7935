package app.spp.gateway

import veldalin.nambaone.wallet.domain.spp.model.SppFavourite

/**
 * Predicate for MutableList.removeAll: matches the favourite with the given id.
 */
class FavouriteIdMatcher(private val id: String) : (SppFavourite) -> Boolean {
    override fun invoke(favourite: SppFavourite): Boolean = favourite.id == id
}
