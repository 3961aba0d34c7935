/*
 * Shows a six-digit code entry screen with an exit menu and the user's phone number, and hands
 * complete codes to PrivoZaApprovePresenter. onViewCreated sets up the toolbar and the code input,
 * focuses the input and copies the profile's phone number into the presenter. The presenter calls
 * back clearCode and showLoading while verifying, through the link made by the lifecycle observer
 * registered in init.
 */
package privoza

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.requestFocusSafely
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.auth.screen.code.CodeView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivoZaPreviewFragment : BaseFragment(R.layout.fragment_identify_offline_preview), PrivoZaView {

    private val presenterLazy: Lazy<PrivoZaApprovePresenter> = viewModel<PrivoZaApprovePresenter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        // Removes the navigation icon, so leaving the screen from the toolbar goes through the
        // exit menu item.
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(null)
        val toolbar = view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.exit)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.itemExit) { popFragment() }
            // Returns true for every item, not just itemExit, so each click counts as handled.
            true
        }
        // Moves the toolbar's own title into the custom title view, then blanks the toolbar title
        // so it is not shown twice.
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<TextView>(R.id.toolbarTitle).text = view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title = ""
        val codeView = view.findViewById<CodeView>(R.id.codeView)
        codeView.setupCodeView(6)
        view.findViewById<CodeView>(R.id.codeView).onTextChanged = {
            val presenter = presenterLazy.value
            val code = it.value
            // Verify only a complete code for a known phone number
            if (code.length >= 6 && !presenter.phoneNumber.isEmpty()) {
                // Every change that leaves six or more characters starts another verification in
                // the presenter.
                presenter.launch { presenter.setCode(code) }
            }
        }
        view.findViewById<CodeView>(R.id.codeView).findViewById<AppCompatEditText>(R.id.inputEditText).requestFocusSafely()
        val presenter = presenterLazy.value
        // If the profile or its number is null, phoneNumber stays EMPTY and no code is ever
        // verified.
        presenter.userInteractor.getProfile()?.phoneNumber?.let { phoneNumber ->
            presenter.phoneNumber = phoneNumber
            presenter.view?.let { presenterView ->
                (presenterView as PrivoZaPreviewFragment).view!!.findViewById<TextView>(R.id.phoneTextView).text = phoneNumber.raw
            }
        }
    }

    fun clearCode(): Unit {
        view!!.findViewById<CodeView>(R.id.codeView).playErrorAnimation()
    }

    fun showLoading(isLoading: Boolean): Unit {
        // 0 and 8 are View.VISIBLE and View.GONE.
        view!!.findViewById<View>(kg.nambaway.client.R.id.progressBar).visibility = if (isLoading) { 0 } else { 8 }
        view!!.findViewById<CodeView>(R.id.codeView).setLoading(isLoading)
    }

    init {
        // Registered in init, before any lifecycle event, so the observer sees the whole
        // lifecycle.
        lifecycle.addObserver(FragmentLifecycleObserver(this.presenterLazy, this))
    }
}
