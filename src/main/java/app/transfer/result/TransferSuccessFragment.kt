/*
 * Shows the successful-transfer screen. The amount and recipient name come from the fragment
 * arguments and are filled into the message. The favourite button opens the favourite-contact
 * screen. Both the back press and the progress button return to HomeFragment.
 */
package app.transfer.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import app.analytics.addScreen
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.search.FavoriteContactFragment
import app.ui.focus.BaseFragment
import app.ui.main.nav.HomeFragment
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import app.navigation.ArgumentProperty

class TransferSuccessFragment : BaseFragment(R.layout.fragment_transfer_success) {

    /**
     * Both defaults are null, so whoever opens this screen must put EXTRA_AMOUNT and
     * EXTRA_TARGET_NAME into its arguments with the right types; otherwise reading them throws.
     */
    private val amount: Amount by ArgumentProperty(AmountExtraProperty("EXTRA_AMOUNT", null))
    private val target: String by ArgumentProperty(TargetNameExtraProperty("EXTRA_TARGET_NAME", null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces any earlier back callback so that only this one pops to home.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            popToScreen(HomeFragment::class)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.transfer_success)
                navigationIcon = null
            }
            // Moves the title into the custom title view and blanks the toolbar's own copy, as in
            // the failure screen.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        // The formatted amount and the target name fill the placeholders of
        // transfer_success_message.
        requireView().findViewById<TextView>(R.id.topTextView).text =
            getString(R.string.transfer_success_message, amount.format().toString(), target)

        requireView().findViewById<View>(R.id.favouriteButton).setClickListener {
            // Opened on top of this screen rather than in place of it.
            addScreen(FavoriteContactFragment())
        }
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            popToScreen(HomeFragment::class)
        }
    }

    companion object

}
