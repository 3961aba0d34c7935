/*
 * Koin definition for OfferWorkerListResultToWorkerOfferMapper that returns a new instance with no
 * arguments. Whether that instance is reused depends only on how it is registered.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.order.OfferWorkerListResultToWorkerOfferMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfferWorkerListResultToWorkerOfferMapperDefinition :
    Function2<Scope, ParametersHolder, OfferWorkerListResultToWorkerOfferMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): OfferWorkerListResultToWorkerOfferMapper = OfferWorkerListResultToWorkerOfferMapper()
}
