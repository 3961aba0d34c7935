/*
 * Shows a bank identification screen whose toolbar offers only an exit menu item, and whose branch
 * text opens a fixed web page in a browser. The presenter comes from Koin with an
 * IdentityNavigator built on the host activity. Both the exit item and the progress button call
 * the presenter's dismiss.
 */
package e0.b.a.g0.i.q0.b.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.identity.IdentityNavigator
import e0.b.a.g0.i.q0.b.bank.IdentifyBankPresenter as BasePresenter
import org.koin.core.parameter.parametersOf
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import org.koin.android.ext.android.get

class IdentifyBankFragment : BaseFragment(R.layout.fragment_identify_bank) {

    /**
     * Built on first access, which happens only in click listeners, when the fragment is attached
     * and requireActivity succeeds.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) { get<BasePresenter> { parametersOf(IdentityNavigator(requireActivity())) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar : veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar = requireView().findViewById(R.id.actionBar)
        val toolbarSecond = toolbar.findViewById<Toolbar>(R.id.toolbar)
        // Clearing the back arrow leaves the exit item and the progress button as the ways off
        // this screen.
        toolbarSecond.navigationIcon = null
        toolbarSecond.inflateMenu(R.menu.exit)
        toolbarSecond.setOnMenuItemClickListener {
            if (it.itemId == R.id.itemExit) {
                (presenter as BasePresenter).dismiss()
            }
            // Returning true marks every menu click as handled, including items other than
            // itemExit.
            true
        }

        requireView().findViewById<View>(R.id.branchTextView).setClickListener {
            // The activity used to start the browser is the one handed to IdentityNavigator when
            // the presenter was created.
            val navigator = (presenter as BasePresenter).navigator as IdentityNavigator
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://2gis.kg/bishkek/branches/70000001019372262"))
            navigator.activity.startActivity(browserIntent)
        }

        // The inner Toolbar's title is copied into the toolbarTitle view and then cleared, so it
        // shows once; reading it must come before clearing.
        val title = toolbar.findViewById<Toolbar>(R.id.toolbar).title;
        toolbar.findViewById<android.widget.TextView>(R.id.toolbarTitle).text = title;
        toolbar.findViewById<Toolbar>(R.id.toolbar).title = "";

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            (presenter as BasePresenter).dismiss()
        }
    }
}
