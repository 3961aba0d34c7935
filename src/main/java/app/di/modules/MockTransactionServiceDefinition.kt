/*
 * Supplies a Koin definition that creates a MockTransactionService without using the scope.
 */
package app.di.modules

import app.wallet.transaction.MockTransactionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2 of Scope and ParametersHolder, it has the shape of a Koin definition.
 */
object MockTransactionServiceDefinition : Function2<Scope, ParametersHolder, MockTransactionService> {
    override fun invoke(scope: Scope, holder: ParametersHolder): MockTransactionService {
        // No dependencies; each invocation creates a new MockTransactionService.
        return MockTransactionService()
    }
}
