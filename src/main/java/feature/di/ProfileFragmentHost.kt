package feature.di

import androidx.fragment.app.Fragment
import app.analytics.getActivityContentFragment
import app.identity.IdentityNavigator
import app.identity.IdentityNavigatorContract
import app.ui.settings.toggle.IdentifyHost

/**
 * The identification flow host that the offline address screens find: [fragment] is the flow
 * fragment shown in the activity's content, on which those screens replace their steps.
 */
class ProfileFragmentHost(
    @JvmField val navigator: IdentityNavigatorContract,
) : IdentifyHost {

    val fragment: Fragment
        get() = (navigator as IdentityNavigator).activity.getActivityContentFragment()
            ?: throw IllegalStateException("No identification flow fragment is shown")
}
