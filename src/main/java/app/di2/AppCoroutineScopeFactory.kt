/*
 * Koin definition that creates a new AppCoroutineScope on each call and ignores both of its
 * arguments.
 */
package app.di2

import app.analytics.AppCoroutineScope

object AppCoroutineScopeFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AppCoroutineScope {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AppCoroutineScope {
        return AppCoroutineScope()
    }
}
