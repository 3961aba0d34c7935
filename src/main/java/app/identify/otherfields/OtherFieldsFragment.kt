/*
 * Shows the "other fields" identification step: a toolbar with back and exit, a step indicator,
 * occupation and gender pickers, an email field and a submit button. The launch mode is read from
 * the arguments written by newOtherFieldsFragment. The presenter is a Koin view model built with
 * that mode, and the router comes from findRegisteredNavigator. onViewCreated wires the inputs to
 * the presenter and only then calls presenter.load(). The presenter drives the screen back through
 * showLoading and setSubmitEnabled. Exiting asks for confirmation, and only Stop leaves, through
 * FinishClickListener.
 */
package app.identify.otherfields

import app.identity.getStepCount
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.analytics.popFragment as popScreen
import app.auth.pin.findRegisteredNavigator
import kotlinx.coroutines.launch
import app.analytics.setClickListener as setThrottleOnClickListener
import app.analytics.withArguments
import app.di.DependencyResolver
import app.identity.IdentifyMode
import app.navigation.ArgumentProperty
import app.ui.dialog2.showAutoCancel
import app.ui.focus.BaseFragment
import ui.profile.genderpicker.GenderPickerDialogFragment
import ui.profile.genderpicker.GenderPickerHost
import ui.profile.otherinfopicker.OtherInfoPickerDialogFragment
import ui.profile.otherinfopicker.OtherInfoPickerHost
import kotlinx.android.synthetic.main.fragment_identify_other_fields.*
import veldalin.nambaone.wallet.domain.user.model.OtherInfo
import veldalin.nambaone.wallet.domain.user.model.OtherInfoType
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OtherFieldsFragment : BaseFragment(R.layout.fragment_identify_other_fields),
    OtherFieldsView, OtherInfoPickerHost, GenderPickerHost {
    /**
     * Reads the argument stored by newOtherFieldsFragment; the default is null, so a fragment
     * created without it fails on first access.
     */
    private val mode: IdentifyMode by ArgumentProperty(launchModeArgument(EXTRA_LAUNCH_MODE, null))
    /**
     * LazyThreadSafetyMode.NONE does no locking, so this and presenter must be first read from a
     * single thread.
     */
    val router: OtherFieldsRouter by lazy(LazyThreadSafetyMode.NONE) {
        findRegisteredNavigator(OtherFieldsRouter::class.java)
    }
    /**
     * The also block runs once when the fragment is constructed, registering a
     * FragmentLifecycleObserver with the lazy holder before the presenter is resolved.
     */
    val presenter: IdentifyOtherFieldsPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved against this fragment's own ViewModelStore through viewModelOwner, with the
        // mode as the only parameter.
        DependencyResolver.getViewModel(this, null, null, { viewModelOwner() }, IdentifyOtherFieldsPresenter::class) {
            DependencyResolver.parametersOf(mode)
        }
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarContainer = actionBar
        val toolbar = toolbarContainer.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.profile_personal_data)
        // Back pops this screen without any confirmation, unlike the exit item.
        toolbar.setNavigationOnClickListener {
            popScreen()
        }
        toolbar.inflateMenu(R.menu.exit)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.itemExit -> {
                    // Continue only closes the dialog, while Stop logs the exit and returns to the
                    // identify screen.
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(R.string.identify_create_wallet_cancel)
                        setMessage(R.string.identify_create_wallet_cancel_message)
                        setPositiveButton(
                            R.string.action_continue,
                            NoOpClickListener.instance
                        )
                        setNegativeButton(
                            R.string.action_stop, FinishClickListener(this@OtherFieldsFragment)
                        )
                    }.showAutoCancel(viewLifecycleOwner)
                    // Returning true marks the exit item as handled; other items return false so
                    // they pass on.
                    true
                }
                else -> {
                    false
                }
            }
        }
        // The title is moved into the custom toolbarTitle view and the toolbar's own title is
        // cleared, so it appears only once.
        val title = toolbarContainer.findViewById<Toolbar>(R.id.toolbar).title
        toolbarContainer.findViewById<TextView>(R.id.toolbarTitle).text = title
        toolbarContainer.findViewById<Toolbar>(R.id.toolbar).title = ""
        stepView.setStepsCount(mode.getStepCount())
        // This screen is always shown as step 4 of the mode's step count.
        stepView.setCurrentStep(4)
        // Nothing opens when the presenter has no view attached; the picker gets the occupation
        // title and values as arguments.
        occupationEditText.onItemClickListener = {
            val otherFieldsView = presenter.view
            if (otherFieldsView != null) {
                val titleRes = OtherInfoType.OCCUPATION_STATUS.titleRes
                val values = OtherInfo.occupationValues
                val fragment = otherFieldsView as OtherFieldsFragment
                val dialog = OtherInfoPickerDialogFragment()
                dialog.withArguments("EXTRA_TITLE" to titleRes, "EXTRA_DATA" to values)
                dialog.show(fragment.childFragmentManager, OtherInfoPickerDialogFragment::class.java.name)
            }
        }
        // A picker still shown under the same tag is dismissed first, so repeated taps never stack
        // two sheets.
        genderEditText.onItemClickListener = {
            val fragmentManager = childFragmentManager
            // Close a picker that is still shown before opening a new one
            val shownPicker = fragmentManager.findFragmentByTag(
                GenderPickerDialogFragment::class.java.name
            ) as? com.google.android.material.bottomsheet.BottomSheetDialogFragment
            shownPicker?.dismiss()
            GenderPickerDialogFragment().show(fragmentManager, GenderPickerDialogFragment::class.java.name)
        }
        // Every text change is pushed into the presenter, which keeps the current email.
        emailEditText.addTextWatcher {
            presenter.email = it
        }

        // Clicks are throttled, and identification runs in the presenter's coroutine scope.
        progressButton.setThrottleOnClickListener {
            presenter.launch { presenter.initiateIdentification() }
        }
        // Called last, after all listeners are set, so presenter updates find a fully wired
        // screen.
        presenter.load()
    }

    override fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.isVisible = isLoading
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        progressButton.isEnabled = isEnabled
    }

    companion object {
        private const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"

        /**
         * Stores the mode under EXTRA_LAUNCH_MODE, the key the mode property reads.
         */
        fun newOtherFieldsFragment(mode: IdentifyMode): OtherFieldsFragment =
            OtherFieldsFragment().apply { withArguments(EXTRA_LAUNCH_MODE to mode) }
    }

    /** Builds the screen for a launch mode; the address steps open it next. */
    object IdentifyModeFactory {
        fun create(mode: IdentifyMode): OtherFieldsFragment = newOtherFieldsFragment(mode)
    }
}
