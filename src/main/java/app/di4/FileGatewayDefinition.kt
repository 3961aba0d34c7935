package app.di4

import android.content.Context
import veldalin.nambaone.wallet.domain.shared.model.FileGateway
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FileGatewayDefinition : Function2<Scope, DefinitionParameters, FileGateway> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FileGateway {
        // The Context comes from the container, so one must be registered before FileGateway is
        // first requested.
        return FileGateway(p1.get<Context>(Context::class, null, null))
    }
}
