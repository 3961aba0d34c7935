/*
 * Forgot-password screen. The user either stays, which pops the fragment, or proceeds, which flags
 * a forgot launch and clears all data through the presenter's AuthManager. The presenter is
 * resolved lazily and only supplies authInteractor.
 */
package app.auth.forgot

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.ui.focus.BaseView
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_auth_forgot), BaseView {
    val viewModel: Lazy<ForgotPasswordPresenter> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this, null, null, StoreOwnerProvider(this), null))

    init {
        lifecycle.addObserver(FragmentLifecycleObserver(viewModel, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = view.findViewById<VeldalinToolbar>(R.id.actionBar)
        actionBar.findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener {
                popFragment()
            }
            // The navigation icon is removed, so leaving goes through the exit menu item or the
            // stay button.
            navigationIcon = null
            inflateMenu(R.menu.exit)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.itemExit) {
                    popFragment()
                }
                // Returns true for every item, consuming the click even when it is not itemExit.
                true
            }
        }
        actionBar.findViewById<Toolbar>(R.id.toolbar).title.also { title ->
            actionBar.findViewById<TextView>(R.id.toolbarTitle).text = title
            actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        view.findViewById<View>(R.id.progressButton).setClickListener {
            // The forgot flag is set before the data is cleared, and this screen does not pop
            // itself here.
            viewModel.value.authInteractor.setForgotLaunch(true)
            viewModel.value.authInteractor.clearAllData(true)
        }

        view.findViewById<View>(R.id.stayButton).setClickListener {
            popFragment()
        }

    }
}
