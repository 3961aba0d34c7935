/*
 * Koin definition building NotificationRestGateway with the NotificationApi resolved from the
 * scope by type inference; parameters are ignored.
 */
package veldalin.nambaone.wallet.data.notification.di

import veldalin.nambaone.wallet.data.notification.api.NotificationRestGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RestGatewayFactory : Function2<Scope, ParametersHolder, NotificationRestGateway> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRestGateway {
        return NotificationRestGateway(api = scope.get())
    }
}
