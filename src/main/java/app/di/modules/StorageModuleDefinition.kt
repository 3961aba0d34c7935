package app.di.modules

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.app.client.inject.definition.support.DependencyResolver
import app.prefs.PreferencesStore

internal object StorageModuleDefinition : ArityLambda<Unit>(1), Function1<h0.b.c.j.a, Unit> {
    override fun invoke(module: h0.b.c.j.a) {
        val options = module.c(false, false)
        // This uses h0.b.c.f.d.Single, while the presenters in DataModuleDefinition use
        // h0.b.c.f.d.Factory. The builder is PreferenceStoreDefinition.
        DependencyResolver.addDefinition(module.d, h0.b.c.f.b(module.a, PreferencesStore::class, null, PreferenceStoreDefinition, h0.b.c.f.d.Single, emptyList(), options))
    }
}
