/*
 * Shows the invite screen. The custom toolbar pops the fragment on back, and its title is shown
 * only in the toolbar's own text view. The main button opens the system share flow with an invite
 * message and a store link to this app.
 */
package app.feature.invite

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class InviteFriendFragment: BaseFragment(R.layout.fragment_invite_friend) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                popFragment()
            }

            // The toolbar title is shown in the custom title view instead
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            // The title is cleared only after the line above copies it, so it does not show twice.
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        view.findViewById<View>(R.id.progressButton).setClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.profile_invite_friend_message) + "\nhttps://play.google.com/store/apps/details?id=" + requireContext().packageName
                )
                type = "text/plain"
            }
            // The plain-text send intent goes to whichever app handles ACTION_SEND for text/plain.
            startActivity(sendIntent)
        }
    }

}
