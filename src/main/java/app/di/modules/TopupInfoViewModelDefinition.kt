/*
 * Creates a TopupInfoViewModel with no dependencies; the scope and any passed parameters are
 * ignored.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wallet.topup.info.TopupInfoViewModel

object TopupInfoViewModelDefinition : Function2<Scope, ParametersHolder, TopupInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) = TopupInfoViewModel()
}
