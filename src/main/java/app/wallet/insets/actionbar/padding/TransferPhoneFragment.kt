/*
 * Implements the phone-number entry step of a transfer. A masked text field checks each input and,
 * through the presenter's view, shows errors and toggles the proceed button; only a fully valid
 * number is handed to the presenter. The field can also be filled from a contact picker, a
 * favourite item or a fragment result. The view model is created lazily and driven by a lifecycle
 * observer, while the router is created lazily and used only for the favourites action.
 */
package app.wallet.insets.actionbar.padding

import agent.patentconfirm.util.showInputError as showPhoneViewError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import app.analytics.addScreen
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.requestFocusSafely
import app.analytics.setClickListener
import app.contact.picker.ContactPickerFragment
import app.contact.picker.ContactSelectionListener
import app.fragment.hosts.dialog.DialogFragmentHost
import app.transfer.favourites.TransferFavouritesFragment
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.transfer.view.TransferContactsView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import ui.paging.EmptyState
import ui.paging.UiState

class TransferPhoneFragment : BaseFragment(R.layout.fragment_transfer_phone), TransferPhoneView, ContactSelectionListener {

    /**
     * NONE means no locking, so the view model must be touched only from the main thread. The
     * observer is added during construction, so it receives every lifecycle event from onCreate
     * onward.
     */
    private val viewModel: Lazy<TransferPhoneViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        TransferPhoneViewModelProvider(this, null, null, TransferPhoneParametersProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    private val navigatorLazy: Lazy<TransferPhoneRouter> =
        lazy(LazyThreadSafetyMode.NONE, TransferPhoneRouterProvider(this))


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.action_transfer)
                setNavigationOnClickListener {
                    popFragment()
                }
            }
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        // Runs on each change of the masked input. The callback's text gets a leading plus before
        // it becomes a PhoneNumber, and the first input creates the view model.
        requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setMask("+{996}([000])[00][00][00]") { phone ->
            val presenter = viewModel.value
            val number = PhoneNumber("+$phone")
            // Only a fully valid number enables the button and is kept by the presenter
            when (number.validation.ordinal) {
                // Cases match the validation enum's declaration order, so reordering that enum
                // changes which branch runs. An ordinal above 4 does nothing.
                0 -> {
                    presenter.view?.showPhoneViewError(R.string.error_wrong_format)
                    (presenter.view as TransferPhoneFragment?)?.setButtonEnabled(false)
                }
                1 -> {
                    (presenter.view as TransferPhoneFragment?)?.showPhoneError(R.string.auth_phone_operator_not_found, true)
                    (presenter.view as TransferPhoneFragment?)?.setButtonEnabled(false)
                }
                2 -> {
                    (presenter.view as TransferPhoneFragment?)?.showPhoneError(R.string.error_wrong_format, true)
                    (presenter.view as TransferPhoneFragment?)?.setButtonEnabled(false)
                }
                // Clears the error but keeps the button disabled; unlike case 4, the number is not
                // stored.
                3 -> {
                    presenter.view?.showPhoneViewError(null)
                    (presenter.view as TransferPhoneFragment?)?.setButtonEnabled(false)
                }
                4 -> {
                    presenter.view?.showPhoneViewError(null)
                    (presenter.view as TransferPhoneFragment?)?.setButtonEnabled(true)
                    // Only this branch writes phoneNumber. A later invalid input leaves the last
                    // valid number stored but disables the button.
                    presenter.phoneNumber = number
                }
            }
        }

        // Any sender of this result must put a String under RESULT_FAVOURITE_KEY, which replaces
        // the field's text.
        setFragmentResultListener("RESULT_REQUEST_KEY") { _, bundle ->
            requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setText(bundle.get("RESULT_FAVOURITE_KEY") as String)
        }

        // Tapping the field slides up the contact picker. It goes into the parent fragment's child
        // manager, so this fragment must have a parent fragment by the time of the tap.
        setOnEditTextClick(requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).editText, {
            addScreen(
                ContactPickerFragment(),
                containerId = 0,
                requestCode = 0,
                enterAnim = R.anim.slide_up,
                exitAnim = 0,
                popEnterAnim = 0,
                popExitAnim = R.anim.slide_down,
                fragmentManager = requireParentFragment().childFragmentManager
            )
        })

        requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).editText.requestFocusSafely()

        // A tapped favourite fills the field with its number minus the country code, the same form
        // onPhoneNumberSelected uses.
        requireView().findViewById<TransferContactsView>(R.id.contactView).apply {
            onFavouriteItemClickListener = {
                requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setText(it.favouriteId.rawWithoutCountryCode)
            }

            // The router from the provider must also be a DialogFragmentHost, whose fragment swaps
            // to the favourites list.
            onActionClickListener = {
                (navigatorLazy.value as DialogFragmentHost).fragment.replaceScreen(TransferFavouritesFragment())
            }
        }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            viewModel.value.onProceedButtonClicked()
        }

        // Called only after every listener above is wired, so anything the presenter triggers
        // finds a ready view.
        viewModel.value.onViewAttached()

        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        // The same container view gets both the shared insets setup and this fragment's own insets
        // listener.
        requireView().findViewById<ConstraintLayout>(R.id.container)
            .setOnApplyWindowInsetsListener(TransferPhoneInsetsListener(this))
    }

    override fun onPhoneNumberSelected(phoneNumber: PhoneNumber) {
        requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setText(phoneNumber.rawWithoutCountryCode)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null container, only the inflation runs.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        requireView().findViewById<ProgressButton>(R.id.progressButton).setEnabled(isEnabled)
    }

    fun showPhoneError(message: Int?, isShowed: Boolean) {
        requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setError(message)
    }

    fun showInputError(message: Int?, isShowed: Boolean) = showPhoneError(message, isShowed)

    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressButton>(R.id.progressButton).setLoading(isLoading)
    }

    /**
     * The full-screen progress is visible only while the state equals EmptyState; every other
     * state hides it.
     */
    fun showFullScreenProgress(status: UiState) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).run {
            if (status == EmptyState) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
