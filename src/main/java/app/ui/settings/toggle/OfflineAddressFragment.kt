/*
 * Collects a residence address: a country chosen in a separate picker, and area, region, street,
 * house and apartment typed into text fields. Each edit is copied into OfflineAddressPresenter,
 * which then re-evaluates the submit button. Submitting and the initial load both run as
 * coroutines launched on the presenter. The presenter reaches the fragment again through its view
 * property, which is cast back to this class. An exit menu item asks for confirmation before
 * leaving, and navigateToMode moves to the next step, carrying the launch mode along.
 */
package app.ui.settings.toggle

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import kotlinx.coroutines.launch
import app.country.picker.CountryPickerFragment
import app.di.DependencyResolver
import app.identify.otherfields.OtherFieldsFragment
import app.identity.IdentityMode
import app.navigation.ArgumentProperty
import app.ui.dialog2.showAutoCancel
import app.ui.focus.BaseFragment
import feature.di.ProfileFragmentHost
import app.identify.address.ActualAddressFragment
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

/**
 * Implements AddressView so that the presenter's view can be cast back to this fragment, both in
 * the country result handler and in StopClickListener.
 */
class OfflineAddressFragment : BaseFragment(R.layout.fragment_offline_address), AddressView {

    /**
     * The mode is read from the arguments through ModeDelegate. navigateToMode writes the same key
     * when it starts the next screen.
     */
    private val mode: IdentityMode by ArgumentProperty<IdentityMode>(ModeDelegate("EXTRA_LAUNCH_MODE", null))

    // The observer gets the lazy holder, so the presenter is only created when first used
    val presenter: OfflineAddressPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        PresenterProvider(this, null, null, StoreOwnerProvider(this), { DependencyResolver.parametersOf(mode) })
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Lazy without synchronisation, so it must be touched only from the main thread; every use
     * casts it to ProfileFragmentHost for navigation.
     */
    val flowHost: IdentifyHost by lazy(LazyThreadSafetyMode.NONE, FlowHostProvider(this))

    /**
     * Shows or hides the full-screen progress overlay from the loading flag.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = if (isLoading) 0 else 8
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)

        toolbar.setTitle(R.string.profile_residence_address)
        toolbar.inflateMenu(R.menu.exit)
        // Only the exit item is handled; returning true consumes the click, while false leaves
        // other items to other handlers.
        toolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { item ->
            if (item.itemId == R.id.itemExit) {
                // Continue simply closes the dialog, while stop logs leaving the step and returns
                // to the identify screen.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.identify_create_wallet_cancel)
                    .setMessage(R.string.identify_create_wallet_cancel_message)
                    .setPositiveButton(R.string.action_continue, ContinueClickListener)
                    .setNegativeButton(R.string.action_stop, StopClickListener(this))
                    .showAutoCancel(viewLifecycleOwner)
                true
            } else {
                false
            }
        })
        // The back arrow pops this fragment without showing the confirmation dialog.
        toolbar.setNavigationOnClickListener {
            popFragment()
        }
        // The title set above is moved into the custom toolbarTitle view and the Toolbar's own
        // title is cleared, so the text appears only once.
        val toolbarText = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbarText
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        // The length of the step indicator comes from the launch mode.
        requireView().findViewById<FillableBoxesView>(R.id.stepView).setStepsCount(mode.getMode())
        requireView().findViewById<FillableBoxesView>(R.id.stepView).setCurrentStep(3)

        // The click starts updateAddressCoroutine on the presenter rather than doing the work in
        // the listener itself.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            presenter.launch { updateAddressCoroutine(presenter) }
        }

        requireView().findViewById<CheckBox>(R.id.addressEqualCheckBox).setOnCheckedChangeListener(SettingToggleListener(this))
        // Opens the country picker on the host fragment; it slides up on entry and slides down
        // when popped.
        requireView().findViewById<VeldalinTextField>(R.id.countryEditText).onItemClickListener = {
            val hostFragment = (flowHost as ProfileFragmentHost).fragment
            val fragment = CountryPickerFragment()
            hostFragment.replaceScreen(fragment, enterAnim = R.anim.slide_up, exitAnim = 0, popEnterAnim = 0, popExitAnim = R.anim.slide_down)
        }

        // Each field writes its text into the matching presenter property and then rechecks the
        // submit button, so the button follows every edit. Note that districtEditText feeds
        // region.
        requireView().findViewById<VeldalinTextField>(R.id.areaEditText).addTextWatcher { text ->
            presenter.area = text
            presenter.updateSubmitButton()
        }
        requireView().findViewById<VeldalinTextField>(R.id.districtEditText).addTextWatcher { text ->
            presenter.region = text
            presenter.updateSubmitButton()
        }
        requireView().findViewById<VeldalinTextField>(R.id.streetEditText).addTextWatcher { text ->
            presenter.street = text
            presenter.updateSubmitButton()
        }
        requireView().findViewById<VeldalinTextField>(R.id.houseEditText).addTextWatcher { text ->
            presenter.houseNumber = text
            presenter.updateSubmitButton()
        }
        requireView().findViewById<VeldalinTextField>(R.id.apartmentEditText).addTextWatcher { text ->
            presenter.apartmentNumber = text
            presenter.updateSubmitButton()
        }
        // Handles a country delivered under COUNTRY_PICKER_REQUEST_KEY; a bundle without an
        // EXTRA_COUNTRY parcelable changes nothing.
        setFragmentResultListener("COUNTRY_PICKER_REQUEST_KEY") { requestKey, bundle ->
            val parcelable = bundle.getParcelable<Country>("EXTRA_COUNTRY")
            if (parcelable != null) {
                val createNumberVoiceInteractor = presenter

                // A new country clears area and region in the presenter. If the view is still
                // attached, the country field shows the title and the area and district fields are
                // emptied.
                createNumberVoiceInteractor.country = parcelable
                createNumberVoiceInteractor.area = null
                createNumberVoiceInteractor.region = null
                val view = createNumberVoiceInteractor.view
                if (view != null) {
                    val fragment = view as OfflineAddressFragment
                    fragment.requireView().findViewById<VeldalinTextField>(R.id.countryEditText).setText(parcelable.title)
                    fragment.requireView().findViewById<VeldalinTextField>(R.id.areaEditText).setText(null)
                    fragment.requireView().findViewById<VeldalinTextField>(R.id.districtEditText).setText(null)
                }
                // Runs even when the presenter has no view, so the button state still reflects the
                // cleared fields.
                createNumberVoiceInteractor.updateSubmitButton()
            }
        }
        // Starts last, after every watcher and the result listener are attached.
        presenter.launch { loadAddressCoroutine(presenter) }
    }

    /**
     * The offline branch builds OtherFieldsFragment through its factory. The other branch opens
     * ActualAddressFragment and hands it the mode by argument; both replace the screen on the host
     * fragment.
     */
    fun navigateToMode(isOfflineMode: Boolean, mode: IdentityMode) {
        val hostFragment = flowHost as ProfileFragmentHost
        if (isOfflineMode) {
            val nextFragment = OtherFieldsFragment.IdentifyModeFactory.create(mode)
            hostFragment.fragment.replaceScreen(nextFragment)
        } else {
            val actual_address_Fragment = ActualAddressFragment()
            // Uses the same EXTRA_LAUNCH_MODE key that ModeDelegate reads, so the next screen sees
            // this mode.
            actual_address_Fragment.withArguments(Pair("EXTRA_LAUNCH_MODE", mode))
            hostFragment.fragment.replaceScreen(actual_address_Fragment)
        }
    }

    companion object

}
