/*
 * Koin definition that builds ContactLocalGateway over the ContentResolver of the Context
 * registered in the scope; parameters are ignored.
 */
package app.di.modules

import android.content.ContentResolver
import android.content.Context
import app.contact.picker.ContactLocalGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactLocalGatewayDefinition : Function2<Scope, ParametersHolder, ContactLocalGateway> {

    override fun invoke(scope: Scope, params: ParametersHolder): ContactLocalGateway {
        // Needs a Context registered in Koin, or resolution fails.
        val application = scope.get<Context>()
        val contentResolver: ContentResolver = application.contentResolver
        return ContactLocalGateway(contentResolver)
    }
}
