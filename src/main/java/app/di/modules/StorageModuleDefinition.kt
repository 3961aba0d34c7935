package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import org.koin.core.module.Module
import app.prefs.PreferencesStore

internal object StorageModuleDefinition : ArityLambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // This uses h0.b.c.f.d.Single, while the presenters in DataModuleDefinition use
        // h0.b.c.f.d.Factory. The builder is PreferencesStoreDefinition.
        module.single(definition = PreferencesStoreDefinition)
    }
}
