/*
 * Koin definition returning a new NotificationInMemoryGateway on each call; the module registers
 * it as single, so one instance is shared.
 */
package veldalin.nambaone.wallet.data.notification.di

import veldalin.nambaone.wallet.data.notification.api.NotificationInMemoryGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InMemoryStoreFactory : Function2<Scope, ParametersHolder, NotificationInMemoryGateway> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationInMemoryGateway {
        return NotificationInMemoryGateway()
    }
}
