/*
 * Builds the request-transfer screen, which has a toolbar with back navigation, a comment field
 * and an apply button. Each edit in the comment field is stored on the view model. Pressing apply
 * reads that comment back and replaces the screen with a receive-income screen built from it. The
 * view model is bound to the fragment's lifecycle through an observer, and the apply handler
 * reaches the router through the view model's attached view.
 */
package app.transfer.request

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.addTextWatcher
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.client.wallet.hosts.dialog.RequestTransferHost as RequestTransferRouterImpl
import app.ui.focus.BaseFragment
import wallet.receive.qr.ReceiveIncomeFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestTransferFragment : BaseFragment(R.layout.fragment_request_transfer), RequestTransferView {

    /**
     * The observer is registered during construction, before any lifecycle event, and is given
     * both the lazy delegate and this fragment.
     */
    private val viewModel: RequestTransferViewModel by viewModel<RequestTransferViewModel>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * The router is created on first use, without synchronization, and is only read from UI
     * callbacks here.
     */
    private val router: RequestTransferContract by lazy(LazyThreadSafetyMode.NONE) {
        RequestTransferRouterImpl(this)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {

        val toolbarLayout = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        with(toolbarLayout) {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.transfer_income)
            // The back arrow pops this fragment.
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { this@RequestTransferFragment.popFragment() }
            // The title is copied into the custom toolbarTitle view and then cleared on the
            // Toolbar, so it is shown in only one place.
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        requireView().findViewById<View>(R.id.applyButton).setClickListener {
            // Nothing happens when the view model has no attached view. Otherwise the casts assume
            // that view is this fragment class and that its router is the concrete host, whose
            // fragment field is the transaction target.
            val attachedView = viewModel.view
            if (attachedView != null) {
                // If nothing was typed, comment still holds the initial value from the view model.
                val comment = viewModel.comment
                val routerImpl = (attachedView as RequestTransferFragment).router as RequestTransferRouterImpl
                replaceScreen(routerImpl.fragment, ReceiveIncomeFragment.newInstance(comment))
            }
        }
        // Every text change overwrites comment, so apply reads the latest text.
        requireView().findViewById<VeldalinTextField>(R.id.commentEditText).editText.addTextWatcher { text ->
            viewModel.comment = text
        }
    }
}
