package app.di.modules

import app.agent.patent.PatentAddressPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StatementViewModelDefinition : (Scope, DefinitionParameters) -> PatentAddressPresenter {
  /**
   * Resolves its only dependency from the scope; parameters are not read.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): PatentAddressPresenter =
      PatentAddressPresenter(p1.get())
}
