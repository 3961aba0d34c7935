package app.di

import app.agent.remote.AgentRemoteGateway as AgentRemoteGatewayImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The gateway's one dependency is resolved by type; params is ignored.
 */
internal object AgentRemoteGatewayDefinition :(Scope, ParametersHolder) -> AgentRemoteGatewayImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = AgentRemoteGatewayImpl(
        scope.get(null, null)
    )
}
