package app.identity.status

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.setClickListener
import app.analytics.withArguments
import app.auth.pin.findRegisteredNavigator
import app.identity.args
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R

/**
 * A status screen of the identification flow: a message and one button (layout
 * fragment_identify_result: titleTextView, doneButton).
 */
abstract class IdentifyStatusFragment : BaseFragment(R.layout.fragment_identify_result) {

    val router: IdentifyStepRouter by lazy(LazyThreadSafetyMode.NONE) {
        findRegisteredNavigator(IdentifyStepRouter::class.java)
    }

    abstract fun message(): CharSequence

    open fun onButtonClick() = router.close()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.titleTextView).text = message()
        view.findViewById<View>(R.id.doneButton).setClickListener { onButtonClick() }
    }
}

/** The identification was declined: shows the reasons; the button starts the flow again. */
class DeclineReasonFragment : IdentifyStatusFragment() {

    private val reasons: ArrayList<String>? by args(EXTRA_DECLINE_REASONS)

    override fun message(): CharSequence =
        listOf(getString(R.string.identify_declined)).plus(reasons.orEmpty()).joinToString("\n")

    override fun onButtonClick() = router.retry()

    companion object {
        private const val EXTRA_DECLINE_REASONS = "EXTRA_DECLINE_REASONS"

        fun newInstance(reasons: List<String>) = DeclineReasonFragment().withArguments(
            EXTRA_DECLINE_REASONS to ArrayList(reasons)
        )
    }
}

/** The identification is done: shows the tier reached (argument "EXTRA_PROFILE_TIER"). */
class BankTierFragment : IdentifyStatusFragment() {

    private val tier: WalletTier? by args("EXTRA_PROFILE_TIER")

    override fun message(): CharSequence =
        tier?.let { getString(R.string.identify_success) + "\n" + getString(it.tierStringRes) }
            ?: getString(R.string.identify_success)
}

/** The application is being processed at the bank. */
class IdentifyBankStatusFragment : IdentifyStatusFragment() {

    override fun message(): CharSequence = getString(R.string.identify_process)
}

/** The basic level: invites the user to identify; the button opens the identification info. */
class IdentifyBasicFragment : IdentifyStatusFragment() {

    override fun message(): CharSequence = getString(R.string.identify_go_through_to_gain_access)

    override fun onButtonClick() = findRegisteredNavigator(IdentifyScreenHolder::class.java).openInfo()
}
