/*
 * Koin definition that wraps the application context in a NotificationManagerCompat; AppModule
 * registers it as a single, so the container shares one instance.
 */
package app.di2

import androidx.core.app.NotificationManagerCompat
import veldalin.wallet.nambaone.App

class NotificationManagerFactory(private val app: App) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> NotificationManagerCompat {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): NotificationManagerCompat {
        return NotificationManagerCompat.from(app)
    }
}
