/*
 * Registers the file gateway, the Gson type adapters, the converter factories and the environment
 * holder as Koin singletons. Each one is built by its own definition object.
 */
package app.di4

import app.network.config.EnvironmentHolder
import veldalin.nambaone.wallet.domain.shared.model.FileGateway
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Converter

internal object DataModule2 : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.run {
            single<FileGateway>(definition = FileGatewayDefinition)
            // Both lists are of the erased type List, so only the named qualifiers keep these two
            // definitions apart when they are resolved.
            single<List<Any>>(named("MODULE_TYPE_ADAPTERS"), definition = TypeAdaptersDefinition)
            single<List<Converter.Factory>>(named("MODULE_CONVERTER_FACTORIES"), definition = ConverterFactoriesDefinition)
            single<EnvironmentHolder>(definition = PreferencesDefinition)
        }
    }
}
