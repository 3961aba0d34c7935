package app.di.modules

import app.notification.gateway.NotificationInteractor
import app.notification.presenter.NotificationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationPresenterDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        // Params are unused; the presenter only needs the NotificationInteractor from the scope.
        return NotificationPresenter(scope.get<NotificationInteractor>())
    }
}
