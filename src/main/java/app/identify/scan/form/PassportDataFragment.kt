/*
 * Shows the passport-data form of the identification flow and serves as the attached view of
 * IdentifyFormPresenter. Every text edit, date pick and country result writes into a presenter
 * field and then calls updateButtonState, so the presenter decides when the form can be sent.
 * Dates are chosen in RangePickerBottomSheet and come back through the *PickedListener classes,
 * which also update this fragment's calendars and fields. The country comes back from
 * CountryPickerFragment as a fragment result, and the progress button runs UpdatePassportTask in
 * the presenter's coroutine scope.
 */
package app.identify.scan.form

import app.auth.pin.findRegisteredNavigator
import app.identity.getStepCount
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.identify.scan.form.openFragment
import app.analytics.popFragment as popScreen
import app.analytics.setClickListener as setThrottleOnClickListener
import app.country.picker.CountryPickerFragment
import app.navigation.ArgumentProperty as ArgumentDelegate
import kotlinx.coroutines.launch
import app.ui.dialog2.showAutoCancel
import app.ui.focus.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.identity.IdentifyMode
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rangepicker.RangePickerBottomSheet

class PassportDataFragment :
    BaseFragment(R.layout.fragment_identify_offline_passport),
    IdentifyPassportPresenter {

    /**
     * Comes from the EXTRA_LAUNCH_MODE argument with no default, so the fragment must be created
     * with that argument or the first read throws.
     */
    private val mode: IdentifyMode by ArgumentDelegate(
        LaunchModeDelegateFactory("EXTRA_LAUNCH_MODE", null),
    )
    /**
     * Resolved on first use from the registered navigators; NONE skips locking, so it must only be
     * read from one thread.
     */
    val host: IdentifyPassportView by lazy(LazyThreadSafetyMode.NONE) {
        findRegisteredNavigator(IdentifyPassportView::class.java)
    }
    /**
     * Koin view model built with the launch mode; the lifecycle observer is registered when the
     * fragment is constructed and is given the lazy delegate and this fragment.
     */
    val presenter: IdentifyFormPresenter by viewModel<IdentifyFormPresenter> {
        parametersOf(mode)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * The pick listeners overwrite these calendars' time with the picked millis.
     */
    val birthdayCalendar: Calendar by lazy(BirthdayCalendarFactory)
    val issueCalendar: Calendar by lazy(IssueCalendarFactory)
    val expireCalendar: Calendar by lazy(ExpireCalendarFactory)
    val dateFormat: SimpleDateFormat by lazy(DateFormatFactory)

    /**
     * Rechecks the button on every resume, including a return from the country picker opened as
     * another fragment.
     */
    override fun onResume() {
        super.onResume()
        presenter.updateButtonState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        // The title set here is copied into the custom toolbarTitle view below and then cleared on
        // the Toolbar, so it shows only once.
        toolbar.setTitle(R.string.profile_passport_data)
        toolbar.setNavigationOnClickListener {
            popScreen()
        }
        toolbar.inflateMenu(R.menu.exit)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.itemExit) {
                // Continue just closes the dialog; Stop runs ExitConfirmClickListener, which logs
                // and leaves the flow.
                AlertDialog
                    .Builder(requireContext())
                    .setTitle(R.string.identify_create_wallet_cancel)
                    .setMessage(R.string.identify_create_wallet_cancel_message)
                    .setPositiveButton(R.string.action_continue, NoOpDialogClickListener)
                    .setNegativeButton(R.string.action_stop, ExitConfirmClickListener(this@PassportDataFragment))
                    .showAutoCancel(viewLifecycleOwner)
                return@setOnMenuItemClickListener true
            }
            // Items other than itemExit are not consumed.
            return@setOnMenuItemClickListener false
        }

        val title = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        // Must come before the picker handlers below, which do nothing while presenter.view is
        // null.
        presenter.attachView(this)
        // The indicator takes its total from the mode and marks this screen as step 1.
        requireView().findViewById<FillableBoxesView>(R.id.stepView)
            .setStepsCount(mode.getStepCount())
        requireView().findViewById<FillableBoxesView>(R.id.stepView)
            .setCurrentStep(1)

        // Each text field pushes its text on every change: frontLink here, selfieLink for
        // tinEditText, backLink for authorityEditText.
        requireView().findViewById<VeldalinTextField>(R.id.passportNumberEditText).addTextWatcher { link ->
            presenter.frontLink = link
            presenter.updateButtonState()
        }

        requireView().findViewById<VeldalinTextField>(R.id.tinEditText).addTextWatcher { link ->
            presenter.selfieLink = link
            presenter.updateButtonState()
        }

        requireView().findViewById<VeldalinTextField>(R.id.authorityEditText).addTextWatcher { link ->
            presenter.backLink = link
            presenter.updateButtonState()
        }

        // Opens the date sheet preselected with the millis stored in presenter.userId; the chosen
        // value returns through BirthdayPickedListener.
        requireView().findViewById<VeldalinTextField>(R.id.birthEditText).onItemClickListener = {
            val attachedView = presenter.view
            if (attachedView != null) {
                val selectedDate = presenter.userId
                val fragment = attachedView as PassportDataFragment
                RangePickerBottomSheet.show(
                    fragment.childFragmentManager,
                    selectedDate,
                    onDateSelected = BirthdayPickedListener(fragment),
                    type = RangePickerBottomSheet.Type.DATE_PICKER,
                )
            }
        }

        // Same flow for the issue date, preselected from presenter.applicationId.
        requireView().findViewById<VeldalinTextField>(R.id.issueAtEditText).onItemClickListener = {
            val attachedView = presenter.view
            if (attachedView != null) {
                val selectedDate = presenter.applicationId
                val fragment = attachedView as PassportDataFragment
                RangePickerBottomSheet.show(
                    fragment.childFragmentManager,
                    selectedDate,
                    onDateSelected = IssueDatePickedListener(fragment),
                    type = RangePickerBottomSheet.Type.DATE_PICKER,
                )
            }
        }

        // Same flow for the expiry date, preselected from presenter.scanId.
        requireView().findViewById<VeldalinTextField>(R.id.expireAtEditText).onItemClickListener = {
            val attachedView = presenter.view
            if (attachedView != null) {
                val selectedDate = presenter.scanId
                val fragment = attachedView as PassportDataFragment
                RangePickerBottomSheet.show(
                    fragment.childFragmentManager,
                    selectedDate,
                    onDateSelected = ExpireDatePickedListener(fragment),
                    type = RangePickerBottomSheet.Type.DATE_PICKER,
                )
            }
        }

        // The picker's choice returns through the fragment result listener below.
        requireView().findViewById<VeldalinTextField>(R.id.countryEditText).onItemClickListener = {
            presenter.view?.openNextScreen()
        }

        requireView().findViewById<View>(R.id.progressButton).setThrottleOnClickListener {
            // Each tap launches UpdatePassportTask.update as a coroutine on the presenter.
            presenter.launch { UpdatePassportTask(presenter).update() }
        }

        // A bundle without a Country is ignored; otherwise its code goes to presenter.requestId,
        // its title fills the field, and step_1 is logged as done.
        setFragmentResultListener("COUNTRY_PICKER_REQUEST_KEY") { _, bundle ->
            val item = bundle.getParcelable<Country>("EXTRA_COUNTRY")
            if (item != null) {
                presenter.requestId = item.code
                presenter.view?.setCountryName(item.title)
                presenter.updateButtonState()
                presenter.analyticsInteractor.logIdentificationStepDone(
                    false, "step_1", presenter.mode.toString(),
                )
            }
        }
    }

    /**
     * Opened on the host's fragment, sliding up on enter and down when popped, with no animation
     * for the screen underneath.
     */
    override fun openNextScreen() {
        (host as FragmentNavigatorSource).fragment.openFragment(
            CountryPickerFragment(),
            enterAnim = R.anim.slide_up,
            exitAnim = 0,
            popEnterAnim = 0,
            popExitAnim = R.anim.slide_down,
        )
    }

    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).isVisible = isLoading
    }

    /**
     * Reached from the country result listener through presenter.view.
     */
    override fun setCountryName(name: String) {
        requireView().findViewById<VeldalinTextField>(R.id.countryEditText).setText(name)
    }

    companion object
}
