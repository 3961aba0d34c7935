/*
 * Navigation listener type for the preview screen that adds no members of its own.
 */
package app.food.order.preview

import app.navigation.NavigationListener

interface PreviewOrderView : NavigationListener {

}
