/*
 * Builds PatentConfirmPresenter from the scope's AgentInteractor plus four Strings, which the
 * caller passes as resolution parameters in a fixed order.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import agent.patentconfirm.ui.PatentConfirmPresenter
import agent.interactor.AgentInteractor

internal object PatentConfirmPresenterDefinition : ArityLambda<PatentConfirmPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PatentConfirmPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PatentConfirmPresenter {
        // Indices 0 to 3 are email, work address, district id and activity id. All four are
        // Strings, so passing them in another order swaps them without any error.
        val email: String = params.elementAt(0, String::class)
        val workAddress: String = params.elementAt(1, String::class)
        val districtId: String = params.elementAt(2, String::class)
        val activityId: String = params.elementAt(3, String::class)
        // AgentInteractor goes first, ahead of the four parameter values.
        return PatentConfirmPresenter(scope.get(AgentInteractor::class, null, null), email, workAddress, districtId, activityId)
    }
}
