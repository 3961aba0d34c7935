/*
 * Shows the list of transfer categories and turns a tap into navigation or a service load. The
 * adapter's click lambda runs with the presenter as receiver. Most categories replace the screen
 * through the router's fragment, while MBANK cancels any earlier load, fetches its service in a
 * coroutine behind a full-screen progress bar, then opens the payment form. Every tap also logs
 * one analytics event. onViewCreated wires the toolbar title, the spaced list and the inset
 * listeners.
 */
package app.wallet.insets.recycler

import app.analytics.tracker.logEvent
import android.os.Bundle
import android.view.View
import android.view.View.OnApplyWindowInsetsListener
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.fragmentDpToPx
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.di.DependencyResolver
import app.client.wallet.hosts.dialog.TransferTypeFragmentRouter as DialogFragmentHostM
import app.transfer.phone.MbankService
import app.transfer.request.RequestTransferFragment
import app.transfer.spplist.WithdrawSppListFragment
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.util.addSpacing
import app.wallet.list.toolbar.WithdrawPayloadFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Ignores the reported inset values and pins the top padding to INITIAL_OFFSET, then returns the
 * insets unconsumed.
 */
private val ActionBarTopInsetsListener =
    OnApplyWindowInsetsListener { view, insets ->
        view.updatePadding(top = TransferTypeFragment.INITIAL_OFFSET)
        insets
    }

/**
 * Keeps the list's last row clear of the navigation bar. For example, a spacing_32 of 96 px and a
 * 48 px bar inset give 144 px of bottom padding.
 */
private class RecyclerBottomInsetsListener(
    private val fragment: TransferTypeFragment
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bottomPadding = fragment.resources.getDimensionPixelSize(R.dimen.spacing_32)

        // Because visibility is ignored, the padding stays the same whether the navigation bar is
        // shown or hidden.
        val bottomNavigationBarInset =
            insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom

        // Update the bottom padding to include the bottom navigation bar inset
        view.updatePadding(bottom = bottomPadding + bottomNavigationBarInset)
        return insets
    }
}

class TransferTypeFragment : BaseFragment(R.layout.fragment_transfer_type), TransferTypeView {

    /**
     * The run block executes at construction and registers the lifecycle observer at once, handing
     * it the Lazy itself. The presenter is resolved with this fragment's ViewModelStore only on
     * first access.
     */
    val presenter: TransferTypePresenter by run {
        val owner = { ViewModelOwner(viewModelStore, this) }
        lazy(LazyThreadSafetyMode.NONE) {
            DependencyResolver.getViewModel(this, null, null, owner, TransferTypePresenter::class, null)
        }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    }

    val router: TransferTypeRouter by lazy(LazyThreadSafetyMode.NONE) {
        DialogFragmentHostM(this)
    }

    /**
     * Navigation goes through view, cast back to this fragment, and then its router's fragment.
     * When view is null a tap navigates nowhere, but it is still logged below.
     */
    val adapter = TransferTypeAdapter { item ->
        presenter.run {
            when (item) {
                TransferType.RECEIVE_TRANSFER -> {
                    analyticsInteractor.logReceiveOpen("transfer_screen")
                    view?.let { ((it as TransferTypeFragment).router as DialogFragmentHostM).fragment.replaceScreen(RequestTransferFragment()) }
                }
                TransferType.BANK_ACCOUNT,
                TransferType.EWALLET -> {
                    view?.let { ((it as TransferTypeFragment).router as DialogFragmentHostM).fragment.replaceScreen(WithdrawSppListFragment.newInstance(item)) }
                }
                TransferType.PHONE_NUMBER -> {
                    view?.let { ((it as TransferTypeFragment).router as DialogFragmentHostM).fragment.replaceScreen(MbankService()) }

                }
                TransferType.MBANK -> {
                    // Cancelling first keeps at most one load running, so repeated taps restart
                    // the request rather than stack requests.
                    loadingJob?.cancel()

                    loadingJob = launch {
                        try {
                            (view as TransferTypeFragment?)?.showLoading(true)
                            // MBANK carries one pair, so one id is sent. An empty result makes
                            // firstOrNull() null and !! throws, which lands in the generic catch
                            // that hides the progress bar and reports the error.
                            val services = servicesInteractor.loadSpps(item.servicesIds.orEmpty())
                            val service = services.firstOrNull()!!
                            (view as TransferTypeFragment?)?.showLoading(false)
                            view?.let {
                                val fragment = ((it as TransferTypeFragment).router as DialogFragmentHostM).fragment
                                fragment.replaceScreen(
                                    WithdrawPayloadFragment.newInstance(
                                        service.id,
                                        fragment.getString(R.string.action_transfer)
                                    )
                                )
                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that a load cancelled by a newer tap is not reported as
                            // an error.
                            throw e
                        } catch (e: Exception) {
                            (view as TransferTypeFragment?)?.showLoading(false)
                            (view as BaseFragment?)?.reportError(e)
                        }
                    }
                }
            }
            // Runs after every branch. For MBANK, launch has already returned, so the event is
            // logged before the load finishes.
            val type = when (item) {
                TransferType.RECEIVE_TRANSFER -> "receive_money"
                TransferType.BANK_ACCOUNT -> "bank_acc"
                TransferType.EWALLET -> "other_wallet"
                TransferType.PHONE_NUMBER -> "phone_number"
                TransferType.MBANK -> "Mbank"
            }
            analyticsInteractor.analytics.logEvent(
                "transfer_category",
                "category" to "Wallet transfer",
                "description" to "Пользователь выбрал категорию для перевода средств",
                "transfer_recipient" to type
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar: Toolbar = actionBar.findViewById(R.id.toolbar)

        toolbar.setTitle(R.string.transfer_type)

        toolbar.setNavigationOnClickListener {
            popFragment()
        }

        // Получаем заголовок из Toolbar и устанавливаем его в TextView toolbarTitle
        val toolbarTitle: CharSequence? = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbarTitle
        // Clearing the Toolbar's own title keeps it from showing twice next to the copied
        // TextView.
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addSpacing(
            verticalSpacing = fragmentDpToPx(16)
        )
        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()

        // Both listeners are set after setupInsetsListener on the container. One fixes the action
        // bar's top padding, and the other adds bottom padding to the list.
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).setOnApplyWindowInsetsListener(ActionBarTopInsetsListener)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setOnApplyWindowInsetsListener(RecyclerBottomInsetsListener(this))
    }

    /**
     * Called around the MBANK load. requireView() throws if the view is already gone, and GONE
     * frees the progress bar's layout space.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /** The action bar's top padding; the inset listeners read it too. */
        const val INITIAL_OFFSET = 0
    }
}
