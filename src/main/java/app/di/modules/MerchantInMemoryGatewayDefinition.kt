/*
 * Builds a MerchantInMemoryGateway with its no-argument constructor. Invoke reads neither the
 * scope nor the parameters.
 */
package app.di.modules

import app.merchant.repository.MerchantInMemoryGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MerchantInMemoryGatewayDefinition : Function2<Scope, ParametersHolder, MerchantInMemoryGateway> {
    override fun invoke(scope: Scope, params: ParametersHolder): MerchantInMemoryGateway = MerchantInMemoryGateway()
}
