package agent.di

import app.bankcard.gateway.BankCardInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Registered as single, so both gateways are resolved once and the interactor is shared.
 */
object GatewayFactory : (Scope, DefinitionParameters) -> BankCardInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): BankCardInteractor =
        BankCardInteractor(
            bankCardRemoteGateway = scope.get(),
            bankCardLocalGateway = scope.get(),
        )
}
