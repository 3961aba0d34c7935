/*
 * Koin definition returning a new SegmentItemToSegmentMapper; it takes no dependencies and ignores
 * scope and parameters.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.trip.SegmentItemToSegmentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SegmentItemToSegmentMapperDefinition : Function2<Scope, ParametersHolder, SegmentItemToSegmentMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): SegmentItemToSegmentMapper = SegmentItemToSegmentMapper()
}
