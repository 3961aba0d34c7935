/*
 * Gives Koin a factory that builds FilterPresenter with its no-argument constructor, without using
 * the scope or any parameters.
 */
package app.di.modules

import app.ui.history.checkbox.FilterPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterPresenterDefinition : Function2<Scope, ParametersHolder, FilterPresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): FilterPresenter {

        return FilterPresenter()
    }
}
