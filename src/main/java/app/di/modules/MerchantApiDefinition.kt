/*
 * Creates the MerchantApi client by asking a Retrofit instance from the scope to generate an
 * implementation of that interface.
 */
package app.di.modules

import app.di.DependencyResolver
import app.merchant.repository.MerchantApi
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MerchantApiDefinition : Function2<Scope, ParametersHolder, MerchantApi> {
    /**
     * The Retrofit lookup uses the qualifier that DependencyResolver.named returns for
     * RETROFIT_BASE_ADDRESS, not the unnamed binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MerchantApi = scope.get<Retrofit>(Reflection.getOrCreateKotlinClass(Retrofit::class.java), DependencyResolver.named("RETROFIT_BASE_ADDRESS"), null).create(MerchantApi::class.java)
}
