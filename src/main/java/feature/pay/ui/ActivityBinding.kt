/*
 * Declares a navigation listener built from a fragment activity; it has no body.
 */
package feature.pay.ui

import app.navigation.NavigationListener

class ActivityBinding(activity: androidx.fragment.app.FragmentActivity) : NavigationListener
