/*
 * Registers the notification data layer in a Koin module. The interactor is a factory, rebuilt on
 * each request; the in-memory store, the API and the REST gateway are singletons.
 */
package veldalin.nambaone.wallet.data.notification.di

import veldalin.nambaone.wallet.data.notification.api.NotificationApi
import veldalin.nambaone.wallet.data.notification.api.NotificationInMemoryGateway
import veldalin.nambaone.wallet.data.notification.api.NotificationRestGateway
import app.notification.gateway.NotificationLocalGateway
import app.notification.gateway.NotificationInteractor
import app.notification.gateway.NotificationRemoteGateway
import org.koin.core.module.Module
import org.koin.dsl.bind

object NotificationModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<NotificationInteractor>(definition = NotificationFactory)
        // bind makes requests for NotificationLocalGateway, such as the interactor factory's,
        // return this shared store.
        module.single<NotificationInMemoryGateway>(definition = InMemoryStoreFactory) bind NotificationLocalGateway::class
        module.single<NotificationApi>(definition = ApiFactory) bind NotificationApi::class
        // Served as NotificationRemoteGateway; its NotificationApi comes from the single above.
        module.single<NotificationRestGateway>(definition = RestGatewayFactory) bind NotificationRemoteGateway::class
    }
}
