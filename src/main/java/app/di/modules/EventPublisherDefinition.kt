/*
 * Koin definition that makes an EventPublisher with no dependencies; neither scope nor parameters
 * are read.
 */
package app.di.modules

import app.food.events.EventPublisher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventPublisherDefinition : (Scope, ParametersHolder) -> EventPublisher {
  override fun invoke(scope: Scope, params: ParametersHolder): EventPublisher = EventPublisher()
}
