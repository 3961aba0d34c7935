/*
 * Koin definition that creates NotificationApi from the scope's Retrofit, which must be registered
 * or resolution fails; parameters are ignored.
 */
package veldalin.nambaone.wallet.data.notification.di

import veldalin.nambaone.wallet.data.notification.api.NotificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiFactory : Function2<Scope, ParametersHolder, NotificationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationApi {
        return scope.get<Retrofit>().create(NotificationApi::class.java)
    }
}
