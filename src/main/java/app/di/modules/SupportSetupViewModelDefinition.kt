/*
 * Koin definition that builds a SupportSetupViewModel from the scope's AuthManager and
 * NotificationInteractor.
 */
package app.di.modules

import app.ui.settings.dialogs.SupportSetupViewModel
import app.auth.AuthManager
import app.notification.gateway.NotificationInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are never read; each lookup gets its KClass via Reflection.getOrCreateKotlinClass,
 * and a type lacking a default binding makes Koin throw on request.
 */
object SupportSetupViewModelDefinition : Function2<Scope, ParametersHolder, SupportSetupViewModel> {
    /**
     * AuthManager and NotificationInteractor are passed in constructor order. Both are resolved
     * unqualified.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SupportSetupViewModel = SupportSetupViewModel(scope.get(Reflection.getOrCreateKotlinClass(AuthManager::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(NotificationInteractor::class.java), null, null))
}
