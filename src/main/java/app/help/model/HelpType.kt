/*
 * Lists the kinds of help entries, which Faq parcels by constant name.
 */
package app.help.model

enum class HelpType {
    ABOUT, NONE, TARIFF_LIMITS, AGENT, TARIFF, AGENT_MENU
}
