package agent.patentconfirm.util

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.ui.focus.BaseView
import app.analytics.withArguments as putArguments
import app.ui.dialog2.showMessageDialog as showFragmentMessageDialog

/** The patent form screen: the address form that also opens the next screens. */
interface PatentPayloadView : AddressFormView

/** Calculates the patent amount for the picked district and activity, then opens the payment. */
internal class CalculateAmountCoroutine(
    private val presenter: PatentPayloadPresenter,
    private val districtId: String,
    private val activityId: String
) {
    suspend operator fun invoke() = presenter.calculateAmount(districtId, activityId)
}

/** Shows a message dialog over [view], which is a fragment. */
internal fun showMessageDialog(view: BaseView, @StringRes messageRes: Int, onDismiss: (() -> Unit)?) =
    (view as Fragment).showFragmentMessageDialog(messageRes, onDismiss)

/** Puts [params] into the arguments of [fragment]. */
internal fun <T : Fragment> withArguments(fragment: T, vararg params: Pair<String, Any?>): T =
    fragment.putArguments(*params)
