package app.di3

import app.crypto.keys.CipherListener
import app.crypto.keys.CryptoListener
import app.network.interceptor.EncryptInterceptor
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalDataSourceDefinition {
    /**
     * Takes the same Gson, listeners and unqualified String as RemoteDataSourceDefinition; only
     * the interceptor type differs.
     */
    val instance: (Scope, DefinitionParameters) -> EncryptInterceptor = { scope, _ ->
        EncryptInterceptor(
            gson = scope.get<Gson>(),
            cipherListener = scope.get<CipherListener>(),
            cryptoListener = scope.get<CryptoListener>(),
            pushHash = scope.get<String>(),
        )
    }
}
