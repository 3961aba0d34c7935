package app.ui.settings.toggle

import androidx.fragment.app.Fragment
import app.auth.pin.findRegisteredNavigator

/**
 * Finds the flow host of [fragment]: the [IdentifyHost] that the identification flow fragment
 * registered among its navigators (a ProfileFragmentHost).
 */
class FlowHostProvider(private val fragment: Fragment) : () -> IdentifyHost {
    override fun invoke(): IdentifyHost = fragment.findRegisteredNavigator(IdentifyHost::class.java)
}
