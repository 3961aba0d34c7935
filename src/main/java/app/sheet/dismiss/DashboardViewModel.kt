package app.sheet.dismiss

import androidx.lifecycle.ViewModel
import app.payload.gateway.PayloadRepository
import app.spp.gateway2.SppInteractor

/** View model registered by app/di/modules/DashboardViewModelFactory; holds the payload and service sources for the dashboard. */
class DashboardViewModel(
    val payloadRepository: PayloadRepository,
    val sppInteractor: SppInteractor
) : ViewModel()
