package agent.agreement.presenter

import androidx.fragment.app.Fragment
import app.analytics.popFragment as popScreen

/** Closes [fragment], as back does. */
internal fun popFragment(fragment: Fragment) = fragment.popScreen()
