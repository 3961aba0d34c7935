/*
 * Registers contact-picker classes as Koin factories, so every resolution yields a new instance;
 * ContactRepository receives its single constructor argument through get().
 */
package app.di.modules

import app.contact.picker.ContactLocalGateway
import app.contact.picker.ContactPickerPresenter
import app.contact.picker.ContactRepository
import org.koin.core.module.Module

internal object ResolverModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        module.factory(definition = ContactPickerPresenterDefinition)

        module.factory { ContactRepository(get()) }

        module.factory(definition = ContactLocalGatewayDefinition)
    }
}
