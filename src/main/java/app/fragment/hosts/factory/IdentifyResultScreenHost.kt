package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.analytics.popFragment
import app.analytics.replaceFeature
import app.identity.IdentityFragment
import app.identity.StartLevel
import app.identity.status.IdentifyStepRouter

/**
 * Router of the identification result screens shown in the main feature (the tier reached, from
 * the server's tier event): they are left back to the screen under them.
 */
interface IdentifyResultScreenHost : IdentifyStepRouter {
    val fragment: Fragment
}

class IdentifyResultScreenHostImpl(override val fragment: Fragment) : IdentifyResultScreenHost {

    /** Pops the result screen off [fragment]'s screens (at the last one, the activity decides). */
    override fun close() = fragment.popFragment()

    /** Starts the identification again from its first screen, as a feature over the main one. */
    override fun retry() {
        fragment.requireActivity().replaceFeature(IdentityFragment.newInstance(StartLevel))
    }
}
