/*
 * Builds CafeInfoPresenter from a scope dependency and the id parameter.
 */
package app.di.modules

import app.cafe.actions.CafeInfoPresenter
import org.koin.core.definition.Definition

fun CafeInfoPresenterDefinition(): Definition<CafeInfoPresenter> = { (id: String) ->
    CafeInfoPresenter(get(), id)
}
