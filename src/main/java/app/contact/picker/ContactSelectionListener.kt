package app.contact.picker

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * This is a single-method interface, so a lambda can be passed wherever a listener is expected.
 */
fun interface ContactSelectionListener {
    fun onPhoneNumberSelected(phoneNumber: PhoneNumber)

    /** A contact's number was picked; same as [onPhoneNumberSelected]. */
    fun onContactSelect(phoneNumber: PhoneNumber) = onPhoneNumberSelected(phoneNumber)
}
