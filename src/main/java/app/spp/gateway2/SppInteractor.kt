package app.spp.gateway2

import app.shared.util.CoroutineUtils
import app.spp.gateway.SppRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.spp.model.Spp

/**
 * Every method casts serviceRemoteGateway to SppRepositoryImpl, so any other implementation throws
 * ClassCastException.
 */
class SppInteractor(
    val serviceRemoteGateway: ServiceRemoteGateway,
    val serviceLocalGateway: ServiceLocalGateway,
) {
    var retryLimit: Int = 15
    /**
     * Read once at construction from the local gateway, so later changes there do not update this
     * value.
     */
    var cachedCount: Int = CoroutineUtils.toIntValue(CoroutineUtils.readDefault(serviceLocalGateway, null, 1, null))

    suspend fun updateRegionName(regionName: String, regionCode: String): Unit = withContext(Dispatchers.IO) {
        (this@SppInteractor.serviceRemoteGateway as SppRepositoryImpl).setFormData(regionName, regionCode)
    }

    /**
     * Runs on the caller's dispatcher, unlike the other methods, which switch to Dispatchers.IO.
     */
    suspend fun loadSpps(pairs: List<Pair<String, String>>): List<Spp> =
        (this@SppInteractor.serviceRemoteGateway as SppRepositoryImpl).withdraw(pairs)

    suspend fun setAmount(serviceId: Int, amount: Amount): Unit = withContext(Dispatchers.IO) {
        (this@SppInteractor.serviceRemoteGateway as SppRepositoryImpl).amount(serviceId, amount)
    }

    suspend fun saveRegionCode(regionName: String, regionCode: String): Unit = withContext(Dispatchers.IO) {
        (this@SppInteractor.serviceRemoteGateway as SppRepositoryImpl).saveAccountInfo(regionName, regionCode)
    }
}
