package app.di3

import app.crypto.keys.Encrypter
import app.crypto.keys.Decrypter
import app.network.interceptor.EncryptDecryptInterceptor
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptDecryptInterceptorDefinition {
    /**
     * Takes the same Gson, listeners and unqualified String as EncryptInterceptorDefinition; only the
     * interceptor type differs.
     */
    val instance: (Scope, ParametersHolder) -> EncryptDecryptInterceptor = { scope, _ ->
        EncryptDecryptInterceptor(
            gson = scope.get<Gson>(),
            encrypter = scope.get<Encrypter>(),
            decrypter = scope.get<Decrypter>(),
            publicKey = scope.get<String>(),
        )
    }
}
