package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import app.analytics.hideKeyboard
import veldalin.wallet.nambaone.R

/** Like replaceFeature, but adds the feature over the current one, which stays underneath; back returns to it. */
fun FragmentActivity.addFeature(
    fragment: Fragment,
    featuresContainerId: Int = R.id.activityContent,
    tag: String = fragment::class.java.name
) {
    hideKeyboard()
    supportFragmentManager.commit {
        setCustomAnimations(R.anim.nav_enter, R.anim.nav_exit, R.anim.nav_pop_enter, R.anim.nav_pop_exit)
        add(featuresContainerId, fragment, tag)
        addToBackStack(tag)
    }
}
