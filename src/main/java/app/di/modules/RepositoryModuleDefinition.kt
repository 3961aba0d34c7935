package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import org.koin.core.module.Module

object RepositoryModuleDefinition : Function1<Module, Unit> {
    override fun invoke(factoryDefinitionPair: Module) {
        val definitionAnalytics = CacheStoreDefinition
        factoryDefinitionPair.let {
            // Single: every AnalyticsLogger injection shares the one instance CacheStoreDefinition
            // builds.
            it.single<AnalyticsLogger>(definition = definitionAnalytics)
        }
    }
}
