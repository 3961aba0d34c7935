/*
 * Koin definition that builds an AnalyticsLogger around the AnalyticsTracker resolved from the
 * calling scope; holder parameters are ignored.
 */
package app.di.modules

import app.analytics.tracker.AnalyticsTracker
import app.wallet.interactor.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

object AnalyticsLoggerDefinition:Function2<Scope,ParametersHolder,AnalyticsLogger> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): AnalyticsLogger {
        // The tracker is looked up with no qualifier and no parameters.
        return AnalyticsLogger(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null, null))
    }
}
