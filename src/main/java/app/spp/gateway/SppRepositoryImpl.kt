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
    private val serviceApi: SppApi,
) : ServiceRemoteGateway {

    override suspend fun getFavourites(): List<SppFavourite> {
        // Each favourite's null fields are replaced with empty strings or Amount.ZERO, so callers
        // never see null apart from guid.
        return serviceApi.getFavourites(null, null).items.map {
            SppFavourite(
                guid = it.guid,
                amount = it.amount ?: Amount.ZERO,
                identifier = it.identifier ?: "",
                name = it.name ?: "",
                utilityGuid = it.utilityServiceGuid ?: "",
                customerGuid = it.customerGuid ?: "",
                url = it.url ?: "",
                icon = it.icon ?: "",
            )
        }
    }

    override suspend fun withdraw(list: List<Pair<String, String>>?): List<Spp> {
        // Only the second value of each pair is sent and the first is dropped. A null list sends
        // an empty request rather than failing.
        val request = WithdrawSppRequest(list?.map { it.second } ?: emptyList())
        return serviceApi.getByExternal(request).map { it.toSpp() }
    }

    override suspend fun getAccountInfo2(id: Int, region: String): List<SppAccountInfo> {
        val request = RegionRequest(region)
        // A null accountInfo in the response yields an empty list, not an error.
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
        val response = serviceApi.verifyAccount(
            SppAccountRequest(
                identifier,
                provider,
                verificationInfo,
            ),
        )
        // Null account info or regions become empty lists. An absent verifyRequired is treated as
        // no verification needed.
        return SppAccount(
            accountInfo = response.accountInfo?.map {
                SppAccountInfo(it.label, it.value)
            } ?: emptyList(),
            region = response.regions?.map {
                SppRegion(it.id, it.label)
            } ?: emptyList(),
            verificationId = response.id,
            verificationRequired = response.verifyRequired ?: false,
        )
    }

    override suspend fun getCategories(): List<SppCategory> {
        return serviceApi.getCategories().map {
            // A category with no show flag is treated as unavailable. Missing order sorts as 0.
            SppCategory(
                guid = it.guid,
                name = it.title,
                order = it.order ?: 0,
                available = it.show ?: false,
                imageUrl = it.image ?: "",
                guidParent = it.parentGuid ?: "",
                externalId = it.externalId
            )
        }
    }

    override suspend fun getSpp(guid: String): Spp {
        return serviceApi.getService(guid).toSpp()
    }

    override suspend fun getSppItems(
        search: String,
        category: String,
        pageNo: Int?,
        pageSize: Int?
    ): SppItems =
        serviceApi.searchServices(
            filter = search,
            category = category,
            pageNo = pageNo,
            pageSize = pageSize
        ).let {
            SppItems(
                total = it.count,
                items = it.items.map {
                    // Mirrors SppResponse.toSpp field for field, defaults included, so changes to
                    // one mapping must be made in the other.
                    Spp(
                        guid = it.guid,
                        categoryGuid = it.categoryGuid ?: "",
                        order = it.order ?: 0,
                        logo = it.logoUrl ?: "",
                        description = it.title,
                        lowerBound = it.minPayment ?: Amount.ZERO,
                        upperBound = it.maxPayment ?: Amount.ZERO,
                        identifierLabelType = it.identifierLabelType ?: EnumSppIdentifier.DEFAULT,
                        availability = it.isEnabled ?: false,
                        processingMethod = it.details.processingMethod ?: EnumSppProcessing.NONE,
                        provider = it.provider,
                        note = it.details.comment ?: "",
                        createdAt = it.createdAt ?: ZonedDateTime.now(),
                        currency = it.currencyCode ?: Currency.KGS,
                        title = it.title,
                        externalId = it.externalId,
                        identifierMask = it.identifierMask ?: ""
                    )
                }
            )
        }

    /**
     * Missing optional fields become neutral defaults: empty strings, zero order and bounds,
     * DEFAULT label type, NONE processing, KGS currency and disabled. Both description and title
     * come from title. A missing createdAt becomes the time of mapping, so mapping the same
     * response twice can give different timestamps.
     */
    private fun SppResponse.toSpp() = Spp(
        guid = guid,
        categoryGuid = categoryGuid ?: "",
        order = order ?: 0,
        logo = logoUrl ?: "",
        description = title,
        lowerBound = minPayment ?: Amount.ZERO,
        upperBound = maxPayment ?: Amount.ZERO,
        identifierLabelType = identifierLabelType ?: EnumSppIdentifier.DEFAULT,
        currency = currencyCode ?: Currency.KGS,
        availability = isEnabled ?: false,
        processingMethod = details.processingMethod ?: EnumSppProcessing.NONE,
        provider = provider,
        note = details.comment ?: "",
        createdAt = createdAt ?: ZonedDateTime.now(),
        title = title,
        externalId = externalId,
        identifierMask = identifierMask ?: ""
    )

}
