/*
 * Shows a blocked-account screen whose content depends on the wallet tier passed through
 * newInstance and read back by the tier delegate. onViewCreated sets up a toolbar whose exit item
 * replaces this screen with phone entry, then fills the bottom text. An identified tier gets a
 * message with a tappable link. Any other tier gets a guest message, a shield icon and a visible
 * button that calls the auth manager. Back presses pop this fragment.
 */
package e0.b.a.g0.c.e0.a.block

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import app.navigation.ArgumentProperty
import app.analytics.popAndReplaceScreen
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.analytics.withArguments
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.enterphone.EnterPhoneFragment
import app.ui.dialog.setClickableSpans

class PermanentBlockFragment : BaseFragment(R.layout.fragment_permanent_block) {

    private val viewModel: AuthViewModel by viewModel()

    // Reads the tier from the fragment arguments and rejects values of another type
    private val tier: WalletTier by ArgumentProperty { thisRef: Fragment, property: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_CUSTOMER_TIER)
        // A null value passes this check and only fails at the cast below, so the fragment must be
        // built through newInstance.
        if (value != null && value !is WalletTier) {
            throw ClassCastException("Property for $EXTRA_CUSTOMER_TIER has different class type")
        }
        value as WalletTier
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it only runs while the fragment
        // is active, and it pops just this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) { popFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<VeldalinToolbar>(R.id.actionBar)) {
            val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
            // Without the navigation icon, the exit menu item is the only way out from the
            // toolbar.
            toolbar.setNavigationIcon(null)
            toolbar.inflateMenu(R.menu.exit)
            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.itemExit) {
                    val fragment = EnterPhoneFragment()
                    popAndReplaceScreen(fragment)
                }
                // Every menu item is reported as handled, including any item other than the exit
                // one.
                true
            }

            // The title moves into the custom TextView, and the toolbar's own title is cleared so
            // it is not drawn twice.
            val title = toolbar.title
            this.findViewById<TextView>(R.id.toolbarTitle).text = title
            toolbar.title = ""
        }

        val buttonBlock: View = view.findViewById(R.id.progresButton)

        buttonBlock.setClickListener {
            // The forgot-launch flag is set before all data is cleared, in that order.
            viewModel.authInteractor.setForgotLaunch(true)
            viewModel.authInteractor.clearAllData(true)
        }

        // The button is made visible only in the else branch, so identified tiers get just the
        // link message.
        if (tier.isIdentified()) {
            val mainString = getString(R.string.auth_block_complete_ident_message)
            val url = "https://2gis.kg/bishkek/branches/70000001019372262"
            val clickableString = getString(R.string.auth_account_blocked_message_span)
            // The span text must occur in the message, because indexOf returns -1 when it is
            // missing.
            val startIndex = mainString.indexOf(clickableString)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    requireActivity().startActivity(i)
                }
            }

            view.findViewById<TextView>(R.id.bottomTextView).setClickableSpans(
                mainString,
                clickableSpan = *arrayOf((startIndex to startIndex + clickableString.length) to clickableSpan)
            )
        } else {
            view.findViewById<TextView>(R.id.bottomTextView).text =
                getString(R.string.auth_block_complete_guest_message)

            view.findViewById<ImageView>(R.id.iconImageView)
                .setImageResource(R.drawable.ic_security_shield)

            buttonBlock.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * The same key is used for writing in newInstance and for reading in the tier delegate.
         */
        private const val EXTRA_CUSTOMER_TIER = "EXTRA_CUSTOMER_TIER"

        fun newInstance(status: WalletTier): PermanentBlockFragment = PermanentBlockFragment().withArguments(EXTRA_CUSTOMER_TIER to status)

    }
}
