/*
 * Koin definition that builds ContactPickerPresenter around the ContactRepository resolved from
 * the scope, unqualified; the parameters holder is ignored.
 */
package app.di.modules

import app.contact.picker.ContactPickerPresenter
import app.contact.picker.ContactRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

object ContactPickerPresenterDefinition:Function2<Scope,ParametersHolder,ContactPickerPresenter> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ContactPickerPresenter {
        // Uses whatever Koin registered as ContactRepository.
        return ContactPickerPresenter(scope.get(Reflection.getOrCreateKotlinClass(ContactRepository::class.java), null, null))

    }
}
