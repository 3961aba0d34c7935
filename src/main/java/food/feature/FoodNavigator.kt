/*
 * Empty navigation contract for the food feature, inheriting NavigationListener.
 */
package food.feature

import app.navigation.NavigationListener

interface FoodNavigator : NavigationListener {
}
