/*
 * Registers four agent singletons in the Koin module it is invoked with; three of them are also
 * bound to an interface type for lookup.
 */
package app.di

import app.agent.remote.AgentApi
import agent.interactor.AgentLocalGateway
import agent.interactor.AgentRemoteGateway
import org.koin.core.module.Module
import org.koin.dsl.bind

internal object AgentDataModule: (Module) -> Unit {
    override fun invoke(moduleDefinition: Module) {
        moduleDefinition.single(definition = AgentApiDefinition) bind AgentApi::class

        moduleDefinition.single(definition = AgentInteractorDefinition)

        moduleDefinition.single(definition = AgentRemoteGatewayDefinition) bind AgentRemoteGateway::class

        // The state singleton also answers lookups of AgentLocalGateway.
        moduleDefinition.single(definition = AgentStateDefinition) bind AgentLocalGateway::class
    }
}
