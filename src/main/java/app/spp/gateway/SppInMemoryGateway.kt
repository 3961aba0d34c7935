/*
 * Caches utility services in memory, keyed by category id, and keeps categories and favourites in
 * state flows. Writes run on a private single-thread dispatcher and also lock serviceMap. Reads
 * lock serviceMap on the caller's thread instead.
 */
package app.spp.gateway

import app.spp.gateway2.ServiceLocalGateway
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.nambaone.wallet.domain.spp.model.SppCategory
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import java.util.concurrent.Executors

class SppInMemoryGateway : ServiceLocalGateway {
    val categories = MutableStateFlow<List<SppCategory>>(emptyList())
    val serviceCounts = HashMap<String, Int>()
    val favourites = MutableStateFlow<MutableList<SppFavourite>>(mutableListOf())
    /**
     * Every updateServices call runs on this one thread, so updates never interleave.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    val serviceMap = HashMap<String, List<Spp>>()

    override fun getServices(id: String?): List<Spp>? {
        synchronized(serviceMap) {
            if (id != null) {
                // This returns null when nothing has been stored for that category.
                return serviceMap[id]
            }
            // With a null id, all stored lists are concatenated in HashMap order, which is
            // unspecified; for example {"a":[x],"b":[y]} may yield [x,y] or [y,x].
            return serviceMap.toList().map { it.second }.flatten()
        }
    }

    override suspend fun updateServices(id: String?, data: List<Spp>) {
        withContext(dispatcher) {
            // Services without a category are stored under a shared key
            val categoryId = id ?: "category_all"
            // The lock is still needed because getServices reads from threads other than the
            // dispatcher.
            synchronized(serviceMap) {
                // For example, stored [A1,B1] plus incoming [B2,C] gives [A1,B2,C].
                val current = serviceMap[categoryId] ?: listOf()
                // Existing entries come first, so when an id repeats, the incoming item replaces the
                // stored one and keeps its position.
                val items = (current + data).associateBy { it.id }.values.toList()
                serviceMap[categoryId] = items
            }
        }
    }
}
