package app.di

import app.wallet.agent.data.di.remote.AgentRemoteGatewayImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The gateway's one dependency is resolved by type; p2 is ignored.
 */
internal object ProcessorFactory :(Scope, DefinitionParameters) -> AgentRemoteGatewayImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters) = AgentRemoteGatewayImpl(
        p1.get(null, null)
    )
}
