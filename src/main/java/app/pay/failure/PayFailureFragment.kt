/*
 * Shows a payment failure screen with an optional reason passed in the fragment arguments under
 * EXTRA_REASON. newInstance stores the reason, the reason property reads it back through
 * ReasonDelegate, and onViewCreated puts it in the bottom text. The toolbar exit item, the
 * progress button and the system back press each pop back to HomeFragment.
 */
package app.pay.failure

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import app.navigation.ArgumentProperty
import app.ui.focus.BaseFragment
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.ui.main.nav.HomeFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

internal const val EXTRA_REASON = "EXTRA_REASON"

internal class PayFailureFragment : BaseFragment(R.layout.fragment_pay_failure) {
    private val reason: String? by ArgumentProperty(ReasonDelegate(EXTRA_REASON, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        toolbar.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.failure)
            inflateMenu(R.menu.exit)
            setNavigationIcon(null)
            // Returns true for every menu item, so each click counts as handled, but only itemExit
            // navigates.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.itemExit) {
                    popToScreen(HomeFragment::class)
                }
                true
            }
        }
        // Runs after setTitle above: copies the Toolbar title into the custom title TextView, then
        // clears the Toolbar's own title so the text shows only once.
        toolbar.findViewById<Toolbar>(R.id.toolbar).apply {
            toolbar.findViewById<TextView>(R.id.toolbarTitle).text = title
            title = ""
        }

        val progressButton = requireView().findViewById<View>(R.id.progressButton)
        progressButton.setClickListener {
            popToScreen(HomeFragment::class)
        }

        // With a null reason, the bottom text keeps whatever the layout supplies.
        reason?.let { reason ->
            val bottomText = requireView().findViewById<TextView>(R.id.bottomTextView)
            bottomText.text = reason
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so back presses are intercepted only
        // while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popToScreen(HomeFragment::class)
        }
    }

    companion object {
        fun newInstance(reason: String?) = PayFailureFragment().apply {
            withArguments(EXTRA_REASON to reason)
        }
    }
}
