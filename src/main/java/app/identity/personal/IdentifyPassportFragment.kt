/*
 * Shows the name step of identification: first, last and middle name fields, a step indicator and
 * a submit button. Field edits are copied into IdentifyNamePresenter, which Koin builds with the
 * launch mode, and submit runs its update in the presenter's scope. When the view is created, the
 * fields are prefilled from the stored user and locked when that user is locked. openNextStep
 * replaces this screen with the online passport fragment. A back press and the exit dialog's stop
 * button both call presenter.finish().
 */
package app.identity.personal

import app.auth.pin.findRegisteredNavigator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.replaceScreen
import app.analytics.setClickListener as setThrottleOnClickListener
import app.analytics.withArguments
import app.identify.passport.IdentifyOnlinePassportFragment as PassportFragment
import app.identity.IdentityMode
import feature.di.FragmentDirector as IdentifyPersonalRouterImpl
import app.navigation.ArgumentProperty
import app.ui.dialog2.showAutoCancel
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class IdentifyPassportFragment : BaseFragment(R.layout.fragment_identify_personal),
    IdentifyPassportView {

    companion object {
        /**
         * newInstance stores the step count and mode under these keys, and the counter and mode
         * delegates read them back.
         */
        private const val EXTRA_STEP_COUNT = "EXTRA_STEP_COUNT"
        private const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"

        fun newInstance(stepsCount: Int, mode: IdentityMode): IdentifyPassportFragment {
            return IdentifyPassportFragment().withArguments(
                EXTRA_STEP_COUNT to stepsCount,
                EXTRA_LAUNCH_MODE to mode,
            )
        }
    }

    /**
     * Koin gets this fragment's mode as a parameter, and a FragmentLifecycleObserver built from
     * the delegate and this fragment is added to the lifecycle.
     */
    val presenter: IdentifyNamePresenter by viewModel<IdentifyNamePresenter>(
        parameters = { parametersOf(mode) }
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Looked up on first use, without synchronization.
     */
    val navigator: IdentifyPersonalRouter by lazy(LazyThreadSafetyMode.NONE) {
        findRegisteredNavigator(IdentifyPersonalRouter::class.java)
    }

    // reads the step count from the fragment arguments
    private val counter: Int by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_STEP_COUNT)
        // A value of another type fails with a ClassCastException that names the key.
        if (value != null && value !is Int) {
            throw ClassCastException("Property for $EXTRA_STEP_COUNT has different class type")
        }
        value as Int
    }

    // reads the launch mode from the fragment arguments
    private val mode: IdentityMode by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_LAUNCH_MODE)
        // Same type check as counter, here for IdentityMode.
        if (value != null && value !is IdentityMode) {
            throw ClassCastException("Property for $EXTRA_LAUNCH_MODE has different class type")
        }
        value as IdentityMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any callback held in backCallback is removed first. Back presses then reach
        // presenter.finish() through the callback added next, which is bound to this fragment's
        // lifecycle.
        backCallback?.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the submit state each time the screen comes back to the foreground.
        presenter.updateSubmitEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.profile_identify_name)
        // Navigation clicks go through the router's IdentityNavigator to the identify screen.
        toolbar.setNavigationOnClickListener {
            ((navigator as IdentifyPersonalRouterImpl).navigator as app.identity.IdentityNavigator).openIdentifyScreen()
        }

        toolbar.inflateMenu(R.menu.exit)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.itemExit -> {
                    // Asks for confirmation: continue only closes the dialog, and stop calls
                    // presenter.finish(). The dialog is tied to the view lifecycle.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.identify_create_wallet_cancel)
                        .setMessage(R.string.identify_create_wallet_cancel_message)
                        .setPositiveButton(R.string.action_continue, IgnoreClickListener)
                        .setNegativeButton(R.string.action_stop, StopClickListener(this))
                        .showAutoCancel(viewLifecycleOwner)
                    // Consumes the click; other menu items are left unhandled.
                    true
                }
                else -> false
            }
        }
        // Moves the toolbar title into the toolbarTitle text view and blanks the Toolbar's own
        // title, so it appears only once.
        val title = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        requireView().findViewById<FillableBoxesView>(R.id.stepView).apply {
            // One box per step from the arguments, with the first step marked current.
            setStepsCount(counter)
            setCurrentStep(0)
        }

        // Only first and last name edits recompute the submit state; the middle name is stored
        // without it.
        requireView().findViewById<VeldalinTextField>(R.id.nameEditText).addTextWatcher {
            presenter.firstName = it
            presenter.updateSubmitEnabled()
        }
        requireView().findViewById<VeldalinTextField>(R.id.surnameEditText).addTextWatcher {
            presenter.lastName = it
            presenter.updateSubmitEnabled()
        }
        requireView().findViewById<VeldalinTextField>(R.id.fatherNameEditText).addTextWatcher {
            presenter.middleName = it
        }

        requireView().findViewById<ProgressButton>(R.id.progressButton)
            .setThrottleOnClickListener {
                // update() runs inside the presenter's own coroutine scope.
                presenter.launch { presenter.update() }
            }

        // With no stored user, nothing is prefilled. The citizenship flag is set even without an
        // attached view; the fields are set only when one is attached.
        presenter.userInteractor.getUser()?.let { user ->
            presenter.isCitizenKyrgyzstan = user.isCitizenKyrgyzstan()
            val attachedView = presenter.view
            if (attachedView != null) {
                val firstName = user.firstName
                val lastName = user.lastName
                val fatherName = user.middleName
                // A locked user gets read-only fields and no submit button. An unlocked user gets
                // editable fields and a visible button.
                val isLocked = user.isLocked

                // the user's data goes to the view attached to the presenter
                val fragment = attachedView as IdentifyPassportFragment
                fragment.requireView().findViewById<VeldalinTextField>(R.id.nameEditText).setText(firstName)
                fragment.requireView().findViewById<VeldalinTextField>(R.id.surnameEditText).setText(lastName)
                fragment.requireView().findViewById<VeldalinTextField>(R.id.fatherNameEditText).setText(fatherName)
                fragment.requireView().findViewById<VeldalinTextField>(R.id.nameEditText).isEnabled = !isLocked
                fragment.requireView().findViewById<VeldalinTextField>(R.id.surnameEditText).isEnabled =
                    !isLocked
                fragment.requireView().findViewById<VeldalinTextField>(R.id.fatherNameEditText).isEnabled =
                    !isLocked
                fragment.requireView().findViewById<ProgressButton>(R.id.progressButton).visibility =
                    if (isLocked) View.GONE else View.VISIBLE
            }
        }
    }

    override fun openNextStep(mode: IdentityMode) {
        val fragment = (navigator as IdentifyPersonalRouterImpl).fragment
        val nextFragment = PassportFragment()
        // The literal matches the EXTRA_LAUNCH_MODE key string.
        nextFragment.withArguments("EXTRA_LAUNCH_MODE" to mode)
        fragment.replaceScreen(nextFragment)
    }

    override fun showLoading(isLoading: Boolean) {
        // Shows or hides the submit button's loading state.
        requireView().findViewById<ProgressButton>(R.id.progressButton).setLoading(isLoading)
    }
}
