/*
 * Holds the current identity application in memory, starting as Absent.
 */
package app.identify.remote

import identity.interactor.IdentityLocalGateway
import kotlinx.coroutines.flow.MutableStateFlow
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication

class IdentityStateHolder : IdentityLocalGateway {
    /**
     * The private setter fixes only the flow reference, not its value.
     */
    var state = MutableStateFlow<IdentityApplication>(IdentityApplication.Absent)
        private set
}
