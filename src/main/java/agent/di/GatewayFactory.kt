/*
 * Builds the BankCardInteractor from remote and local gateways resolved in the scope; parameters
 * are unused, and AgentModule keeps the result as a singleton.
 */
package agent.di

import app.bankcard.gateway.BankCardInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GatewayFactory : (Scope, ParametersHolder) -> BankCardInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder): BankCardInteractor =
        BankCardInteractor(
            remoteGateway = scope.get(),
            localGateway = scope.get(),
        )
}
