/*
 * Builds MerchantProfileViewModel from three unnamed scope bindings plus a String id. The caller
 * must pass the id as the first resolution parameter.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.wallet.interactor.MerchantInteractor
import app.network.config.EnvironmentHolder
import app.merchant.info.MerchantProfileViewModel
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MerchantProfileViewModelDefinition : Function2<Scope, ParametersHolder, MerchantProfileViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MerchantProfileViewModel {
        // elementAt throws when there is no parameter at index 0. A value of another type fails
        // when it is assigned to this String.
        val id: String = params.elementAt(0, Reflection.getOrCreateKotlinClass(String::class.java));
        // The id goes last, after AnalyticsLogger, MerchantInteractor and EnvironmentHolder.
        return MerchantProfileViewModel(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(MerchantInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(EnvironmentHolder::class.java), null, null), id);
    }
}
