/*
 * Turns SppApi responses into domain models for the ServiceRemoteGateway contract. Each method
 * makes one suspending call on serviceApi and maps the returned records. Missing values become
 * defaults: empty strings, Amount.ZERO, 0, false, EnumSppIdentifier.DEFAULT,
 * EnumSppProcessing.NONE, Currency.KGS or the current time. Single service records go through
 * toSpp, while getSppItems builds the same Spp fields inline.
 */
package app.spp.gateway

import app.spp.gateway2.ServiceRemoteGateway
import veldalin.nambaone.wallet.data.spp.model.RegionRequest
import veldalin.nambaone.wallet.data.spp.model.SppAccountRequest
import veldalin.nambaone.wallet.data.spp.model.SppResponse
import veldalin.nambaone.wallet.data.spp.model.WithdrawSppRequest
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.spp.model.EnumSppIdentifier
import veldalin.nambaone.wallet.domain.spp.model.EnumSppProcessing
import veldalin.nambaone.wallet.domain.spp.model.EnumSppProvider
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.nambaone.wallet.domain.spp.model.SppAccount
import veldalin.nambaone.wallet.domain.spp.model.SppAccountInfo
import veldalin.nambaone.wallet.domain.spp.model.SppCategory
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import veldalin.nambaone.wallet.domain.spp.model.SppItems
import veldalin.nambaone.wallet.domain.spp.model.SppRegion
import org.threeten.bp.ZonedDateTime

/**
 * SPP Repository Implementation
 */
class SppRepositoryImpl(
    val serviceApi: SppApi,
) : ServiceRemoteGateway {

    /**
     * Both arguments to the api call are null. Only guid is passed through without a fallback, and
     * every other field falls back to an empty string or Amount.ZERO.
     */
    override suspend fun getFavourites(): List<SppFavourite> {
        return serviceApi.getFavourites(null, null).items.map {
            SppFavourite(
                id = it.guid,
                amount = it.amount ?: Amount.ZERO,
                identifier = it.identifier ?: "",
                name = it.name ?: "",
                serviceId = it.utilityServiceGuid ?: "",
                customerId = it.customerGuid ?: "",
                url = it.url ?: "",
                iconUrl = it.icon ?: "",
            )
        }
    }

    override suspend fun getByExternal(list: List<Pair<String, String>>?): List<Spp> {
        // Only the second element of each pair is sent, and the first is discarded. For example,
        // [("a","x"), ("b","y")] becomes a request holding ["x","y"]. A null list still sends a
        // request, with an empty list.
        val request = WithdrawSppRequest(list?.map { it.second } ?: emptyList())
        return serviceApi.getByExternal(request).map { it.toSpp() }
    }

    override suspend fun getAccountInfo(id: Int, region: String): List<SppAccountInfo> {
        val request = RegionRequest(region)
        // The region string is wrapped in a RegionRequest body, and id goes as a separate
        // argument. A null accountInfo gives an empty list rather than an error.
        val response = serviceApi.postAdditionalIds(id, request).accountInfo
        return response?.map {
            SppAccountInfo(it.label, it.value)
        } ?: emptyList()
    }

    override suspend fun fetchAccount(
        identifier: String,
        provider: EnumSppProvider,
        verificationInfo: String,
    ): SppAccount {
        // The three inputs are passed positionally into SppAccountRequest, so their order must
        // match that constructor.
        val response = serviceApi.verifyAccount(
            SppAccountRequest(
                identifier,
                provider,
                verificationInfo,
            ),
        )
        // Null accountInfo or regions lists become empty lists, and a null verifyRequired counts
        // as false. The id is copied as returned.
        return SppAccount(
            info = response.accountInfo?.map {
                SppAccountInfo(it.label, it.value)
            } ?: emptyList(),
            regions = response.regions?.map {
                SppRegion(it.id, it.label)
            } ?: emptyList(),
            id = response.id,
            verifyRequired = response.verifyRequired ?: false,
        )
    }

    override suspend fun getCategories(): List<SppCategory> {
        // A category with no order sorts as 0, and a category with no show flag becomes false.
        // externalId is copied without a default.
        return serviceApi.getCategories().map {
            SppCategory(
                id = it.guid,
                title = it.title,
                order = it.order ?: 0,
                show = it.show ?: false,
                image = it.image ?: "",
                parentGuid = it.parentGuid ?: "",
                externalId = it.externalId
            )
        }
    }

    override suspend fun getSpp(guid: String): Spp {
        return serviceApi.getService(guid).toSpp()
    }

    override suspend fun getSppItems(
        categoryId: String?,
        searchString: String?,
        limit: Int?,
        skip: Int?
    ): SppItems =
        serviceApi.searchServices(
            categoryId = categoryId,
            searchString = searchString,
            limit = limit,
            skip = skip
        ).let {
            // count is taken from the response as is, not from items.size, so it can exceed the
            // number of providers on a page fetched with limit and skip.
            SppItems(
                count = it.count,
                providers = it.items.map {
                    // This mapping sets the same fields with the same defaults as toSpp, so a
                    // change to one needs the same change in the other.
                    Spp(
                        id = it.guid,
                        categoryId = it.categoryGuid ?: "",
                        order = it.order ?: 0,
                        iconUrl = it.logoUrl ?: "",
                        externalName = it.title,
                        minPayment = it.minPayment ?: Amount.ZERO,
                        maxPayment = it.maxPayment ?: Amount.ZERO,
                        maskType = it.identifierLabelType ?: EnumSppIdentifier.DEFAULT,
                        isEnable = it.isEnabled ?: false,
                        processingMethod = it.details.processingMethod ?: EnumSppProcessing.NONE,
                        provider = it.provider,
                        comment = it.details.comment ?: "",
                        createdAt = it.createdAt ?: ZonedDateTime.now(),
                        currencyCode = it.currencyCode ?: Currency.KGS,
                        title = it.title,
                        externalId = it.externalId,
                        mask = it.identifierMask ?: ""
                    )
                }
            )
        }

    /**
     * title fills both externalName and title. A null createdAt is replaced with
     * ZonedDateTime.now() at mapping time, so mapping the same record twice can give different
     * timestamps.
     */
    private fun SppResponse.toSpp() = Spp(
        id = guid,
        categoryId = categoryGuid ?: "",
        order = order ?: 0,
        iconUrl = logoUrl ?: "",
        externalName = title,
        minPayment = minPayment ?: Amount.ZERO,
        maxPayment = maxPayment ?: Amount.ZERO,
        maskType = identifierLabelType ?: EnumSppIdentifier.DEFAULT,
        currencyCode = currencyCode ?: Currency.KGS,
        isEnable = isEnabled ?: false,
        processingMethod = details.processingMethod ?: EnumSppProcessing.NONE,
        provider = provider,
        comment = details.comment ?: "",
        createdAt = createdAt ?: ZonedDateTime.now(),
        title = title,
        externalId = externalId,
        mask = identifierMask ?: ""
    )

}
