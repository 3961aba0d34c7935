package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import agent.patentconfirm.ui.PatentConfirmPresenter
import agent.interactor.AgentInteractor

internal object RegistrationViewModelDefinition : ArityLambda<PatentConfirmPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PatentConfirmPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PatentConfirmPresenter {
        // Indexes 0 to 3 must follow the order email, work address, district id, activity id. All
        // four are String, so a swapped order still compiles.
        val email: String = params.a(0, String::class)
        val workAddress: String = params.a(1, String::class)
        val districtId: String = params.a(2, String::class)
        val activityId: String = params.a(3, String::class)
        return PatentConfirmPresenter(scope.a(AgentInteractor::class, null, null), email, workAddress, districtId, activityId)
    }
}
