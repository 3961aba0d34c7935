/*
 * Koin definition wrapping the scope's ContactLocalGateway in a ContactRepository; parameters
 * ignored.
 */
package app.di.modules

import app.contact.picker.ContactLocalGateway
import app.contact.picker.ContactRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result is Any, though it always makes a ContactRepository.
 */
internal object ContactRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        return ContactRepository(scope.get<ContactLocalGateway>())
    }
}
