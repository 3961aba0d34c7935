/*
 * Shows the payment success screen. newInstance packs the amount, target name and favourite flag
 * into the arguments, and three delegate properties read them back while the view is built.
 * Because every getter throws on a missing key, the fragment must be created through newInstance.
 * A back press and the progress button both leave the flow through the navigator found for
 * PaySuccessRouter.
 */
package app.payment.success

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.setClickListener
import app.analytics.withArguments
import app.sheet.dismiss.SaveFavouriteSheet
import app.ui.fragment.holder.FlowExitNavigator
import app.ui.focus.BaseFragment
import app.ui.focus.BaseView
import app.navigation.ArgumentProperty
import common.extensions.addBackCallback
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import app.wallet.di.lookupNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaySuccessFragment: BaseFragment(R.layout.fragment_pay_success), BaseView {

  companion object {

    private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
    private const val EXTRA_TARGET_NAME = "EXTRA_TARGET_NAME"
    private const val EXTRA_SAVE_TO_FAVOURITE = "EXTRA_SAVE_TO_FAVOURITE"

    fun newInstance(
      amount: Amount,
      target: String,
      saveToFavourite: Boolean,
    ): PaySuccessFragment {
      return PaySuccessFragment().withArguments(
        EXTRA_AMOUNT to amount,
        EXTRA_TARGET_NAME to target,
        EXTRA_SAVE_TO_FAVOURITE to saveToFavourite
      )
    }
  }

  /**
   * lazy with NONE does no locking, so this must only be read from the main thread.
   */
  private val presenter: PaySuccessRouter by lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(PaySuccessRouter::class.java) }
  private val amount by ArgumentProperty(AmountProperty(EXTRA_AMOUNT, null))
  private val target by ArgumentProperty(TargetNameProperty(EXTRA_TARGET_NAME, null))
  private val saveToFavourite by ArgumentProperty(SaveToFavouriteProperty(EXTRA_SAVE_TO_FAVOURITE, null))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Removes any callback stored earlier, so only one back handler stays registered when onCreate
    // runs again.
    backCallback?.remove()
    // The cast requires the navigator found for PaySuccessRouter to also implement
    // FlowExitNavigator; otherwise a back press throws.
    backCallback = requireActivity().onBackPressedDispatcher.addBackCallback(this) { (presenter as FlowExitNavigator).popToFragmentOrFinish() }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Move the toolbar title into the separate title view and clear it on the toolbar itself
    requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
      findViewById<Toolbar>(R.id.toolbar).navigationIcon = null
      findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.pay_success)
      findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
      // The toolbar title is cleared only after toolbarTitle has copied it on the line above.
      findViewById<Toolbar>(R.id.toolbar).title = ""
    }

    // The formatted amount and the target name are passed as format arguments, in that order.
    requireView().findViewById<TextView>(R.id.topTextView).text = getString(R.string.pay_success_message, amount.format().toString(), target)
    requireView().findViewById<View>(R.id.favouriteButton).visibility = if (saveToFavourite) {
      View.VISIBLE
    } else {
      View.GONE
    }

    requireView().findViewById<View>(R.id.favouriteButton).setClickListener {
      // Any sheet already shown under this tag is dismissed first, so repeated taps leave a single
      // sheet open.
      val dialog = childFragmentManager.findFragmentByTag(SaveFavouriteSheet::class.java.name) as? BottomSheetDialogFragment
      dialog?.dismiss()
      SaveFavouriteSheet().show(childFragmentManager, SaveFavouriteSheet::class.java.name)
    }
    // Leaves the flow the same way a back press does.
    requireView().findViewById<View>(R.id.progressButton).setClickListener { (presenter as FlowExitNavigator).popToFragmentOrFinish() }
  }
}
