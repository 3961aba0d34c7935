/*
 * Shows a receipt for one transaction. The fragment is created with a transaction id, and a lazily
 * built presenter receives that id. The presenter then drives the screen through bindTransaction
 * and showLoading. onViewCreated wires back navigation and moves the toolbar title into a custom
 * title view. It also sends taps on the share label to the presenter's PDF request.
 * bindTransaction fills the header, then the optional merchant, contact and cashback sections,
 * then the detail rows, and finally chooses between the commission and reward rows. Every view
 * lookup goes through requireView, so these callbacks only work while the fragment's view exists.
 */
package app.history.info

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util.date.DateFormatter
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.analytics.withArguments
import org.koin.core.parameter.parametersOf
import agent.patentconfirm.util.getTransactionIcon
import veldalin.nambaone.wallet.domain.transaction.model.BaseMerchantPaymentQrTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.CashbackTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.IncomingTransferTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.OutgoingTransferTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.MerchantView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProfileSettingsRowTextView
import veldalin.wallet.nambaone.R
import kotlin.LazyThreadSafetyMode

class TransactionInfoFragment : BaseFragment(R.layout.fragment_transaction_info), TransactionInfoView {


    companion object Creator {
        /**
         * The id is stored under the same key that TransactionIdArgument reads, so both strings
         * must stay identical or reading transactionId throws.
         */
        fun newInstance(transactionId: String): TransactionInfoFragment {
            val fragment = TransactionInfoFragment()
            fragment.withArguments("EXTRA_TRANSACTION_ID" to transactionId)
            return fragment
        }
    }

    /**
     * The delegate reads the arguments bundle on every access rather than caching it, so the id is
     * only readable after newInstance has attached the arguments.
     */
    private val transactionId: String by ArgumentProperty(TransactionIdArgument())

