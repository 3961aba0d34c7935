/*
 * Builds MerchantRepositoryImpl on top of MerchantApi, so a MerchantApi definition must be
 * resolvable from the same scope.
 */
package app.di.modules

import app.merchant.repository.MerchantApi
import app.merchant.repository.MerchantRepositoryImpl
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MerchantRepositoryDefinition : Function2<Scope, ParametersHolder, MerchantRepositoryImpl> {
    /**
     * The lookup uses a null qualifier, so only the unnamed MerchantApi binding matches.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MerchantRepositoryImpl = MerchantRepositoryImpl(scope.get(Reflection.getOrCreateKotlinClass(MerchantApi::class.java), null, null))
}
