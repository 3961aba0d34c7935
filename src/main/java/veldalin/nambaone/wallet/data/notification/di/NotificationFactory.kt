package veldalin.nambaone.wallet.data.notification.di

import app.notification.gateway.NotificationLocalGateway
import app.notification.gateway.NotificationInteractor
import app.notification.gateway.NotificationRemoteGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a NotificationInteractor from the local and remote gateways in the same Koin scope. The
 * definition parameters are ignored.
 */
object NotificationFactory : Function2<Scope, ParametersHolder, NotificationInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationInteractor {
        return NotificationInteractor(
            scope.get<NotificationLocalGateway>(),
            scope.get<NotificationRemoteGateway>()
        )
    }
}
