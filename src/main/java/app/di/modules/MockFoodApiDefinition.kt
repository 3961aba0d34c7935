/*
 * Builds a MockFoodApi through its no-argument constructor. Neither the scope nor the holder is
 * consulted.
 */
package app.di.modules

import app.food.api.MockFoodApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MockFoodApiDefinition:Function2<Scope,ParametersHolder, MockFoodApi> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): MockFoodApi {
        return MockFoodApi()
    }
}
