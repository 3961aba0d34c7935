/*
 * Declares no members of its own; IdentifyNamePresenter uses it as its view type.
 */
package app.identify.scan.form

import app.navigation.NavigationListener

interface IdentifyPassportView : NavigationListener {
}
