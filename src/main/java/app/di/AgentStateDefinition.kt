package app.di

import app.agent.remote.AgentState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AgentStateDefinition:(Scope, ParametersHolder) -> AgentState {
    /**
     * Builds state with no dependencies; single() in AgentDataModule keeps one instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AgentState()
}
