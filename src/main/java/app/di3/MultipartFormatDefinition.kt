package app.di3

import app.net.ssl.ClientProvider
import app.response.a1
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MultipartFormatDefinition {
    /**
     * MultipartServiceDefinition looks this up through the MULTIPART qualifier.
     */
    val instance: (Scope, DefinitionParameters) -> a1 = { _, _ ->
        ClientProvider.createClient(ClientProvider.ClientType.MULTIPART)
    }
}