    // The observer receives the lazy itself, so the presenter is not created here
    private val viewModel: TransactionInfoPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionInfoPresenterFactory(this, null, null, ViewModelStoreProvider(this)) { parametersOf(transactionId) }
    ).also {
        // `also` runs while the fragment is being constructed, so the observer is on the lifecycle
        // before any lifecycle event arrives. The parametersOf lambda reads transactionId only
        // when it is invoked, not at this point.
        lifecycle.addObserver(
            FragmentLifecycleObserver(it, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The title TextView and the Toolbar are both looked up inside the custom toolbar widget,
        // not from the fragment root.
        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)


        toolbar.setNavigationOnClickListener { popFragment() }
        toolbar.setTitle(R.string.operation_receipt)

        // setTitle must come first because its text is copied into the custom title view. The
        // Toolbar's own title is then blanked so the text does not appear twice.
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        // The first tap touches the lazy viewModel, which creates the presenter if nothing else
        // has created it yet.
        requireView().findViewById<View>(R.id.shareLabelTextView).setClickListener {
            viewModel.getPdfFile()
        }
    }

    override fun bindTransaction(transaction: Transaction) {
        // Running on the Context lets getColor and getString resolve directly, and it makes `this`
        // in the getPaymentMethod calls below refer to the Context.
        requireContext().run {
            // The type-based placeholder is set first, so a transaction without an image still
            // shows an icon; when an image exists, loadImage is called on the same view
            // afterwards.
            requireView().findViewById<ImageWithPlaceholderView>(R.id.transactionIcon)
                .setPlaceholderResource(
                    transaction.info.type.getTransactionIcon(),
                    R.attr.elementColorOnPrimary
                )
            transaction.info.listDetails.image?.let {
                requireView().findViewById<ImageWithPlaceholderView>(R.id.transactionIcon)
                    .loadImage(it)
            }
            requireView().findViewById<TextView>(R.id.nameTextView).text =
                transaction.info.listDetails.title
            requireView().findViewById<TextView>(R.id.descriptionTextView).text =
                transaction.info.listDetails.subtitle
            // Every step is a safe call, so a missing amount sets the text to null and the field
            // shows empty.
            requireView().findViewById<TextView>(R.id.amountTextView).text =
                transaction.info.listDetails.amount?.format()?.showPlusSign()?.decorate()
            // A missing amount makes isPositive null, which falls back to false. So both a null
            // amount and a non-positive amount get errorOnPrimary, and only a positive amount is
            // green.
            requireView().findViewById<TextView>(R.id.amountTextView).setTextColor(
                getColor(
                    if (transaction.info.listDetails.amount?.isPositive ?: false) R.color.primaryLightGreen
                    else R.color.errorOnPrimary
                )
            )

            requireView().findViewById<ImageView>(R.id.arrowImageView).visibility = View.GONE

            // The cast assumes isPaymentType is true only for
            // BaseMerchantPaymentQrTransactionInfo; any other info type throws ClassCastException
            // here.
            if (transaction.isPaymentType()) {
                val paymentTransaction =
                    transaction.info as BaseMerchantPaymentQrTransactionInfo

                requireView().findViewById<MerchantView>(R.id.merchantView).run {
                    setTopText(paymentTransaction.merchantDetails.title)
                    // A null merchant subtitle is shown as an empty line.
                    setBottomText(paymentTransaction.merchantDetails.subtitle ?: "")
                    findViewById<ImageWithPlaceholderView>(R.id.merchantIcon)
                        .setPlaceholderResource(transaction.info.type.getTransactionIcon(), 0)
                    paymentTransaction.merchantDetails.image?.let {
                        findViewById<ImageWithPlaceholderView>(R.id.merchantIcon)
                            .loadImage(it, cornerRadius = 16)
                    }
                }
                // The merchant view is only ever made visible here. For other transaction types it
                // keeps whatever visibility the layout gives it.
                requireView().findViewById<View>(R.id.merchantView).visibility = View.VISIBLE

            }

            if (transaction.isTransferType()) {
                val transferTransaction = transaction.info

                requireView().findViewById<View>(R.id.contactLayout).visibility = View.VISIBLE


                val isIncoming = transferTransaction is IncomingTransferTransactionInfo
                val isOutgoing = transferTransaction is OutgoingTransferTransactionInfo
                // This overrides the VISIBLE set just above. A transfer whose info is neither
                // incoming nor outgoing ends up with the contact row hidden.
                requireView().findViewById<View>(R.id.contactLayout).visibility =
                    if (!isIncoming && !isOutgoing) View.GONE else View.VISIBLE

                // After the explicit cast, the val transferTransaction is smart-cast, so the
                // wallet id below needs no second cast. A null name or id leaves that text
                // unchanged.
                if (isIncoming) {
                    (transferTransaction as IncomingTransferTransactionInfo).correspondentName?.let {
                        requireView().findViewById<ProfileSettingsRowTextView>(R.id.contactLayout)
                            .topText = it
                    }
                    transferTransaction.fromPublicWalletId?.let {
                        requireView().findViewById<ProfileSettingsRowTextView>(R.id.contactLayout)
                            .bottomText = it.value
                    }
                } else if (isOutgoing) {
                    (transferTransaction as OutgoingTransferTransactionInfo).correspondentName?.let {
                        requireView().findViewById<ProfileSettingsRowTextView>(R.id.contactLayout)
                            .topText = it
                    }
                    transferTransaction.toPublicWalletId?.let {
                        requireView().findViewById<ProfileSettingsRowTextView>(R.id.contactLayout)
                            .bottomText = it.value
                    }
                }
            }

            // Only the first relation that is cashback is shown. With no cashback relation, the
            // cashback layout is left untouched.
            if (transaction.relations.isNotEmpty()) {
                transaction.relations.firstOrNull { it.isCashback() }?.let { cashbackTransaction ->
                    val cashbackInfo = cashbackTransaction.info as CashbackTransactionInfo

                    requireView().findViewById<TextView>(R.id.topTextView).text =
                        cashbackInfo.listDetails.title
                    requireView().findViewById<TextView>(R.id.bottomTextView).text =
                        cashbackInfo.listDetails.subtitle
                    requireView().findViewById<ImageWithPlaceholderView>(R.id.iconView)
                        .loadImage(cashbackInfo.listDetails.image)

                    // The same cashbackRate string fills both the card rate view and the separate
                    // rate view.
                    requireView().findViewById<TextView>(R.id.cardRateTextView).text =
                        cashbackInfo.cashbackRate
                    // The amount comes from the related transaction itself, not from its info's
                    // listDetails.
                    requireView().findViewById<TextView>(R.id.cardAmountTextView).text =
                        cashbackTransaction.amount.format().decorate()
                    requireView().findViewById<TextView>(R.id.rateTextView).text =
                        cashbackInfo.cashbackRate
                    requireView().findViewById<View>(R.id.cashbackLayout).visibility = View.VISIBLE
                }
            }

            // This must run before the label line, which copies this view's visibility.
            // getPaymentMethod is evaluated twice, once here and once for the text.
            requireView().findViewById<View>(R.id.paymentMethodTextView).visibility =
                if (transaction.getPaymentMethod(this) != null) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.paymentMethodLabel).visibility =
                if (requireView().findViewById<View>(R.id.paymentMethodTextView).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // A null payment method clears the text, and the view is already hidden in that case.
            requireView().findViewById<TextView>(R.id.paymentMethodTextView).text =
                transaction.getPaymentMethod(this)
            requireView().findViewById<TextView>(R.id.channelTextView).text =
                getString(transaction.info.type.titleResId)
            requireView().findViewById<TextView>(R.id.dateTextView).text =
                DateFormatter.format(transaction.createdAt)
            requireView().findViewById<TextView>(R.id.statusTextView).text =
                getString(transaction.status.statusResId)
            // Status colour chosen by the status' position in its enum
            requireView().findViewById<TextView>(R.id.statusTextView).setTextColor(
                getColor(
                    when (transaction.status.ordinal) {
                        // Example: ordinal 3 gives green_box, and ordinal 6 gives primaryBlue.
                        // Reordering the status constants changes the colours silently, and any
                        // ordinal above 6 throws at runtime.
                        0, 1 -> R.color.orange_box
                        2, 4, 5 -> R.color.errorOnPrimary
                        3 -> R.color.green_box
                        6 -> R.color.primaryBlue
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            )

            requireView().findViewById<TextView>(R.id.detailsAmountTextView).text =
                transaction.amount.format().decorate()
            requireView().findViewById<TextView>(R.id.commissionTextView).text =
                transaction.fee.format().decorate()
            // The total is shown as an absolute value, so a negative payment amount is displayed
            // without its sign, unlike the amount and fee rows above.
            requireView().findViewById<TextView>(R.id.totalTextView).text =
                transaction.paymentAmount.format().showAbsoluteValue().decorate()

            // agentRewardRes is a string resource id used as the label text, not the reward value.
            transaction.agentRewardRes?.let {
                requireView().findViewById<TextView>(R.id.rewardLabel).setText(it)
            }

            // The reward label and the reward value are shown exactly when agentRewardRes is
            // non-null.
            requireView().findViewById<View>(R.id.rewardLabel).visibility =
                if (transaction.agentRewardRes != null) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.rewardTextView).visibility =
                if (transaction.agentRewardRes != null) View.VISIBLE else View.GONE

            // The reward text is filled even when the row is hidden.
            requireView().findViewById<TextView>(R.id.rewardTextView).text =
                transaction.agentReward.format().decorate()
            // These lines must follow the reward visibility lines because they read them.
            // Commission and reward are mutually exclusive: for example, a null agentRewardRes
            // hides reward and shows commission.
            requireView().findViewById<View>(R.id.commissionTextView).visibility =
                if (requireView().findViewById<View>(R.id.rewardTextView).visibility == View.GONE) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.commissionLabel).visibility =
                if (requireView().findViewById<View>(R.id.rewardLabel).visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Content and shimmer always get opposite visibilities, so exactly one of them is on
        // screen.
        requireView().findViewById<View>(R.id.contentView).visibility =
            if (isLoading) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.shimmerView).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }
}
