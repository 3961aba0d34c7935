/*
 * Lists the support channels; SupportFragment picks the intent to launch from this value.
 */
package profile.support

enum class ContactType {
    PHONE,
    TELEGRAM,
    WHATSAPP
}
