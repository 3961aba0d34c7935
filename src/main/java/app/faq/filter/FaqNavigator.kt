/*
 * Marker type for FAQ navigation that adds nothing to NavigationListener.
 */
package app.faq.filter

import app.navigation.NavigationListener

interface FaqNavigator : NavigationListener
