package app.di3

import app.crypto.keys.Encrypter
import app.crypto.keys.Decrypter
import app.network.interceptor.EncryptInterceptor
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptInterceptorDefinition {
    /**
     * Takes the same Gson, listeners and unqualified String as EncryptDecryptInterceptorDefinition; only
     * the interceptor type differs.
     */
    val instance: (Scope, ParametersHolder) -> EncryptInterceptor = { scope, _ ->
        EncryptInterceptor(
            gson = scope.get<Gson>(),
            encrypter = scope.get<Encrypter>(),
            decrypter = scope.get<Decrypter>(),
            publicKey = scope.get<String>(),
        )
    }
}
