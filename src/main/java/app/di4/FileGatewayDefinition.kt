/*
 * A Koin definition that builds the FileGateway from the Android Context found in the resolving
 * scope, ignoring any passed parameters.
 */
package app.di4

import android.content.Context
import veldalin.nambaone.wallet.domain.shared.model.FileGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileGatewayDefinition : Function2<Scope, ParametersHolder, FileGateway> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileGateway {
        return FileGateway(scope.get<Context>(Context::class, null, null))
    }
}
