package topup.view

import app.navigation.NavigationListener

/**
 * Implemented by the hosting activity. TopupAgentConfirmFragment casts its activity to this type
 * for navigation.
 */
interface TopupComponent : NavigationListener
