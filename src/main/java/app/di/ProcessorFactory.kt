package app.di

import app.agent.remote.AgentRemoteGateway as AgentRemoteGatewayImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The gateway's one dependency is resolved by type; p2 is ignored.
 */
internal object ProcessorFactory :(Scope, ParametersHolder) -> AgentRemoteGatewayImpl {
    override fun invoke(p1: Scope, p2: ParametersHolder) = AgentRemoteGatewayImpl(
        p1.get(null, null)
    )
}
