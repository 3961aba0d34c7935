/*
 * Shows one tariff category's fee tables and texts, chosen by the TariffType passed in the
 * fragment arguments. The presenter is built lazily with that type and is tied to the fragment
 * lifecycle when the fragment is constructed. When the view is created, the toolbar is set up and,
 * if the presenter has a view attached, every list, title and button is chosen from the
 * presenter's type with `when` tables. The action button reports clicks to the presenter, and the
 * presenter reaches back through the open* and showLoading methods of TariffLimitInfoView, which
 * navigate through the router scope or toggle the progress overlay.
 */
package app.tariff.limitinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.popFragment
import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import org.koin.core.parameter.parametersOf
import app.identity.IdentityFragment
import app.identity.IdentityMode
import app.tariff.limitinfo.TariffLimitInfoRouter
import app.wallet.list.toolbar.WithdrawPayloadFragment as WithdrawSppListFragment
import app.ui.focus.BaseFragment
import app.ui.profile.limits.TariffLimitEntity
import app.ui.profile.limits.TariffType
import app.ui.profile.limits.getPaymentServices
import app.ui.profile.limits.getTariffColor
import app.ui.profile.limits.getTariffIcon
import app.ui.profile.limits.getTopUpServices
import app.ui.util.ViewExtensionsKt.getThemeColor
import app.wallet.insets.recycler.TransferType
import app.transfer.spplist.WithdrawSppListFragment as WithdrawPayloadFragment
import kotlinx.android.synthetic.main.fragment_tariff_limit_info.*
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

/**
 * Fragment and TariffLimitInfoView in one. Every screen text and fee row is built in onViewCreated
 * from the tariff type alone.
 */
class TariffLimitInfoFragment : BaseFragment(R.layout.fragment_tariff_limit_info), TariffLimitInfoView {
    /**
     * Read from the "EXTRA_TARIFF_LIMIT_NAME" argument, which newInstance writes, so the key
     * strings in both places must stay the same.
     */
    private val tariffType: TariffType by ArgumentProperty(TariffLimitTypeArgument("EXTRA_TARIFF_LIMIT_NAME", null))
    /**
     * String resource id for the toolbar title, written by newInstance under "EXTRA_TITLE".
     */
    private val title: Int by ArgumentProperty(TitleArgument("EXTRA_TITLE", null))
    /**
     * Two separate adapters so the upper and lower fee tables can be filled and hidden
     * independently.
     */
    private val topAdapter = TariffLimitAdapter()
    private val bottomAdapter = TariffLimitAdapter()

    /**
     * Built on first access by TariffLimitInfoScopeProvider. The open* methods cast it to
     * TariffLimitInfoRouter, and that cast throws ClassCastException if the provider returns
     * another scope.
     */
    val router: TariffLimitInfoScope by lazy(LazyThreadSafetyMode.NONE, TariffLimitInfoScopeProvider(this))
    /**
     * The parameters lambda hands tariffType to the presenter factory, so the arguments must
     * already be set when the presenter is first read. The `also` runs at construction and gives
     * the Lazy itself to FragmentLifecycleObserver, so registering the observer does not create
     * the presenter.
     */
    private val viewModel: TariffLimitInfoPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        TariffLimitPresenterProvider(this, null, null, FragmentViewModelFactory(this)) { parametersOf(tariffType) }
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Does all binding here, once per view creation. Nothing is re-bound if the presenter's type
     * changes later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is copied into the custom toolbarTitle view before the Toolbar's own title is
        // cleared. Swapping these steps would copy an empty title.
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.apply {
            setTitle(this@TariffLimitInfoFragment.title)
            // Back navigation pops this fragment rather than delegating to the presenter.
            setNavigationOnClickListener { popFragment() }
        }
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.title

        // Clears the built-in title so the text shows only once, in toolbarTitle.
        toolbar.title = ""

        topRecyclerView.adapter = topAdapter
        bottomRecyclerView.adapter = bottomAdapter

        // The button only forwards the click. What happens next is left to the presenter.
        progressButton.setClickListener { viewModel.onActionClicked() }

