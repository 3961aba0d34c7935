/*
 * Builds PatentAddressPresenter with one dependency whose type is inferred from the constructor.
 * Resolution parameters are not read.
 */
package app.di.modules

import app.agent.patent.PatentAddressPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PatentAddressPresenterDefinition : (Scope, ParametersHolder) -> PatentAddressPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): PatentAddressPresenter =
      PatentAddressPresenter(scope.get())
}
