/*
 * Declares the suspending remote calls that service screens need, covering favourites, categories,
 * single services, account lookups and paged item search. Shown callers cast it to
 * SppRepositoryImpl rather than relying on this interface alone.
 */
package app.spp.gateway2

import veldalin.nambaone.wallet.domain.spp.model.EnumSppProvider
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.nambaone.wallet.domain.spp.model.SppAccount
import veldalin.nambaone.wallet.domain.spp.model.SppAccountInfo
import veldalin.nambaone.wallet.domain.spp.model.SppCategory
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import veldalin.nambaone.wallet.domain.spp.model.SppItems

interface ServiceRemoteGateway {
    suspend fun getFavourites(): List<SppFavourite>

    suspend fun getByExternal(list: List<Pair<String, String>>?): List<Spp>

    suspend fun getAccountInfo(id: Int, region: String): List<SppAccountInfo>

    /**
     * The account is resolved from an identifier together with the provider and its verification
     * text.
     */
    suspend fun fetchAccount(identifier: String, provider: EnumSppProvider, verificationInfo: String): SppAccount

    suspend fun getCategories(): List<SppCategory>

    suspend fun getSpp(guid: String): Spp

    /**
     * All four parameters are nullable, so a caller may leave out the category, search text or
     * paging values.
     */
    suspend fun getSppItems(categoryId: String?, searchString: String?, limit: Int?, skip: Int?): SppItems
}
