/*
 * Builds MerchantListPresenter from the unnamed AnalyticsLogger and MerchantInteractor bindings in
 * the scope. Any parameters passed at resolution are ignored.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.wallet.interactor.MerchantInteractor
import app.merchant.chip.MerchantListPresenter
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MerchantListPresenterDefinition : Function2<Scope, ParametersHolder, MerchantListPresenter> {
    /**
     * Arguments are positional: AnalyticsLogger comes first and MerchantInteractor second,
     * following the constructor order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MerchantListPresenter = MerchantListPresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(MerchantInteractor::class.java), null, null))
}
