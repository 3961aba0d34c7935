/*
 * Shows the residence-address step of identification and forwards every user input to a
 * ResidenceAddressPresenter that holds the form state. Area, district and city are chosen from
 * cascading pickers: each list is filtered by the code chosen one level up, and a lower picker
 * refuses to open until the level above is set. Street, house and apartment text, and the
 * address-equal checkbox, are written straight into presenter fields. The submit button runs
 * presenter.update() and loading starts with presenter.load() once all listeners are in place.
 * openMode then moves to the next screen.
 */
package app.identify.address2

import app.identity.getStepCount
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.identify.address.ActualAddressFragment
import app.identify.otherfields.OtherFieldsFragment
import app.ui.dialog2.showAutoCancel
import app.auth.pin.findRegisteredNavigator
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import app.navigation.ArgumentProperty
import feature.di.FragmentNavigator
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.identity.IdentifyMode
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import picker.adapter.PickerDialog
import picker.adapter.PickerItem
import app.di.DependencyResolver

class IdentifyAddressFragment : BaseFragment(R.layout.fragment_identify_address), AddressView {

    /**
     * Read from the fragment arguments under EXTRA_LAUNCH_MODE, the same key openMode writes for
     * ActualAddressFragment.
     */
    private val mode: IdentifyMode by ArgumentProperty(LaunchModeProperty("EXTRA_LAUNCH_MODE", null))
    /**
     * Resolved for this mode on first access. Lazy mode NONE takes no lock, so the first access
     * must happen on one thread. The also block runs at construction and hands the Lazy wrapper
     * itself to the lifecycle observer.
     */
    val presenter: ResidenceAddressPresenter by lazy(LazyThreadSafetyMode.NONE) {
        DependencyResolver.resolve<ResidenceAddressPresenter>(mode)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    /**
     * Looked up lazily, on first use, so the navigator is searched only when navigation or the
     * cancel listener needs it.
     */
    internal val router by lazy(LazyThreadSafetyMode.NONE) { findRegisteredNavigator(AddressContract::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)

            with(toolbar) {
                setTitle(R.string.profile_residence_address)
                inflateMenu(R.menu.exit)
                // Only the exit item is consumed (returns true). Its dialog keeps the user on
                // Continue and leaves identification through CancelDialogClickListener on Stop.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.itemExit) {
                        AlertDialog.Builder(requireContext()).apply {
                            setTitle(R.string.identify_create_wallet_cancel)
                            setMessage(R.string.identify_create_wallet_cancel_message)
                            setPositiveButton(R.string.action_continue, NoOpClickListener)
                            setNegativeButton(
                                R.string.action_stop, CancelDialogClickListener(this@IdentifyAddressFragment)
                            )
                        }.showAutoCancel(viewLifecycleOwner)
                        return@setOnMenuItemClickListener true
                    }
                    false
                }
                // The back arrow pops this fragment.
                setNavigationOnClickListener { popFragment() }
            }

