package app.sheet.dismiss

import androidx.lifecycle.ViewModel
import app.payload.gateway.PayloadRepository
import app.spp.gateway.SppRepositoryImpl
import app.spp.gateway2.SppInteractor

/** View model registered by app/di/modules/SaveFavouriteViewModelDefinition; holds the payload and service sources for the favourite sheet. */
class SaveFavouriteViewModel(
    val payloadRepository: PayloadRepository,
    val sppInteractor: SppInteractor
) : ViewModel() {

    /** Saves the last paid service, account and amount as a favourite named [name]. */
    suspend fun save(name: String) {
        sppInteractor.lastPayment?.let { (sppInteractor.remoteGateway as SppRepositoryImpl).serviceApi.addFavourite(it.copy(name = name)) }
    }
}
