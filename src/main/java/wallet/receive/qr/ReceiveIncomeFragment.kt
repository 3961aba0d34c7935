/*
 * Shows the screen for receiving a transfer by QR code: it reads the comment argument, asks the
 * presenter to generate a QR code for it, and lets the user share the image or return home. The
 * presenter is resolved lazily and scoped to this fragment's ViewModelStore, and its lazy holder
 * is registered with the lifecycle when the fragment is constructed. The presenter calls back into
 * the fragment through its view to show the bitmap and toggle progressBar. Create the fragment
 * with newInstance, so the comment argument exists before onViewCreated reads it.
 */
package wallet.receive.qr

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.popToScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.ui.focus.BaseFragment
import app.ui.main.nav.HomeFragment
import veldalin.nambaone.wallet.domain.shared.model.QrParams
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class ReceiveIncomeFragment : BaseFragment(R.layout.fragment_generate_qr), ReceiveIncomeView {

    // The observer receives the lazy holder itself, not the presenter
    private val presenterDelegate = lazy(
        LazyThreadSafetyMode.NONE,
        IncomeViewModelProvider(this, FragmentStoreProvider(this))
    ).also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    /**
     * First access creates the presenter through IncomeViewModelProvider.
     */
    private val presenter: ReceiveIncomePresenter by presenterDelegate

    /**
     * Read through CommentArgumentReader from the arguments that newInstance sets; a fragment
     * created without them fails on the first read.
     */
    val comment: String by ArgumentProperty(CommentArgumentReader())

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
            .findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.transfer_receive)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            popFragment()
        }
        // The title is copied from the Toolbar into the toolbarTitle text view and then cleared on
        // the Toolbar, so it shows only in the custom text view.
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).
        findViewById<TextView>(R.id.toolbarTitle).text =
            requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title = ""


        requireView().findViewById<View>(R.id.progressButton).setClickListener {
                popToScreen(HomeFragment::class)
        }

        requireView().findViewById<View>(R.id.shareButton).setClickListener {
            (presenter.view as? ReceiveIncomeFragment)?.showLoading(true)
            presenter.shareQr()
        }

        val qrPrams = QrParams(
            requireContext().getColor(R.color.colorOnPrimary),
            requireContext().getColor(R.color.highEmphasisOnPrimary),
            requireContext().getDrawable(R.drawable.ic_logo_on_qr)
        )
        // This runs on each view creation, so a recreated view requests a new QR code for the same
        // comment.
        presenter.generateQr(comment, qrPrams)

        requireView().findViewById<TextView>(R.id.shareButton).setText(R.string.action_share_or_save)
        // A blank comment, such as one of only spaces, hides the text view.
        requireView().findViewById<View>(R.id.commentTextView).isVisible = comment.isNotBlank()
        requireView().findViewById<TextView>(R.id.commentTextView).text = comment

    }

    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(kg.nambaway.client.R.id.progressBar).isVisible = isLoading
    }

    companion object {
        fun newInstance(comment: String): ReceiveIncomeFragment {
            // Stores the comment under the key that CommentArgumentReader reads.
            return ReceiveIncomeFragment().withArguments(EXTRA_RECEIVE_COMMENT to comment)
        }
    }
}
