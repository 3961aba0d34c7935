/*
 * Keeps navigators in a map of Lazy values, so a navigator is only built when it is first looked
 * up.
 */
package app.navigation

class NavigatorRegistryImpl: NavigatorRegistry {

    private val navigators = mutableMapOf<String, Lazy<NavigationListener>>()

    override fun registerNavigator(key: String, definition: Lazy<NavigationListener>) {
        navigators[key] = definition
    }

    /**
     * An unregistered key throws IllegalArgumentException. Registering the same key again replaces
     * the earlier entry.
     */
    override fun <T : NavigationListener> getNavigator(key: String): T = navigators[key]?.value as? T
        ?: throw IllegalArgumentException("No registered navigator for $key")

}
