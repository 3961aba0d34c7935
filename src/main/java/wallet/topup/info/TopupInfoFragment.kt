/*
 * Explains how to top up a wallet with one EnumTopupType, and that type drives the toolbar title,
 * headline, description, icon and list of commission rates. The type is stored in the arguments
 * under EXTRA_DEPOSIT and read back through TopupTypeProperty. The view model comes from Koin
 * through KoinViewModelFactory and is tied to the fragment lifecycle. The icon, button and rates
 * are filled in only when that view model has an attached view. Only the bank card type shows the
 * button, which replaces this screen with TopupFragment.
 */
package wallet.topup.info

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ArgumentProperty
import app.analytics.popAndReplaceScreen
import app.analytics.popFragment
import app.analytics.setClickListener
import app.analytics.withArguments
import app.router.impl.ScreenRouter
import app.ui.focus.BaseFragment
import app.ui.profile.limits.TariffLimitEntity
import app.ui.profile.limits.TariffResources
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import app.wallet.topup.methods.TopupFragment

class TopupInfoFragment : BaseFragment(R.layout.fragment_topup_info), TopupInfoView {

    companion object {
        /** Same as newInstance. */
        fun create(type: EnumTopupType): TopupInfoFragment = newInstance(type)

        fun newInstance(type: EnumTopupType): TopupInfoFragment {
            val fragment = TopupInfoFragment()
            // Stores the type under EXTRA_DEPOSIT, the same key the type property reads back.
            fragment.withArguments("EXTRA_DEPOSIT" to type)
            return fragment
        }
    }

    /**
     * Throws ClassCastException when EXTRA_DEPOSIT holds something other than an EnumTopupType, so
     * create the fragment through newInstance.
     */
    private val type: EnumTopupType by ArgumentProperty(TopupTypeProperty("EXTRA_DEPOSIT", null))

    /**
     * The view model is created on first access without synchronization. The observer is
     * registered when the fragment is constructed and wraps the Lazy holder, not an already
     * created view model.
     */
    private val viewModel: TopupInfoViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        KoinViewModelFactory(this, null, null, ViewModelStoreParams(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val navigator: TopupInfoNavigator by lazy(LazyThreadSafetyMode.NONE, DialogHostInitializer(this))

    /**
     * Created with the fragment rather than the view, so it survives view recreation and is
     * attached to the new RecyclerView in each onViewCreated.
     */
    private val commissionAdapter = CommissionAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).run {
                setTitle(type.titleResId)
                setNavigationOnClickListener { popFragment() }
            }
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            // As on the failure screen, the title moves into the custom toolbarTitle view and the
            // Toolbar's own title is cleared.
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        requireView().findViewById<TextView>(R.id.topTextView).setText(type.bodyTitleResId)
        requireView().findViewById<TextView>(R.id.bottomTextView).setText(type.descResId)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = commissionAdapter
        // Lets links in the description text respond to taps.
        requireView().findViewById<TextView>(R.id.bottomTextView)
            .movementMethod = LinkMovementMethod.getInstance()
        // The cast needs the navigator to be a ScreenRouter; its navigator then pops this screen
        // and puts a new TopupFragment in its place.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            (navigator as ScreenRouter).navigator.popAndReplaceScreen(TopupFragment())
        }
        // Fill the screen through the view attached to the presenter
        val attachedView = viewModel.view
        // With no attached view, the icon, button visibility and commission list keep the values
        // the layout gives them.
        if (attachedView != null) {
            // Branches follow the declaration order of EnumTopupType
            val icon = when (type.ordinal) {
                // An ordinal above 3 throws NoWhenBranchMatchedException, so a new type needs a
                // branch here and in the limits list below.
                0 -> R.drawable.ic_deposit_bank_card
                1 -> R.drawable.ic_deposit_terminal
                2 -> R.drawable.ic_deposit_cash
                3 -> R.drawable.ic_deposit_wallet
                else -> throw NoWhenBranchMatchedException()
            }
            // The progress button is visible only when this is true.
            val isBankCard = type == EnumTopupType.BANK_CARD

            // Ordinals 0 and 3 use fixed rate rows built here, while 1 and 2 take their lists from
            // TariffResources. Rates are display strings shown exactly as written, for example
            // "0,7%".
            val limits = when (type.ordinal) {
                0 -> {
                    listOf(
                        TariffLimitEntity(titleResId = R.string.card_provider_visa, iconResId = R.drawable.ic_visa_primary, value = "3%"),
                        TariffLimitEntity(titleResId = R.string.card_provider_master_card, iconResId = R.drawable.ic_mastercard_logo, value = "3%"),
                        TariffLimitEntity(titleResId = R.string.card_provider_elcart, iconResId = R.drawable.ic_elcart_logo, value = "1%"))
                }
                3 -> {
                    listOf(
                        TariffLimitEntity(titleResId = R.string.service_omoney, iconResId = R.drawable.ic_o_logo, value = "0%"),
                        TariffLimitEntity(titleResId = R.string.service_megapay, iconResId = R.drawable.ic_megapay_logo, value = "0,7%"))
                }
                1 -> TariffResources.getPaymentServices()
                2 -> TariffResources.getTopUpServices()
                else -> throw NoWhenBranchMatchedException()
            }

            // The attached view is expected to be this fragment; the cast fails if the view model
            // has some other TopupInfoView attached.
            val infoFragment = attachedView as TopupInfoFragment
            infoFragment.requireView().findViewById<ImageView>(R.id.imageView).setImageResource(icon)
            // isVisible set to false makes the button GONE, so for types other than bank card it
            // takes no layout space.
            infoFragment.requireView().findViewById<View>(R.id.progressButton).isVisible = isBankCard
            infoFragment.commissionAdapter.submitItems(limits)
        }
    }
}
