package app.spp.refresh

import agent.patentconfirm.util.routeToService as navigateToService
import veldalin.nambaone.wallet.domain.spp.model.Spp

/**
 * Opens the tapped service by id.
 */
class SppItemClickAction(val fragment: SppSearchFragment) : (Spp) -> Unit by({ service ->
    fragment.routerLazy.value.navigateToService(service.id)
})
