package app.di3

import app.net.ssl.ClientProvider
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MultipartClientDefinition {
    /**
     * MultipartRetrofitDefinition looks this up through the MULTIPART qualifier.
     */
    val instance: (Scope, ParametersHolder) -> OkHttpClient = { _, _ ->
        ClientProvider.create(ClientProvider.ClientType.MULTIPART)
    }
}
