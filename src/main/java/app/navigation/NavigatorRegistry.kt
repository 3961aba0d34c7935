/*
 * Declares lookup of lazily built navigation listeners by string key.
 */
package app.navigation

interface NavigatorRegistry {
    fun registerNavigator(
        key: String,
        definition: Lazy<NavigationListener>
    )

    fun <T : NavigationListener> getNavigator(key: String): T
}
