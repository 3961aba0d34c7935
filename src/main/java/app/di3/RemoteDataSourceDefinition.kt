package app.di3

import app.crypto.keys.CipherListener
import app.crypto.keys.CryptoListener
import app.network.interceptor.EncryptDecryptInterceptor
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteDataSourceDefinition {
    /**
     * Takes the same Gson, listeners and unqualified String as LocalDataSourceDefinition; only the
     * interceptor type differs.
     */
    val instance: (Scope, DefinitionParameters) -> EncryptDecryptInterceptor = { scope, _ ->
        EncryptDecryptInterceptor(
            gson = scope.get<Gson>(),
            cipherListener = scope.get<CipherListener>(),
            cryptoListener = scope.get<CryptoListener>(),
            pushHash = scope.get<String>(),
        )
    }
}
