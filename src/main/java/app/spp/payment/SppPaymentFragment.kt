/*
 * Shows a payment form for a single service. On view creation it asks the presenter to load the
 * service whose id came in the arguments. showService, showRegions, showScannedData and
 * showLoading are the methods that then fill the screen. showService sets the header, the account
 * field and the amount field, and passes their edits to the presenter. It also adds a barcode
 * scanner entry for scannable services. Arguments set by newInstance are read lazily by the
 * property delegates.
 */
package app.spp.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.region.picker.RegionItem
import app.region.picker.RegionPickerDialog
import app.scanner.barcode.BarcodeScannerFragment
import app.analytics.addScreen
import app.analytics.addTextWatcher
import app.navigation.ArgumentProperty as ArgumentDelegate
import app.ui.focus.BaseFragment
import app.analytics.popFragment
import app.analytics.setClickListener
import app.analytics.withArguments
import kotlinx.android.synthetic.main.fragment_spp_payload.*
import veldalin.nambaone.wallet.domain.qr.model.ScannableService
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountTypeAdapter
import veldalin.nambaone.wallet.domain.shared.model.AmountWatcher
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.nambaone.wallet.domain.spp.model.SppRegion
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class SppPaymentFragment : BaseFragment(R.layout.fragment_spp_payload), SppPaymentView {

    /**
     * Because also runs on the lazy delegate itself, the lifecycle observer is registered when the
     * fragment is constructed, before any lifecycle event arrives.
     */
    private val presenter: SppPaymentPresenter by viewModel<SppPaymentPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    /**
     * Read from the arguments on first access. A value of another type throws ClassCastException,
     * and a missing value fails at the non-null cast.
     */
    private val serviceId: String by ArgumentDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_SERVICE_ID")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_SERVICE_ID has different class type")
        }
        value as String
    }

    /**
     * Unlike serviceId, a missing amount yields null, and only a value of the wrong type throws.
     */
    private val amount: Amount? by ArgumentDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_AMOUNT")
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for EXTRA_AMOUNT has different class type")
        }
        value as Amount?
    }

    /**
     * Optional prefilled account. It follows the same null and type rules as amount.
     */
    private val personalAccount: String? by ArgumentDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_ACCOUNT")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_ACCOUNT has different class type")
        }
        value as String?
    }

    // The first scanned group is the account, the remaining groups form the amount.
    val barcodeCallback: (List<String>) -> Unit = { groups ->
        val account = if (groups.isNotEmpty()) groups[0] else ""
        var amountText = ""
        try {
            // Groups are joined with no separator, so ["123", "45", "00"] gives account "123" and
            // amount text "4500". With zero or one group the amount text stays empty.
            for (i in 1 until groups.size) {
                amountText += groups[i]
            }
            // A NumberFormatException here is caught below and reported through the view instead
            // of escaping into the scanner.
            val scannedAmount = AmountTypeAdapter.deserialize(amountText)
            // If the presenter currently has no view, the scanned result is dropped.
            val paymentView = presenter.view as SppPaymentView?
            if (paymentView != null) {
                (paymentView as SppPaymentFragment).showScannedData(account to scannedAmount)
            }
        } catch (e: NumberFormatException) {
            val paymentView = presenter.view as SppPaymentView?
            if (paymentView != null) {
                (paymentView as BaseFragment).reportError(e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set on the toolbar, copied into the separate toolbarTitle view, then
        // cleared, so it appears only in toolbarTitle.
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.action_pay)
        toolbar.setNavigationOnClickListener { popFragment() }
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        // Runs after the toolbar setup and every time the view is recreated.
        presenter.loadService(serviceId)
    }

    fun showService(service: Spp) {
        serviceItemView.findViewById<TextView>(R.id.rowItemTopTextView).text = service.title
        serviceItemView.findViewById<ImageWithPlaceholderView>(R.id.rowItemImageView).loadImage(service.iconUrl)
        topTextView.hint = service.comment
        topTextView.label = getString(service.maskType.titleRes)
        val minMaxHint = getString(
            R.string.spp_min_max_amount,
            service.minPayment.format(),
            service.maxPayment.format()
        )
        bottomTextView.hint = minMaxHint
        val mask = service.mask
        // With an empty mask, each raw edit updates the presenter's account and validates.
        // Otherwise applyMask supplies the value passed to the same two calls.
        if (mask.isEmpty()) {
            topTextView.editText.addTextWatcher {
                presenter.account = it
                presenter.validate()
            }
        } else {
            topTextView.applyMask(mask) {
                presenter.account = it
                presenter.validate()
            }
        }
        bottomTextView.addOnAmountChangedListener { presenter.onAmountChanged(it) }
        progressButton.setClickListener { presenter.onPayClicked() }
        val externalId = service.externalId
        // Only services whose external id equals the id of some ScannableService entry get the
        // barcode icon and the scanner.
        if (ScannableService.values().map { it.id }.toSet().contains(externalId)) {
            topTextView.setDrawableEnd(R.drawable.ic_barcode)
            topTextView.setOnDrawableEndClickListener {
                // The scanner receives barcodeCallback, which fills both fields, along with the
                // service's external id.
                val scanner = BarcodeScannerFragment(barcodeCallback)
                    .withArguments("EXTRA_SERVICE_ID" to externalId)
                addScreen(scanner)
            }
        }
        // Prefilled arguments are applied only after the listeners above are attached.
        personalAccount?.let { topTextView.setText(it) }
        amount?.let { bottomTextView.setText(it.format().decorate().toString()) }
    }

    fun showRegions(regions: List<SppRegion>) {
        val items = regions.map { RegionItem(it.id, it.name) }
        // Only the chosen region id is passed to the presenter; the name is ignored.
        val dialog = RegionPickerDialog { id: String, _: String ->
            presenter.selectRegion(id)
        }
        dialog.items = items
        dialog.show(childFragmentManager, RegionPickerDialog::class.java.name)
    }

    fun showScannedData(pair: Pair<String, Amount>) {
        topTextView.setText(pair.first)
        bottomTextView.setText(pair.second.format().decorate())
    }

    override fun onDestroyView() {
        // Removes the amount watcher from the field's edit text before the view is torn down.
        AmountWatcher.uninstallFrom(bottomTextView.editText)
        super.onDestroyView()
    }

    fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The keys match the ones the delegates above read. A null account or amount is read back
         * as null.
         */
        fun newInstance(serviceId: String, account: String?, amount: Amount?): SppPaymentFragment {
            return SppPaymentFragment().withArguments(
                "EXTRA_SERVICE_ID" to serviceId,
                "EXTRA_ACCOUNT" to account,
                "EXTRA_AMOUNT" to amount
            )
        }
    }
}
