/*
 * Builds the ordered list of Retrofit converter factories for Koin. The same Gson instance, taken
 * from the scope, goes both to the response-wrapping factory and to the plain Gson factory.
 */
package app.di4

import app.wallet.converter.AmountConverterFactory
import app.wallet.converter.DateTimeConverterFactory
import app.wallet.converter.ResponseConverterFactory
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

internal object ConverterFactoriesDefinition : Function2<Scope, ParametersHolder, List<Converter.Factory>> {
    override fun invoke(scope: Scope, params: ParametersHolder): List<Converter.Factory> {
        // Retrofit tries factories in the order they were added, and GsonConverterFactory accepts
        // any type. It therefore sits last, behind the narrower amount, date-time and response
        // factories.
        return arrayOf(
            ResponseConverterFactory(
                scope.get<Gson>(
                    Gson::class,
                    null,
                    null
                )
            ),
            AmountConverterFactory(),
            DateTimeConverterFactory(),
            GsonConverterFactory.create(scope.get<Gson>(Gson::class, null, null))
        ).asList()
    }
}
