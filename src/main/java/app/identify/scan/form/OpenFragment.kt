package app.identify.scan.form

import androidx.fragment.app.Fragment
import app.analytics.addScreen

/**
 * Adds [fragment] on top of this screen with the given enter, exit and pop animations (0 for
 * none), as the country picker of the passport form is opened.
 */
fun Fragment.openFragment(
    fragment: Fragment,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
) = addScreen(
    fragment,
    animEnter = enterAnim,
    animExit = exitAnim,
    animPopEnter = popEnterAnim,
    animPopExit = popExitAnim,
)
