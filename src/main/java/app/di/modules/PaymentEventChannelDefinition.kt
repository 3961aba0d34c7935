/*
 * Builds a PaymentEventChannel with no dependencies. Invoke constructs a new one on every call and
 * ignores the scope and the holder.
 */
package app.di.modules

import app.scanner.events.PaymentEventChannel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentEventChannelDefinition:Function2<Scope,ParametersHolder, PaymentEventChannel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): PaymentEventChannel {
        return PaymentEventChannel()
    }
}
