/*
 * Adds two application-wide singletons to the Koin module passed in through invoke.
 */
package app.di.modules

import app.wallet.transaction.TransactionApi
import app.food.api.FoodApi
import app.food.api.MockFoodApi
import app.wallet.transaction.MockTransactionService
import org.koin.core.module.Module
import org.koin.dsl.bind

internal object CoreModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        // bind lets consumers that ask for TransactionApi receive this same single instance.
        module.single(definition = MockTransactionServiceDefinition) bind TransactionApi::class

        module.single(definition = MockFoodApiDefinition) bind FoodApi::class
    }
}
