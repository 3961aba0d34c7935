package app.analytics

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import veldalin.wallet.nambaone.R

/**
 * Adds [fragment] over the current screen of this manager, with the given transition animations,
 * and puts it on the back stack so that back closes it again.
 */
fun FragmentManager.showFragment(
    fragment: Fragment,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int,
    @AnimRes popEnterAnim: Int,
    @AnimRes popExitAnim: Int,
    @IdRes containerId: Int = R.id.featureContent
) {
    beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        .add(containerId, fragment, fragment::class.java.name)
        .addToBackStack(fragment::class.java.name)
        .commit()
}
