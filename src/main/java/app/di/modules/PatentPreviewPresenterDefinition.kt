/*
 * Builds PatentPreviewPresenter from two scope lookups. Their types are inferred from the
 * constructor, in parameter order.
 */
package app.di.modules

import app.insets.actionbar.bottom.PatentPreviewPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PatentPreviewPresenterDefinition : (Scope, ParametersHolder) -> PatentPreviewPresenter {
  override fun invoke(scope: Scope, params: ParametersHolder): PatentPreviewPresenter =
      PatentPreviewPresenter(scope.get(), scope.get())
}
