package app.spp.refresh

import agent.patentconfirm.util.routeToService as navigateToService
import app.spp.insets.actionbar.SearchRouter
import veldalin.nambaone.wallet.domain.spp.model.Spp

/**
 * Opens the tapped service by id. The cast throws if the binding is not a SearchRouter.
 */
class SppItemClickAction(val fragment: SppSearchFragment) : (Spp) -> Unit by({ service ->
    (fragment.routerLazy.value as SearchRouter).navigateToService(service.id)
})
