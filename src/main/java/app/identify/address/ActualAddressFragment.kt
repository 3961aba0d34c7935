/*
 * Drives the actual-address step of identification. Street, house and apartment are typed in,
 * while area, district and city are picked from lists in that order, each list filtered by the
 * level above it. Text watchers copy each value into the shared presenter and re-check the button
 * state. Each picker click first checks that the parent level is set, then opens a PickerDialog
 * built from the presenter's residenceAddresses. The picked item goes to a separate callback class
 * that reaches the same presenter through presenterOf. Once all listeners are attached, the
 * presenter loads the address, and the progress button saves it through updateActualAddress.
 */
package app.identify.address

import app.auth.pin.findRegisteredNavigator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.analytics.popFragment
import app.analytics.setClickListener
import app.identity.IdentifyMode
import app.navigation.ArgumentProperty
import app.ui.dialog2.showDialogWithLifecycle
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import feature.di.FragmentRouter
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import picker.adapter.PickerDialog
import picker.adapter.PickerItem

class ActualAddressFragment :
    BaseFragment(R.layout.fragment_identify_actual_address),
    ActualAddressView {

    /**
     * The launch arguments must hold an IdentifyMode under this key, because the value is cast
     * straight to a non-null type when it is first read.
     */
    private val mode: IdentifyMode by ArgumentProperty { fragment: Fragment ->
        fragment.arguments?.get("EXTRA_LAUNCH_MODE") as IdentifyMode
    }

    // Mode is read lazily, only when the presenter is first created
    private val presenterLazy: Lazy<IdentifyActualAddressPresenter> =
        viewModel<IdentifyActualAddressPresenter> { parametersOf(mode) }.also {
            // The observer receives the Lazy itself, so attaching it while the fragment is
            // constructed does not create the presenter.
            lifecycle.addObserver(FragmentLifecycleObserver(it, this))
        }

    /**
     * Initialization is unsynchronized and happens on first read; in the shown code that read
     * comes from CancelClickListener, which runs in a dialog click handler.
     */
    internal val navigatorLazy: Lazy<FragmentRouter> = lazy(LazyThreadSafetyMode.NONE) {
        findRegisteredNavigator(ActualAddressRouter::class.java) as FragmentRouter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).run {
            findViewById<Toolbar>(R.id.toolbar).run {
                setTitle(R.string.profile_actual_address)
                inflateMenu(R.menu.exit)
                // Returning true marks the exit item as handled; any other menu item returns false
                // and falls through to default handling.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.itemExit) {
                        // The dialog is bound to the view lifecycle. Continue does nothing, and
                        // Stop goes through CancelClickListener.
                        showDialogWithLifecycle(
                            builder = AlertDialog.Builder(requireContext())
                                .setTitle(R.string.identify_create_wallet_cancel)
                                .setMessage(R.string.identify_create_wallet_cancel_message)
                                .setPositiveButton(R.string.action_continue, NoOpClickListener)
                                .setNegativeButton(R.string.action_stop, CancelClickListener(this@ActualAddressFragment)),
                            viewLifecycleOwner
                        )
                        return@setOnMenuItemClickListener true
                    }
                    return@setOnMenuItemClickListener false
                }
                setNavigationOnClickListener {
                    // The back arrow pops this fragment directly, without the confirmation dialog.
                    popFragment()
                }
            }
            // The title is shown in the toolbar's own title view instead of the toolbar
            val title = findViewById<Toolbar>(R.id.toolbar).title
            // The title must be copied before the next line clears it; swapping the two steps
            // would copy an empty title.
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        // The number of step boxes depends on the launch mode, and this screen always marks step
        // 3, the same step that CancelClickListener logs as "step_3".
        requireView().findViewById<FillableBoxesView>(R.id.stepView).setStepsCount(mode.getMode())
        requireView().findViewById<FillableBoxesView>(R.id.stepView).setCurrentStep(3)

        // Each typed field stores its text and immediately re-runs updateButtonState, so the
        // button follows every edit.
        requireView().findViewById<VeldalinTextField>(R.id.streetEditText).addTextWatcher {
            presenterOf(this).streetName = it
            presenterOf(this).updateButtonState()
        }
        requireView().findViewById<VeldalinTextField>(R.id.houseEditText).addTextWatcher {
            presenterOf(this).houseNumber = it
            presenterOf(this).updateButtonState()
        }
        requireView().findViewById<VeldalinTextField>(R.id.apartmentEditText).addTextWatcher {
            presenterOf(this).apartmentNumber = it
            presenterOf(this).updateButtonState()
        }
        // Clicking the area field needs a country code first. If the code is null or empty, a
        // prompt is shown instead, and nothing appears when the presenter has no view.
        requireView().findViewById<VeldalinTextField>(R.id.areaEditText).onItemClickListener = {
            val countryCode = presenterOf(this).countryCode
            val view = presenterOf(this).view
            if (countryCode.isNullOrEmpty()) {
                view?.apply {
                    (this as BaseFragment).showMessageDialog(
                        R.string.profile_select_country,
                        null
                    )
                }
            } else {
                // If no country matches countryCode, country?.code is null, so only areas with a
                // null countryCode pass the filter. If residenceAddresses is not loaded yet, areas
                // is null and no picker opens.
                val country = presenterOf(this).residenceAddresses?.countries?.firstOrNull {
                    it.code == countryCode
                }
                val areas = presenterOf(this).residenceAddresses?.areas?.filter {
                    it.countryCode == country?.code
                }
                view?.apply {
                    // A non-null but empty list still opens a picker, and that picker has no
                    // items.
                    if (areas != null) {
                        // The presenter's view is assumed to be this fragment. The picker is
                        // hosted in its child fragment manager and tagged with the PickerDialog
                        // class name.
                        val fragment = this as ActualAddressFragment
                        PickerDialog(AreaSelectedCallback(fragment)).apply {
                            items = areas.map {
                                PickerItem(it.code, it.title)
                            }
                        }.show(
                            fragment.childFragmentManager,
                            PickerDialog::class.java.name
                        )
                    }
                }
            }
        }
        // This follows the area pattern one level down: an area must be chosen, and regions are
        // then filtered to those whose areaCode equals the chosen area's code.
        requireView().findViewById<VeldalinTextField>(R.id.districtEditText).onItemClickListener = {
            val areaCode = presenterOf(this).areaCode
            val view = presenterOf(this).view
            if (areaCode.isNullOrEmpty()) {
                view?.apply {
                    (this as BaseFragment).showMessageDialog(
                        R.string.profile_select_area,
                        null
                    )
                }
            } else {
                val area = presenterOf(this).residenceAddresses?.areas?.firstOrNull {
                    it.code == areaCode
                }
                val district = presenterOf(this).residenceAddresses?.regions?.filter {
                    it.areaCode == area?.code
                }
                view?.apply {
                    if (district != null) {
                        val fragment = this as ActualAddressFragment
                        PickerDialog(DistrictSelectedCallback(fragment)).apply {
                            items = district.map {
                                PickerItem(it.code, it.title)
                            }
                        }.show(
                            fragment.childFragmentManager,
                            PickerDialog::class.java.name
                        )
                    }
                }
            }
        }
        // The city picker keys on the presenter's regionCode, which is set by
        // DistrictSelectedCallback, and lists only the villages whose regionCode matches it.
        requireView().findViewById<VeldalinTextField>(R.id.cityEditText).onItemClickListener = {
            val districtCode = presenterOf(this).regionCode
            val view = presenterOf(this).view
            if (districtCode.isNullOrEmpty()) {
                view?.apply {
                    (this as BaseFragment).showMessageDialog(
                        R.string.profile_select_region,
                        null
                    )
                }
            } else {
                val region = presenterOf(this).residenceAddresses?.regions?.firstOrNull {
                    it.code == districtCode
                }
                val city = presenterOf(this).residenceAddresses?.villages?.filter {
                    it.regionCode == region?.code
                }
                view?.apply {
                    if (city != null) {
                        val fragment = this as ActualAddressFragment
                        PickerDialog(CitySelectionCallback(fragment)).apply {
                            items = city.map {
                                PickerItem(it.code, it.title)
                            }
                        }.show(
                            fragment.childFragmentManager,
                            PickerDialog::class.java.name
                        )
                    }
                }
            }
        }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            val presenter = presenterOf(this)
            // Saving runs through the presenter's own launch, while the initial load below uses
            // viewModelScope directly.
            presenter.launch { presenter.updateActualAddress() }
        }
        // The load is started only after every listener above has been attached, and it is scoped
        // to the presenter rather than to this view.
        val presenter = presenterLazy.value
        presenter.viewModelScope.launch { presenter.loadActualAddress() }
    }

    override fun showLoading(isLoading: Boolean) {
        // GONE removes the overlay from layout entirely, rather than just hiding it.
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * The private Lazy is exposed through the companion so that the callback and listener
         * classes work on the same presenter instance as the fragment.
         */
        internal fun presenterOf(fragment: ActualAddressFragment): IdentifyActualAddressPresenter {
            return fragment.presenterLazy.value
        }
    }
}
