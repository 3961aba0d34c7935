/*
 * Registers food singletons in Koin: a Retrofit FoodApi, REST and in-memory gateways bound to
 * interfaces, and an interactor.
 */
package app.feed.wiring

import app.food.api.FoodApi
import app.food.api.FoodRepositoryImpl
import app.food.api.InMemoryFoodGateway
import app.food.gateway.FoodInteractor
import app.food.gateway.FoodLocalGateway
import app.food.gateway.FoodRestGateway
import org.koin.core.module.Module
import org.koin.dsl.bind
import retrofit2.Retrofit

object FoodWiringModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single { get<Retrofit>().create(FoodApi::class.java) }
        module.single { FoodRepositoryImpl(get()) } bind FoodRestGateway::class
        module.single { InMemoryFoodGateway() } bind FoodLocalGateway::class
        // The typed get calls resolve the interface bindings, so changing either bind changes what
        // the interactor receives.
        module.single {
            FoodInteractor(
                get<FoodRestGateway>(),
                get<FoodLocalGateway>()
            )
        }
    }
}
