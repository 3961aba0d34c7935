/*
 * Koin definition that has the scope's Retrofit instance create the CustomerApi service
 * implementation; parameters are ignored.
 */
package app.di.modules

import app.api.CustomerApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CustomerApiDefinition : (Scope, ParametersHolder) -> CustomerApi {
  override fun invoke(scope: Scope, params: ParametersHolder): CustomerApi =
      scope.get<Retrofit>().create(CustomerApi::class.java)
}
