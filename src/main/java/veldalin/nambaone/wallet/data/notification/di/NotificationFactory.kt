package veldalin.nambaone.wallet.data.notification.di

import app.notification.gateway.NotificationLocalGateway
import app.notification.gateway.NotificationManager2
import app.notification.gateway.NotificationRemoteGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a NotificationManager2 from the local and remote gateways in the same Koin scope. The
 * definition parameters are ignored.
 */
object NotificationFactory : Function2<Scope, ParametersHolder, NotificationManager2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationManager2 {
        return NotificationManager2(
            scope.get<NotificationLocalGateway>(),
            scope.get<NotificationRemoteGateway>()
        )
    }
}
