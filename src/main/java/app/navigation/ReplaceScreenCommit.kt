/*
 * Builds and commits one fragment transaction that puts newFragment into the featureContent
 * container under tag, after calling hideKeyboard on fragment's activity. When replaceResultOk is
 * true, newFragment inherits a previous-fragment tag from the current feature content.
 * addToBackStack adds a back stack entry named tag, and a non-null targetCode adds a target link
 * to fragment.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.addArguments
import app.analytics.getFeatureContentFragment
import app.analytics.hideKeyboard

suspend fun replaceScreenCommit(
    fragment: Fragment,
    fragmentManager: FragmentManager,
    enter: Int,
    exit: Int,
    popEnter: Int,
    popExit: Int,
    replaceResultOk: Boolean,
    newFragment: Fragment,
    tag: String,
    addToBackStack: Boolean,
    targetCode: Int?
) {
    // requireActivity throws if fragment is not attached, so this must only run while it is.
    val hostActivity = fragment.requireActivity()
    hostActivity.hideKeyboard()

    val transaction = fragmentManager.beginTransaction()
    transaction.setCustomAnimations(enter, exit, popEnter, popExit)

    if (replaceResultOk) {
        val previousFeatureContent = fragment.getFeatureContentFragment()

        if (previousFeatureContent != null) {
            // Hand the tag of the current feature content over to the new fragment
            val args = previousFeatureContent.arguments
            val previousFragmentTag = args?.getString("PREVIOUS_FRAGMENT_TAG_ARG")
                ?: previousFeatureContent::class.java.name

            newFragment.addArguments("PREVIOUS_FRAGMENT_TAG_ARG" to previousFragmentTag)
        }
    }

    transaction.replace(veldalin.wallet.nambaone.R.id.featureContent, newFragment, tag)

    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }

    if (targetCode != null) {
        newFragment.setTargetFragment(fragment, targetCode)
    }

    transaction.commit()
}
