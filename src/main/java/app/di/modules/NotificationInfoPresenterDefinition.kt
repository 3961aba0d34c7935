/*
 * Builds NotificationInfoPresenter from an id supplied by the caller and the
 * NotificationInteractor in the scope.
 */
package app.di.modules

import app.notification.gateway.NotificationInteractor
import app.merchant.recycler.NotificationInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationInfoPresenterDefinition : Function2<Scope, ParametersHolder, NotificationInfoPresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): NotificationInfoPresenter {

        // Destructuring reads parameter 0 through component1, so resolution fails when no String
        // is passed at index 0.
        val (id: String) = params

        return NotificationInfoPresenter(id, scope.get<NotificationInteractor>())
    }
}
