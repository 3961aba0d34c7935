/*
 * Patent payment process screen whose toolbar back arrow and progress button both pop this
 * fragment.
 */
package agent.patentpay.process

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class PatentPayProcessFragment : BaseFragment(R.layout.fragment_agent_patent_pay_process) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).run {
            // The this@ qualifier is needed because inside run, this refers to the
            // VeldalinToolbar.
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { popFragment(this@PatentPayProcessFragment) }
            // Copies the Toolbar's own title into the separate toolbarTitle view, then blanks the
            // Toolbar title so the text is not drawn twice.
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            popFragment(this)
        }
    }
}