            // The title is shown in the separate title view instead of the toolbar itself
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            // This must follow the copy above; clearing the title first would copy an empty string
            // into the title view.
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        requireView().findViewById<FillableBoxesView>(R.id.stepView).apply {
            setStepsCount(mode.getStepCount())
            // Marks this screen as step 3 of the mode's step count.
            setCurrentStep(3)
        }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            // update() runs inside the presenter's launch block, so the click handler returns at
            // once.
            presenter.launch { presenter.update() }
        }

        requireView().findViewById<CheckBox>(R.id.addressEqualCheckBox).setOnCheckedChangeListener { _, isChecked ->
            presenter.enabledByDefault = isChecked
        }

        // Areas are those whose countryCode matches the country found for presenter.countryCode.
        // If residenceAddresses is not loaded yet, or no view is attached, the tap opens nothing.
        requireView().findViewById<VeldalinTextField>(R.id.areaEditText).onItemClickListener = {
            val country = presenter.residenceAddresses?.countries?.firstOrNull { it.code == presenter.countryCode }
            val areas = presenter.residenceAddresses?.areas?.filter { it.countryCode == country?.code }
            val addressView = presenter.view
            if (addressView != null && areas != null) {
                val fragment = addressView as IdentifyAddressFragment
                val items = areas.map { PickerItem(it.code, it.title) }
                val dialog = PickerDialog(AreaSelectedCallback(fragment))
                dialog.items = items
                dialog.show(fragment.childFragmentManager, PickerDialog::class.java.name)
            }
        }

        // The district picker needs an area first; without one, the user is asked to select an
        // area. Otherwise it lists the regions whose areaCode matches the chosen area.
        requireView().findViewById<VeldalinTextField>(R.id.districtEditText).onItemClickListener = {
            if (presenter.areaCode.isNullOrEmpty()) {
                val addressView = presenter.view
                if (addressView != null) {
                    (addressView as BaseFragment).showMessageDialog(R.string.profile_select_area, null)
                }
            } else {
                val area = presenter.residenceAddresses?.areas?.firstOrNull { it.code == presenter.areaCode }
                val regions = presenter.residenceAddresses?.regions?.filter { it.areaCode == area?.code }
                val addressView = presenter.view
                if (addressView != null && regions != null) {
                    val fragment = addressView as IdentifyAddressFragment
                    val items = regions.map { PickerItem(it.code, it.title) }
                    // RegionSelectedAction receives the district choice from this picker.
                    val dialog = PickerDialog(RegionSelectedAction(fragment))
                    dialog.items = items
                    dialog.show(fragment.childFragmentManager, PickerDialog::class.java.name)
                }
            }
        }

        // Same gate one level down: the city picker needs a chosen region and lists only the
        // villages of that region.
        requireView().findViewById<VeldalinTextField>(R.id.cityEditText).onItemClickListener = {
            if (presenter.regionCode.isNullOrEmpty()) {
                val addressView = presenter.view
                if (addressView != null) {
                    (addressView as BaseFragment).showMessageDialog(R.string.profile_select_region, null)
                }
            } else {
                val region = presenter.residenceAddresses?.regions?.firstOrNull { it.code == presenter.regionCode }
                val villages = presenter.residenceAddresses?.villages?.filter { it.regionCode == region?.code }
                val addressView = presenter.view
                if (addressView != null && villages != null) {
                    val fragment = addressView as IdentifyAddressFragment
                    val items = villages.map { PickerItem(it.code, it.title) }
                    val dialog = PickerDialog(CitySelectedAction(fragment))
                    dialog.items = items
                    dialog.show(fragment.childFragmentManager, PickerDialog::class.java.name)
                }
            }
        }

        // Every edit stores the full current text and re-evaluates the submit button, so the
        // presenter always holds the latest value.
        requireView().findViewById<VeldalinTextField>(R.id.streetEditText).addTextWatcher {
            presenter.streetName = it
            presenter.updateSubmitButton()
        }

        requireView().findViewById<VeldalinTextField>(R.id.houseEditText).addTextWatcher {
            presenter.houseNumber = it
            presenter.updateSubmitButton()
        }

        requireView().findViewById<VeldalinTextField>(R.id.apartmentEditText).addTextWatcher {
            presenter.apartmentNumber = it
            presenter.updateSubmitButton()
        }

        // Started last, after every listener is attached.
        presenter.launch { presenter.load() }
    }

    companion object

    /**
     * When replace is true, the OtherFieldsFragment built for the mode opens. Otherwise an
     * ActualAddressFragment opens, carrying the mode under the same argument key. Both replace the
     * screen through the navigator's fragment.
     */
    fun openMode(replace: Boolean, mode: IdentifyMode) {
        val navigator = router as FragmentNavigator
        when (replace) {
            true -> navigator.fragment.replaceScreen(OtherFieldsFragment.IdentifyModeFactory.create(mode))
            false -> {
                val fragment = ActualAddressFragment()
                fragment.withArguments("EXTRA_LAUNCH_MODE" to mode)
                navigator.fragment.replaceScreen(fragment)
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = when(isLoading) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
