/*
 * Gives Retrofit an AmountStringConverter when a parameter's type is exactly Amount; returning
 * null for any other type lets later factories handle it.
 */
package app.wallet.converter

import veldalin.nambaone.wallet.domain.shared.model.Amount
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class AmountConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return if(type == Amount::class.java)
            AmountStringConverter()
        else null
    }

}
