/*
 * Shows a read-only preview of patent details as label/value rows, with a progress button that
 * asks the presenter to issue the patent. Its four inputs come from the fragment's arguments
 * Bundle through ArgumentProperty delegates. onViewCreated sets up the toolbar, list, button and
 * insets, and only then asks the presenter for data. The presenter answers through show and
 * showLoading.
 */
package app.insets.actionbar.bottom

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.popFragment
import app.analytics.setClickListener
import app.navigation.ArgumentProperty
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import kotlinx.android.synthetic.main.fragment_patent_preview.*
import veldalin.nambaone.wallet.domain.payment.model.RowDisplayElement
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class PatentPreviewFragment : BaseFragment(R.layout.fragment_patent_preview), PatentPreviewView {
    /**
     * The `also` block receives the Lazy returned by viewModel, not a resolved presenter. The
     * observer is therefore attached when the fragment is constructed, before any view exists.
     */
    private val presenter by viewModel<PatentPreviewPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    private val adapter = RowDisplayAdapter()

    // Each argument is required and must have the declared type
    private val amountArg: Amount by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_AMOUNT)
        // A wrong-typed value fails here with a message naming the key. A missing key yields null,
        // which passes this check and then fails at the cast below.
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for $EXTRA_AMOUNT has different class type")
        }
        value as Amount
    }
    private val emailArg: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_EMAIL)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_EMAIL has different class type")
        }
        value as String
    }
    private val workAddressArg: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_WORK_ADDRESS)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_WORK_ADDRESS has different class type")
        }
        value as String
    }
    private val patentIdArg: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_PATENT_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_PATENT_ID has different class type")
        }
        value as String
    }

    /**
     * The keys are private, so the Bundle must be filled with exactly these strings for the
     * delegates above to find their values.
     */
    companion object {
        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_WORK_ADDRESS = "EXTRA_WORK_ADDRESS"
        private const val EXTRA_PATENT_ID = "EXTRA_PATENT_ID"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is first set on the Toolbar so that the next two lines can copy it into the
        // custom toolbarTitle view and then blank the Toolbar's own title. Swapping those two
        // lines would copy an empty string.
        actionBar.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.agent_pay_for_patent)
            setNavigationOnClickListener {
                popFragment()
            }
        }
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        recyclerView.adapter = adapter
        // Each click issues the patent again with the same argument id.
        progressButton.setClickListener {
            presenter.issuePatent(patentIdArg)
        }
        serviceView.setTitleAndIcon(getString(R.string.agent_patent_for_veldalin_one), R.drawable.ic_gns)
        container.setupInsetsListener()
        // Keeps the action bar below the status bar
        actionBar.setOnApplyWindowInsetsListener { _, insets ->
            actionBar.setPadding(actionBar.paddingLeft, insets.systemWindowInsetTop, actionBar.paddingRight, actionBar.paddingBottom)
            insets
        }
        // This runs last, after the adapter is attached, so the rows the presenter pushes through
        // show() have a list to land in.
        presenter.fetchData(amountArg, emailArg, workAddressArg)
    }

    override fun show(items: List<RowDisplayElement>) {
        adapter.submitItems(items)
    }

    override fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
