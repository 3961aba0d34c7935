package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import agent.di.AgentContainerFragment
import app.analytics.replaceFeature
import app.spp.contract.TransferConfirmView

/**
 * Router of the service payment screen: the confirmation replaces the content of [fragment], and
 * [showDialog] is what a tap on the payment method does while no card is there to choose.
 */
interface ServicePaymentScreenHost : TransferConfirmView {
    val fragment: Fragment
}

/** A [DialogFragmentHost], the type the transfer screen casts its router to. */
class ServicePaymentScreenHostImpl(fragment: Fragment) : DialogFragmentHost(fragment), ServicePaymentScreenHost {

    /**
     * With nothing to pay with, opens the agent feature over the whole activity, where the wallet
     * is topped up (as the top-up screen does, see CardTopupScreenHost).
     */
    override fun showDialog() {
        fragment.requireActivity().replaceFeature(AgentContainerFragment())
    }
}