        // Everything below runs only when the presenter has a view attached. Otherwise the layout
        // keeps its XML defaults.
        viewModel.view?.run {
            // The presenter's type drives these tables, while the icon tint below reads the
            // fragment's own tariffType argument.
            val type = viewModel.type
            val iconRes = getTariffIcon(type)
            val colorRes = getTariffColor(type)
            // Used as an expression with no else branch, so it must list every TariffType. Adding
            // a type means adding a branch here, and in topTitle, firstTitle and infoTitle.
            val topItems = when (type) {
                TariffType.MBANK -> getPaymentServices()
                // Nine rows. Each TariffLimitEntity takes a name resource, an icon drawable and a
                // fee text that is shown as written, with no parsing.
                TariffType.TOPUP ->
                    listOf(
                        TariffLimitEntity(
                            R.string.card_provider_visa,
                            R.drawable.ic_visa_primary, "3%"
                        ),
                        TariffLimitEntity(
                            R.string.card_provider_master_card,
                            R.drawable.ic_mastercard_logo, "3%"
                        ),
                        TariffLimitEntity(
                            R.string.card_provider_elcart,
                            R.drawable.ic_elcart_logo, "1%"
                        ),
                        TariffLimitEntity(
                            R.string.service_kkb_branch,
                            R.drawable.ic_kkb_logo, "1%"
                        ),
                        TariffLimitEntity(
                            R.string.service_quick_pay,
                            R.drawable.ic_quick_pay_logo, "0,5%"
                        ),
                        TariffLimitEntity(
                            R.string.service_onoi,
                            R.drawable.ic_onoi_logo, "1%"
                        ),
                        TariffLimitEntity(
                            R.string.service_pay_24,
                            R.drawable.ic_pay24_logo, "2,5%"
                        ),
                        TariffLimitEntity(
                            R.string.service_cashbox_24,
                            R.drawable.ic_cashbox_logo, "0%"
                        ),
                        TariffLimitEntity(
                            R.string.service_mbank,
                            R.drawable.ic_mbank_logo, "0%"
                        )
                    )
                // Four rows all at "0%". The same four services reappear in bottomItems with other
                // fee texts.
                TariffType.PAYMENT -> listOf(
                    TariffLimitEntity(
                        R.string.service_veldalin_one,
                        R.drawable.ic_veldalin_one_logo, "0%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_visa,
                        R.drawable.ic_visa_primary, "0%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_master_card,
                        R.drawable.ic_mastercard_logo, "0%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_elcart,
                        R.drawable.ic_elcart_logo, "0%"
                    )
                )
                // Taken from the shared helper in app.ui.profile.limits rather than listed inline.
                TariffType.TERMINAL -> getTopUpServices()
                // Five rows, which repeat the first four and the last of the TOPUP rows with the
                // same fee texts.
                TariffType.WITHDRAW -> listOf(
                    TariffLimitEntity(
                        R.string.card_provider_visa,
                        R.drawable.ic_visa_primary, "3%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_master_card,
                        R.drawable.ic_mastercard_logo, "3%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_elcart,
                        R.drawable.ic_elcart_logo, "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_kkb_branch,
                        R.drawable.ic_kkb_logo, "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_mbank,
                        R.drawable.ic_mbank_logo, "0%"
                    )
                )
                // Eight rows. The EWALLET type also shares its lower heading with TRANSFER further
                // down.
                TariffType.EWALLET -> listOf(
                    TariffLimitEntity(
                        R.string.service_elsom,
                        R.drawable.ic_elsom_logo, "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_omoney,
                        R.drawable.ic_o_logo, "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_balance,
                        R.drawable.ic_balance_logo, "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_megapay,
                        R.drawable.ic_megapay_logo, "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_qiwi,
                        R.drawable.ic_qiwi_logo, "3%"
                    ),
                    TariffLimitEntity(
                        R.string.service_amanat,
                        R.drawable.ic_amanat_logo, "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_umai,
                        R.drawable.ic_umai_logo, "0%"
                    ),
                    TariffLimitEntity(
                        R.string.service_wallet_one,
                        R.drawable.ic_wallet_one_logo, "2%"
                    )
                )
                // Seven rows. Two of them use the same logo with different account name resources.
                TariffType.TRANSFER -> listOf(
                    TariffLimitEntity(R.string.service_mbank, R.drawable.ic_mbank_logo, "0%"),
                    TariffLimitEntity(R.string.service_bai_tushum, R.drawable.ic_bai_tushum_logo, "1%"),
                    TariffLimitEntity(
                        R.string.service_companion_card_account,
                        R.drawable.ic_companion_logo,
                        "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_companion_сhecking_account,
                        R.drawable.ic_companion_logo,
                        "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_capital_checking_account,
                        R.drawable.ic_capital_bank_logo,
                        "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_swiss_checking_account,
                        R.drawable.ic_swiss_bank_logo,
                        "1%"
                    ),
                    TariffLimitEntity(
                        R.string.service_asia_bank,
                        R.drawable.ic_asia_bank_logo, "1%"
                    )
                )
                // Agent tiers pass 0 as the icon resource, so these rows come with no drawable id.
                TariffType.AGENT -> listOf(
                    TariffLimitEntity(R.string.agent_withdraw_low_price, 0, "8%"),
                    TariffLimitEntity(R.string.agent_withdraw_medium_price, 0, "5%"),
                    TariffLimitEntity(R.string.agent_withdraw_high_price, 0, "2%"),
                    TariffLimitEntity(R.string.agent_withdraw_highest_price, 0, "1%")
                )
            }
            // Only PAYMENT and AGENT have a lower table. All other types get an empty list, which
            // hides bottomRecyclerView further down.
            val bottomItems = when (type) {
                TariffType.PAYMENT -> listOf(
                    TariffLimitEntity(
                        R.string.service_veldalin_one,
                        R.drawable.ic_veldalin_one_logo, "0%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_visa,
                        R.drawable.ic_visa_primary, "3%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_master_card,
                        R.drawable.ic_mastercard_logo, "3%"
                    ),
                    TariffLimitEntity(
                        R.string.card_provider_elcart,
                        R.drawable.ic_elcart_logo, "1%"
                    )
                )
                TariffType.AGENT -> listOf(TariffLimitEntity(R.string.agent_any_price, 0, "1%"))
                else -> emptyList()
            }
            // The heading next to the tariff icon. It is set for every type.
            val topTitle = when (type) {
                TariffType.MBANK -> R.string.service_mbank
                TariffType.TOPUP -> R.string.wallet_topup
                TariffType.PAYMENT -> R.string.pay_service
                TariffType.TERMINAL -> R.string.topup_type_terminal
                TariffType.WITHDRAW -> R.string.operation_type_withdraw
                TariffType.EWALLET -> R.string.profile_tariff_limit_to_ewallet
                TariffType.TRANSFER -> R.string.profile_tariff_transfer_message
                TariffType.AGENT -> R.string.agent_tariff
            }
            // Heading over the upper table. It is hidden if the resource resolves to empty text.
            val firstTitle = when (type) {
                TariffType.MBANK -> R.string.profile_tariff_limit_mbank
                TariffType.TOPUP -> R.string.profile_tariff_limit_topup
                TariffType.PAYMENT -> R.string.profile_tariff_limit_payment
                TariffType.TERMINAL -> R.string.profile_tariff_limit_terminal
                TariffType.WITHDRAW -> R.string.profile_tariff_limit_withdraw
                TariffType.EWALLET -> R.string.profile_tariff_limit_ewallet
                TariffType.TRANSFER -> R.string.profile_tariff_limit_transfer
                TariffType.AGENT -> R.string.agent_tariff_limit
            }
            // -1 marks "no lower heading". For example, TOPUP falls into else, so the check at the
            // setText call skips it and the view keeps its layout state.
            val secondTitle = when (type) {
                TariffType.PAYMENT -> R.string.profile_tariff_limit_payment_bottom
                TariffType.EWALLET,
                TariffType.TRANSFER -> R.string.profile_tariff_limit_transfer_bottom
                TariffType.AGENT -> R.string.profile_tariff_limit_agent_bottom
                else -> -1
            }
            // PAYMENT, TERMINAL and AGENT get -1, so this code never makes the button visible for
            // them.
            val actionTitle = when (type) {
                TariffType.MBANK -> R.string.action_transfer_to_mbank
                TariffType.TOPUP -> R.string.action_topup
                TariffType.WITHDRAW -> R.string.action_withdraw
                TariffType.EWALLET,
                TariffType.TRANSFER -> R.string.action_transfer
                else -> -1
            }
            // TRANSFER maps to -1, which the `let` turns into null. Its bottom text is then never
            // set, while every other type gets a subtitle.
            val infoTitle = when (type) {
                TariffType.MBANK -> R.string.profile_tariff_limit_mbank_subtitle
                TariffType.TOPUP -> R.string.profile_tariff_limit_topup_subtitle
                TariffType.PAYMENT -> R.string.profile_tariff_limit_payment_subtitle
                TariffType.TERMINAL -> R.string.profile_tariff_limit_terminal_subtitle
                TariffType.WITHDRAW -> R.string.profile_tariff_limit_withdraw_subtitle
                TariffType.EWALLET -> R.string.profile_tariff_limit_ewallet_subtitle
                TariffType.TRANSFER -> -1
                TariffType.AGENT -> R.string.profile_tariff_limit_agent_subtitle
            }.let { if (it < 0) null else it }

            topTextView.setText(topTitle)
            // mutate() gives this view its own drawable state before tinting, so the tint does not
            // spread to other views sharing the same background drawable.
            iconImageView.background.mutate().setTint(ContextCompat.getColor(requireContext(), colorRes))
            // AGENT passes 0 as the icon tint. Every other type uses the theme's colorOnPrimary,
            // resolved from the kg.nambaway.client R class.
            iconImageView.setPlaceholderResource(
                iconRes,
                if (tariffType == TariffType.AGENT) 0 else getThemeColor(
                    this@TariffLimitInfoFragment,
                    kg.nambaway.client.R.attr.colorOnPrimary
                )
            )
            firstTitleTextView.setText(firstTitle)
            // Hides the heading when the resolved string is empty rather than checking the id.
            firstTitleTextView.isGone = firstTitleTextView.text.isEmpty()
            // Only ever shows the view and never hides it. For TRANSFER, the layout's default
            // visibility decides.
            if (infoTitle != null) {
                bottomTextView.setText(infoTitle)
                bottomTextView.isVisible = true
            }

            topAdapter.submitItems(topItems)
            // An empty list collapses the upper table. With the tables above, every type has at
            // least four upper rows, so this stays visible.
            topRecyclerView.isGone = topItems.isEmpty()

            // Same -1 check as above. For EWALLET, the transfer_bottom heading is shown even
            // though its lower list is empty and hidden.
            if (secondTitle >= 0) {
                secondTitleTextView.setText(secondTitle)
                secondTitleTextView.isGone = secondTitleTextView.text.isEmpty()
            }

            bottomAdapter.submitItems(bottomItems)
            // For example, PAYMENT shows four lower rows and AGENT shows one ("1%"), while the
            // rest hide the lower table.
            bottomRecyclerView.isGone = bottomItems.isEmpty()

            // For TOPUP, action_topup is set and the button is shown. For AGENT, the button is
            // left as the layout defines it.
            if (actionTitle >= 0) {
                progressButton.setButtonText(actionTitle)
                progressButton.isVisible = true
            }
        }
    }

    /**
     * Replaces the whole feature on the host activity with IdentityFragment for the given mode,
     * not just the current screen.
     */
    override fun openModeInfo(mode: IdentityMode) {
        val navigator = router as TariffLimitInfoRouter
        navigator.fragment.requireActivity().replaceFeature(IdentityFragment.newInstance(mode))
    }

    /**
     * Opens the screen imported here as WithdrawSppListFragment for the service, passing the
     * localized action_transfer label along with the id.
     */
    override fun openServiceDetails(serviceId: String) {
        val fragment = (router as TariffLimitInfoRouter).fragment
        fragment.replaceScreen(
            WithdrawSppListFragment.newInstance(serviceId, fragment.getString(R.string.action_transfer))
        )
    }

    /**
     * Opens the screen imported here as WithdrawPayloadFragment for the chosen transfer type.
     */
    override fun openTypeDetails(type: TransferType) {
        val navigator = router as TariffLimitInfoRouter
        navigator.fragment.replaceScreen(WithdrawPayloadFragment.newInstance(type))
    }

    /**
     * Called by the presenter to toggle the full-screen progress overlay.
     */
    override fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.isVisible = isLoading
    }

    companion object {

        /**
         * The only builder shown. It stores the type and title under the same keys that the
         * ArgumentProperty delegates read.
         */
        fun newInstance(
            name: TariffType,
            title: Int,
        ): TariffLimitInfoFragment =
            TariffLimitInfoFragment().withArguments(
                "EXTRA_TARIFF_LIMIT_NAME" to name,
                "EXTRA_TITLE" to title,
            )
    }
}
