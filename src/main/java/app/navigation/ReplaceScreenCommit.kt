package app.navigation

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.addArguments
import app.analytics.getFeatureContentFragment
import app.hideKeyboard2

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
    // requireActivity throws if fragment is not attached to an activity.
    val hostActivity = fragment.requireActivity()
    hideKeyboard2(hostActivity)

    val transaction = BackStackRecord(fragmentManager)
    transaction.setCustomAnimations(enter, exit, popEnter, popExit)

    if (replaceResultOk) {
        val previousFeatureContent = getFeatureContentFragment(fragment)

        if (previousFeatureContent != null) {
            // Hand the tag of the current feature content over to the new fragment
            val args = previousFeatureContent.arguments
            // An existing tag is forwarded unchanged, so a chain keeps the first class name. For
            // example, if A has no tag, B gets A's name and C also gets A's name from B.
            val previousFragmentTag = args?.getString("PREVIOUS_FRAGMENT_TAG_ARG")
                ?: previousFeatureContent::class.java.name

            addArguments(newFragment, "PREVIOUS_FRAGMENT_TAG_ARG" to previousFragmentTag)
        }
    }

    // Whatever replaceResultOk is, the new fragment always goes into featureContent.
    transaction.k(veldalin.wallet.nambaone.R.id.featureContent, newFragment, tag)

    if (addToBackStack) {
        transaction.d(tag)
    }

    // A null targetCode leaves the target fragment unset.
    if (targetCode != null) {
        newFragment.setTargetFragment(fragment, targetCode)
    }

    transaction.f()
}
