/*
 * Shows the offline actual-address step and passes each field edit to the presenter, which holds
 * the values and decides the button state. The presenter is made through a view-model factory with
 * the launch mode as lookup parameter. In onViewCreated the view is attached first, then the
 * watchers are set up, and load comes last.
 */
package identity.offline.actualaddress

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.analytics.popFragment
import app.analytics.setClickListener
import app.analytics.withArguments
import app.auth.pin.findRegisteredNavigator
import app.identify.address.ActualAddressRouter
import app.identity.IdentifyMode
import app.identity.getStepCount
import app.navigation.ArgumentProperty
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

/**
 * Actual-address step of the offline identification: area, district, street, house and apartment
 * as free text. The presenter loads the saved address and submits only the actual address, then
 * the other-fields step follows.
 */
class OfflineActualAddressFragment :
    BaseFragment(R.layout.fragment_identify_actual_address), OfflineActualAddressView {

    /**
     * Read from the arguments that newInstance stores under EXTRA_LAUNCH_MODE.
     */
    private val mode: IdentifyMode by ArgumentProperty(ModeArgumentProperty(EXTRA_LAUNCH_MODE, null))

    /**
     * Lazy, so mode is first read when the presenter is first used in onViewCreated, after the
     * arguments are set. The observer is added at construction and gets the Lazy holder, not the
     * presenter.
     */
    val presenter: OfflineActualAddressPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProviderFactory(this, null, null, FragmentViewModelStoreOwner(this)) {
            // OfflineActualAddressPresenterDefinition destructures this parameter as the
            // IdentifyMode it passes to the presenter.
            app.di.DependencyResolver.parametersOf(mode)
        }
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /** The flow's router for this step; the presenter opens the next screen through it. */
    val router by lazy(LazyThreadSafetyMode.NONE) { findRegisteredNavigator(ActualAddressRouter::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the watchers and load, so results from load reach this view.
        presenter.attachView(this)
        val actionBar = view.findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.profile_actual_address)
        toolbar.setNavigationOnClickListener { popFragment() }
        // The title goes into the custom title view and is then cleared on the toolbar, so it is
        // shown only once.
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.title
        toolbar.title = ""

        // The total depends on the launch mode, but this screen is always marked as step 3.
        view.findViewById<FillableBoxesView>(R.id.stepView).setStepsCount(mode.getStepCount())
        view.findViewById<FillableBoxesView>(R.id.stepView).setCurrentStep(3)

        // Each watcher stores its field's text in the presenter and then recomputes the button
        // state; the district field feeds the presenter's region.
        view.findViewById<VeldalinTextField>(R.id.areaEditText).addTextWatcher {
            presenter.area = it
            presenter.updateButtonState()
        }
        view.findViewById<VeldalinTextField>(R.id.districtEditText).addTextWatcher {
            presenter.region = it
            presenter.updateButtonState()
        }
        view.findViewById<VeldalinTextField>(R.id.streetEditText).addTextWatcher {
            presenter.street = it
            presenter.updateButtonState()
        }
        view.findViewById<VeldalinTextField>(R.id.houseEditText).addTextWatcher {
            presenter.houseNumber = it
            presenter.updateButtonState()
        }
        view.findViewById<VeldalinTextField>(R.id.apartmentEditText).addTextWatcher {
            presenter.apartmentNumber = it
            presenter.updateButtonState()
        }
        view.findViewById<View>(R.id.progressButton).setClickListener { presenter.update() }

        // Runs on every view creation, including when the fragment comes back from the back stack.
        presenter.load()
    }

    override fun showLoading(isLoading: Boolean) {
        // requireView throws if the view is gone, so this must only be called while the view
        // exists.
        requireView().findViewById<View>(R.id.fullScreenProgressBar).isVisible = isLoading
    }

    companion object {
        private const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"

        /**
         * The only place the launch mode is put into the arguments that mode reads.
         */
        fun newInstance(mode: IdentifyMode) = OfflineActualAddressFragment().withArguments(
            EXTRA_LAUNCH_MODE to mode
        )
    }
}
