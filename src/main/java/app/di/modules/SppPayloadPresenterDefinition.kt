package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.spp.payment.SppPayloadPresenter as ServicesListViewModel
import app.spp.gateway2.SppInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SppPayloadPresenterDefinition : Function2<Scope, ParametersHolder, ServicesListViewModel> {
    /**
     * AnalyticsLogger comes before SppInteractor to match the constructor. Both bindings must
     * exist in the scope, or resolution throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ServicesListViewModel = ServicesListViewModel(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(SppInteractor::class.java), null, null))
}
