package agent.patentconfirm.ui

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/** Navigation out of the patent confirmation screen. */
interface PatentConfirmRouter : NavigationListener

/** Opens the next screens from [fragment] (the confirmation screen). */
class PatentConfirmRouterImpl(@JvmField val fragment: Fragment) : PatentConfirmRouter
