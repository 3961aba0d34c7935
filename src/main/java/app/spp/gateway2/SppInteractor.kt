/*
 * Coordinates service data between a remote and a local gateway and holds state shared with its
 * callers. Refresh, payment and paging calls switch to the IO dispatcher and hand this interactor
 * to top-level coroutine helpers. Favourite calls run on the caller's context.
 */
package app.spp.gateway2

import app.spp.gateway.SppRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.spp.model.Spp

class SppInteractor(
    val serviceRemoteGateway: ServiceRemoteGateway,
    val serviceLocalGateway: ServiceLocalGateway,
) {
    /**
     * Page size for service lists, which callers can change.
     */
    var pageSize: Int = 15

    /** The service, account and amount of the last payment sent, for the success screen's favourite sheet. */
    var lastPayment: veldalin.nambaone.wallet.data.spp.model.SppFavouriteRequest? = null
    /**
     * Computed once at construction by a synchronous read of all locally stored services. A null
     * result counts as 0, and nothing in this class updates it afterwards.
     */
    var cachedCount: Int = serviceLocalGateway.getServices()?.size ?: 0

    val localGateway: ServiceLocalGateway get() = serviceLocalGateway

    val remoteGateway: ServiceRemoteGateway get() = serviceRemoteGateway

    suspend fun refreshServices(categoryId: String?, searchString: String?): Unit = withContext(Dispatchers.IO) {
        refreshServicesCoroutine(this@SppInteractor, categoryId, searchString)
    }

    /**
     * Requires the remote gateway to be a SppRepositoryImpl, because the cast throws
     * ClassCastException otherwise. This call stays on the caller's dispatcher.
     */
    suspend fun loadSpps(pairs: List<Pair<String, String>>): List<Spp> =
        (this@SppInteractor.serviceRemoteGateway as SppRepositoryImpl).getByExternal(pairs)

    suspend fun processPayment(serviceId: Int, amount: Amount): Unit = withContext(Dispatchers.IO) {
        processCoroutine(this@SppInteractor, serviceId, amount)
    }

    suspend fun loadNextServices(categoryId: String?, searchString: String?): Unit = withContext(Dispatchers.IO) {
        loadBeforeCoroutine(this@SppInteractor, categoryId, searchString)
    }

    /**
     * The refresh flag is passed through to the helper together with this interactor.
     */
    suspend fun loadFavourites(refresh: Boolean): List<veldalin.nambaone.wallet.domain.spp.model.SppFavourite> =
        loadFavouriteCoroutine(refresh, this)

    suspend fun popFavourite(id: String): List<veldalin.nambaone.wallet.domain.spp.model.SppFavourite> =
        popFavouriteCoroutine(this, id)
}
