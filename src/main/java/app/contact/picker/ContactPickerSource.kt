/*
 * Lets a picker screen show a loading state and the loaded contacts.
 */
package app.contact.picker

import app.ui.focus.BaseView

interface ContactPickerSource : BaseView {
    fun showLoading(isLoading: Boolean)
    fun showContacts(contacts: List<PickerContact>)
}
