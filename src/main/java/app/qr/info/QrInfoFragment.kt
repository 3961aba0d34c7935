/*
 * Shows the steps for the QR payment mode given by an EnumQrInfoType argument, then sends the user
 * either back or into identification. newInstance stores the type under "QR_INFO_EXTRA",
 * QrInfoTypeDelegate reads it back, and Koin builds the QrInfoPresenter with it. onViewCreated
 * loads the profile, stores whether the user is identified in isEnabled, and uses that flag and
 * the type to fill the list and buttons. The action button later branches on the same flag and
 * type.
 */
package app.qr.info

import android.os.Bundle
import android.view.View
import app.analytics.popFragment
import app.analytics.replaceFeature
import app.analytics.setClickListener
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import app.identity.AdvancedLevel
import app.identity.IdentityFragment
import app.fragment.hosts.pair.QrInfoContractScreenHost as QrInfoNavigator
import app.ui.focus.BaseFragment
import kotlinx.android.synthetic.main.fragment_qr_info.*
import veldalin.nambaone.wallet.data.qr.model.EnumQrInfoType
import veldalin.nambaone.wallet.data.qr.model.QrPaymentInfoItem
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.wallet.di.lookupNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QrInfoFragment : BaseFragment(R.layout.fragment_qr_info), QrInfoView {

    /**
     * Read from the arguments through QrInfoTypeDelegate, so the key must match the one
     * newInstance writes.
     */
    private val type by ArgumentProperty(QrInfoTypeDelegate("QR_INFO_EXTRA", null))
    private val adapter = QrInfoAdapter()

    /**
     * Looked up on first access without synchronization, and the action button casts the result to
     * QrInfoNavigator to reach an activity.
     */
    val navigatorLazy: Lazy<QrInfoContract> =
        lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(QrInfoContract::class.java) }
    /**
     * The parametersOf lambda runs when the presenter is first created, so type is read from the
     * arguments at that point.
     */
    private val viewModelLazy =
        viewModel<QrInfoPresenter> { parametersOf(type) }

    companion object {
        fun newInstance(type: EnumQrInfoType): QrInfoFragment =
            QrInfoFragment().apply { withArguments("QR_INFO_EXTRA" to type) }
    }

    init {
        // Registered in init so the observer, which gets the lazy presenter and this fragment,
        // sees lifecycle events from creation onward.
        lifecycle.addObserver(FragmentLifecycleObserver(viewModelLazy, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter
        bottomTextView.setClickListener { popFragment() }
        actionButton.setClickListener {
            with(viewModelLazy) {
                // Identified users, and anyone on MY_QR, simply close the screen. Negated, this is
                // the condition that chose the identify text in onViewCreated.
                if (value.isEnabled || value.type == EnumQrInfoType.MY_QR) {
                    (value.view as QrInfoFragment?)?.popFragment()
                } else {
                    val infoView = value.view
                    if (infoView != null) {
                        // Unidentified users on other types are sent to IdentityFragment at
                        // AdvancedLevel through the host activity, and nothing happens if the
                        // presenter has no view.
                        val navigator = (infoView as QrInfoFragment).navigatorLazy.value as QrInfoNavigator
                        navigator.navigator.requireActivity()
                            .replaceFeature(IdentityFragment.newInstance(AdvancedLevel))
                    }
                }
            }
        }
        payTextView.setClickListener { viewModelLazy.value.onPayClicked() }

        val presenter = viewModelLazy.value
        val profile = presenter.userInteractor.getProfile()
        // With no profile, isEnabled stays unchanged and the list and texts are not filled.
        if (profile != null) {
            presenter.isEnabled = profile.isIdentified
            val infoView = presenter.view
            if (infoView != null) {
                val infoType = presenter.type
                // All seven steps are listed and then filtered by type, so QR_SCANNER keeps three
                // and MY_QR keeps four.
                val items = listOf(
                    QrPaymentInfoItem(R.drawable.ic_qr_step_1, R.string.qr_how_it_works_step_1, EnumQrInfoType.QR_SCANNER),
                    QrPaymentInfoItem(R.drawable.ic_qr_step_2, R.string.qr_how_it_works_step_2, EnumQrInfoType.QR_SCANNER),
                    QrPaymentInfoItem(R.drawable.ic_qr_step_3, R.string.qr_how_it_works_step_3, EnumQrInfoType.QR_SCANNER),
                    QrPaymentInfoItem(R.drawable.ic_qr_step_1, R.string.qr_works_step_1, EnumQrInfoType.MY_QR),
                    QrPaymentInfoItem(R.drawable.ic_my_qr_step_2, R.string.qr_works_step_2, EnumQrInfoType.MY_QR),
                    QrPaymentInfoItem(R.drawable.ic_my_qr_step_3, R.string.qr_works_step_3, EnumQrInfoType.MY_QR),
                    QrPaymentInfoItem(R.drawable.ic_my_qr_step_4, R.string.qr_works_step_4, EnumQrInfoType.MY_QR)
                ).filter { it.type == infoType }.toMutableList()
                // Unidentified users get an extra scanner step
                if (!presenter.isEnabled && infoType == EnumQrInfoType.QR_SCANNER) {
                    items.add(
                        QrPaymentInfoItem(R.drawable.ic_qr_step_4, R.string.qr_how_it_works_step_4, EnumQrInfoType.QR_SCANNER)
                    )
                }
                // For example, an unidentified user on QR_SCANNER gets four steps, the identify
                // text, a visible bottom text and a hidden pay text.
                val needsIdentification = !presenter.isEnabled && presenter.type != EnumQrInfoType.MY_QR
                val fragment = infoView as QrInfoFragment
                fragment.actionButton.setButtonText(
                    if (needsIdentification) R.string.action_pass_identify else R.string.action_back_to_pay
                )
                fragment.bottomTextView.visibility = if (needsIdentification) View.VISIBLE else View.GONE
                fragment.payTextView.visibility = if (needsIdentification) View.GONE else View.VISIBLE
                fragment.adapter.submitItems(items)
            }
        }
    }

    /**
     * Shows or hides the full-screen progress overlay.
     */
    fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
