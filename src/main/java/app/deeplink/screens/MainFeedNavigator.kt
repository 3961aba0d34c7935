/*
 * Navigation contract for the main feed; it declares nothing beyond NavigationListener.
 */
package app.deeplink.screens

import app.navigation.NavigationListener

interface MainFeedNavigator : NavigationListener
