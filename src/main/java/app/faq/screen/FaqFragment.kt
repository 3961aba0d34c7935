/*
 * Displays one Faq taken from the fragment arguments: its title in the toolbar and its message, if
 * any. Build it through newInstance so the Faq is stored under EXTRA_FAQ; the faq delegate reads
 * that key and the !! throws if the argument is absent.
 */
package app.faq.screen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import veldalin.wallet.nambaone.R
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.ui.focus.BaseFragment
import app.analytics.withArguments
import app.help.model.Faq
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class FaqFragment : BaseFragment(R.layout.fragment_faq) {

    private val faq: Faq by ArgumentProperty { it.requireArguments().getParcelable<Faq>(EXTRA_FAQ)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        with(actionBar.findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(faq.title)
            setNavigationOnClickListener { this@FaqFragment.popFragment() }
        }
        // Copies the Faq title into toolbarTitle, then blanks the Toolbar's own title so it does
        // not show twice.
        with(actionBar) {
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        // With a null message the TextView keeps whatever the layout gave it.
        faq.message?.let {
            requireView().findViewById<TextView>(R.id.messageTextView).setText(it)
        }
    }

    companion object {

        const val EXTRA_FAQ = "EXTRA_FAQ"

        fun newInstance(faq: Faq): FaqFragment {
            return FaqFragment().apply {
                // Stores the Faq under EXTRA_FAQ, the same key the faq property reads back.
                withArguments(EXTRA_FAQ to faq)
            }
        }
    }
}
