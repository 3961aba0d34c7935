/*
 * Navigation contract the fragment finds by class; adds nothing to NavigationListener.
 */
package app.identify.otherfields

import app.navigation.NavigationListener

interface OtherFieldsRouter : NavigationListener
