package app.di.modules

import app.ui.main.nav.HomeAnalyticsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HistoryViewModelDefinition2 : (Scope, DefinitionParameters) -> HomeAnalyticsPresenter {
  /**
   * The single dependency is resolved by type, and any passed parameters are ignored.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): HomeAnalyticsPresenter =
      HomeAnalyticsPresenter(p1.get())
}
