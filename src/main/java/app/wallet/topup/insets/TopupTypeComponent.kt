/*
 * Top-up type screen's navigation component; it declares no members.
 */
package app.wallet.topup.insets

import app.navigation.NavigationListener

interface TopupTypeComponent : NavigationListener {

}
