/*
 * Local service storage that is read synchronously, optionally by id, and written by a suspending
 * update.
 */
package app.spp.gateway2

interface ServiceLocalGateway {
    fun getServices(id: String? = null): List<veldalin.nambaone.wallet.domain.spp.model.Spp>?

    suspend fun updateServices(id: String?, data: List<veldalin.nambaone.wallet.domain.spp.model.Spp>)
}
