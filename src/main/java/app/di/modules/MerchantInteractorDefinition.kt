package app.di.modules

import app.wallet.interactor.MerchantInteractor
import org.koin.core.definition.Definition

/**
 * Returns a Koin definition that builds MerchantInteractor from two scope lookups with inferred
 * types.
 */
fun MerchantInteractorDefinition(): Definition<MerchantInteractor> {
    return {
        MerchantInteractor(get(),get(),)
    }
}
