/*
 * Shows one saved bank card and lets the user rename or delete it. The card id and name come from
 * fragment arguments, and the id is passed to Koin when the presenter is first fetched. Edits go
 * into the presenter's name, and the button launches the rename coroutine. The delete link asks
 * for confirmation, then hands off to DialogClickListener. Card digits, name and provider icon are
 * copied once from the interactor's cached card list.
 */
package app.wallet.topup.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.setClickListener
import app.navigation.ArgumentProperty
import app.ui.dialog2.showDialog
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import org.koin.core.parameter.parametersOf

class BankCardInfoFragment : BaseFragment(R.layout.fragment_bank_card_info), BankCardInfoView {

    private val cardId: String by ArgumentProperty(CardIdArgumentDelegate("EXTRA_CARD_ID", null))

    private val cardName: String by ArgumentProperty(CardNameArgumentDelegate("EXTRA_CARD_NAME", null))

    /**
     * The presenter is created on first access with no locking, so that first access must happen
     * on a single thread. cardId is read at that moment and passed as the Koin parameter. The also
     * block runs at construction and registers the observer with the Lazy itself, not with the
     * presenter.
     */
    val viewModel: BankCardInfoPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        BankCardInfoViewModelProvider(this, null, null, ViewModelStoreFactory(this)) { parametersOf(cardId) }
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val navigationToolbar = toolbar.findViewById<Toolbar>(R.id.toolbar)
        // The name is set on the inner Toolbar only so it can be copied into the centered title
        // just below.
        navigationToolbar.title = cardName
        navigationToolbar.setNavigationOnClickListener { popFragment() }
        // Show the title in the centered title view instead of the toolbar's own one
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.findViewById<Toolbar>(R.id.toolbar).title
        toolbar.findViewById<Toolbar>(R.id.toolbar).title = ""

        // Every edit is stored on the presenter. Emptying the field stores an empty string rather
        // than null and disables the button.
        requireView().findViewById<VeldalinTextField>(R.id.nameEditText).setOnTextChanged {
            viewModel.name = it
            requireView().findViewById<ProgressButton>(R.id.progressButton).isEnabled = it.isNotEmpty()
        }
        requireView().findViewById<ProgressButton>(R.id.progressButton).setClickListener {
            // name stays null until the text listener first runs, so pressing the button with no
            // edit just closes the screen. Otherwise the rename runs in the presenter's coroutine
            // scope.
            if (viewModel.name == null) {
                (viewModel.view as? BankCardInfoFragment)?.popFragment()
            } else viewModel.launch { viewModel.changeCardName() }
        }

        requireView().findViewById<TextView>(R.id.deleteTextView).setClickListener {
            AlertDialog.Builder(requireContext()).run {
                setMessage(R.string.card_delete_confirm)
                setPositiveButton(R.string.yes, DialogClickListener(this@BankCardInfoFragment))
                setNegativeButton(R.string.no, null)
                showDialog(this@BankCardInfoFragment)
            }
        }

        // The cache's current value is read once, so later cache changes do not refresh these
        // views. An id missing from the cache leaves them all unset.
        viewModel.bankCardInteractor.cardCache.cards.value.find { it.id == viewModel.cardId }?.let {
            (viewModel.view as? BankCardInfoFragment)?.run {
                requireView().findViewById<TextView>(R.id.firstNumbersTextView).text = it.firstFourNumbers
                requireView().findViewById<TextView>(R.id.lastNumbersTextView).text = it.lastFourNumbers
                requireView().findViewById<TextView>(R.id.cardNameTextView).text = it.name
                requireView().findViewById<ImageWithPlaceholderView>(R.id.logoImageView).setPlaceholderResource(
                    // Provider icon, chosen by the provider's position in its enum
                    when (it.provider.ordinal) {
                        // Ordinal 1 maps to the Mastercard icon, for example. Ordinals from 4 up
                        // throw, so reordering or extending the provider enum changes this
                        // mapping.
                        0 -> R.drawable.ic_visa_primary
                        1 -> R.drawable.ic_mastercard
                        2 -> R.drawable.ic_elcart_primary
                        3 -> R.drawable.ic_nambaone_placeholder
                        else -> throw NoWhenBranchMatchedException()
                    },
                    0
                )
                requireView().findViewById<VeldalinTextField>(R.id.nameEditText).setText(it.name)
            }
        }
    }

    /**
     * Turns the button's spinner on or off. The rename and delete coroutines switch it on before
     * their IO call and off in finally.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressButton>(R.id.progressButton).setLoading(isLoading)
    }

    companion object
}
