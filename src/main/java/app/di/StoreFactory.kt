package app.di

import app.agent.remote.AgentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StoreFactory:(Scope, DefinitionParameters) -> AgentState {
    /**
     * Builds state with no dependencies; single() in WalletModule keeps one instance.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = AgentState()
}
