package app.ui.settings.toggle

import androidx.fragment.app.Fragment

/**
 * Finds the flow host of [fragment]: the nearest parent fragment that is an [IdentifyHost], or
 * else the activity. Throws when neither is one.
 */
class FlowHostProvider(private val fragment: Fragment) : () -> IdentifyHost {
    override fun invoke(): IdentifyHost {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is IdentifyHost) return parent
            parent = parent.parentFragment
        }
        return fragment.requireActivity() as IdentifyHost
    }
}
