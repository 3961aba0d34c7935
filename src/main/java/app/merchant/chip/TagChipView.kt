package app.merchant.chip

import app.navigation.NavigationListener

/** Navigator marker of the merchant tag chips; adds no members to NavigationListener. */
interface TagChipView : NavigationListener
