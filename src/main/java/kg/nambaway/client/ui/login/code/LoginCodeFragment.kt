/*
 * Runs the SMS-code step of login: it sends a six-character code to the presenter, resends the
 * phone number after a 60-second countdown, and reacts to the presenter's screen states and accept
 * actions. onViewCreated wires the PinView, the continue button, the resend link and the
 * CountDownTimer. The timer and the resend link share state: the link stays disabled and grey
 * until onFinish enables it. The host activity must be a LoginActivity, because the phone number
 * and the forwarded accept actions are read from it through casts. Saving the profile dialog
 * reports back to the presenter in a fixed order.
 */
package kg.nambaway.client.ui.login.code

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.profile_edit.ProfileEditDialog
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.view.PinView
import kg.nambaway.client.util.NetworkState
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class LoginCodeFragment : MvpAppCompatFragment(), LoginCodeView {

    companion object {
        /**
         * Action codes passed to onAccept; only ACTION_FILING_PROFILE is handled here, and every
         * other code goes to the activity.
         */
        const val ACTION_FILING_PROFILE = 568
        const val ACTION_BIND_PAYMENT = 124

    }

    /**
     * The presenter instance comes from Koin via get, and moxyPresenter manages its lifetime.
     */
    val presenter by moxyPresenter { get<LoginCodePresenter>() }

    /**
     * Countdown length in seconds; 60 * 1000 gives a 60000 ms timer.
     */
    private val timerTime = 60
    private var timer: CountDownTimer? = null
    private var dialogProfileEdit: ProfileEditDialog? = null
    private var profile: Profile? = null

    /**
     * Any action other than ACTION_FILING_PROFILE is forwarded to the host; the cast throws
     * ClassCastException if the activity is not a LoginActivity.
     */
    override fun onAccept(action: Int) {
        if (action != ACTION_FILING_PROFILE) {
            (activity as LoginActivity).onAccept(action)
        } else if (action == ACTION_FILING_PROFILE) {
            openEditProfile()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_code, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise call requireView after the view is gone, where it
        // throws IllegalStateException.
        timer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on pause and shown again for the code field in onResume; the view
        // may be null there.
        UiUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
    }

    override fun onResume() {
        super.onResume()
        UiUtils.showKeyboard(requireContext(), view?.findViewById<View>(R.id.code_view))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On the PinView event the keyboard is closed, the field loses focus and continue becomes
        // enabled.
        requireView().findViewById<PinView>(R.id.code_view).setPinViewEventListener { pinView, hasFocus ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(pinView.windowToken, 0)
            requireView().findViewById<PinView>(R.id.code_view).clearFocus()
            requireView().findViewById<Button>(R.id.btn_continue).isEnabled = true

        }

        // The title shows the phone number from LoginActivity with a "+" prefix.
        requireView().findViewById<TextView>(R.id.tv_title).text =
            requireActivity().getString(R.string.taxi_enter_code_from_sms, "+${(activity as LoginActivity).phone}")


        // Continue stays disabled until the PinView listener enables it.
        requireView().findViewById<Button>(R.id.btn_continue).isEnabled = false

        // Without a connection only a toast is shown. Otherwise the button is disabled first, a
        // code whose length is not exactly 6 is not sent, and the trimmed code goes to the
        // presenter.
        requireView().findViewById<Button>(R.id.btn_continue).setOnClickListener {
            if (NetworkState.isConnectedToInternet(activity)) {
                requireView().findViewById<Button>(R.id.btn_continue).isEnabled = false
                if (requireView().findViewById<PinView>(R.id.code_view).value.length != 6) {
                    return@setOnClickListener
                }
                requireView().findViewById<Button>(R.id.btn_continue).isEnabled = false
                val password = requireView().findViewById<PinView>(R.id.code_view).value
                presenter.sendPassword(password.trim())
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireContext().getString(R.string.taxi_error_bad_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Resend sends the phone number again, greys out the link, clears the entered digits and
        // restarts the countdown.
        requireView().findViewById<TextView>(R.id.tv_repeat).setOnClickListener {
            if (NetworkState.isConnectedToInternet(context)) {
                val phoneNumber = (activity as LoginActivity).phone
                presenter.sendPhone(phoneNumber)
                requireView().findViewById<TextView>(R.id.tv_repeat).isEnabled = false
                requireView().findViewById<TextView>(R.id.tv_repeat).setTextColor(resources.getColor(R.color.textColorGrey))

                try {
                    // One simulated delete key per pinLength; for example, 6 gives six KEYCODE_DEL
                    // events.
                    val passwordEntered = requireView().findViewById<PinView>(R.id.code_view).pinLength
                    if (passwordEntered > 0) { //clear all passwords and initial sates
                        for (i in 0 until passwordEntered) //invoking KEYCODE_DEL event
                            requireView().findViewById<PinView>(R.id.code_view).onKey(
                                requireView().findViewById<LinearLayout>(R.id.code_view).getChildAt(
                                    requireView().findViewById<PinView>(R.id.code_view).childCount
                                ),
                                KeyEvent.KEYCODE_DEL,
                                KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                            )
                    }
                } catch (e: Exception) {
                    // A failure while clearing digits is only printed, so timer?.start() below
                    // still runs.
                    e.printStackTrace()
                }
                timer?.start()
            } else {
                Toast.makeText(context, R.string.taxi_error_bad_connection, Toast.LENGTH_LONG).show()
            }
        }
        // The resend link is disabled until the first countdown finishes.
        requireView().findViewById<TextView>(R.id.tv_repeat).isEnabled = false
        // Counts 60000 ms in 1000 ms ticks; each tick shows the seconds left and onFinish enables
        // the link.
        timer = object : CountDownTimer(
            (timerTime * 1000).toLong(),
            1000
        ) {
            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.tv_repeat).text = getString(R.string.taxi_send_again)
                requireView().findViewById<TextView>(R.id.tv_repeat)
                    .setTextColor(resources.getColor(R.color.colorAccent, requireActivity().theme))
                requireView().findViewById<TextView>(R.id.tv_repeat).isEnabled = true
            }

            // Integer division drops the fraction: 45999 ms shows as 45.
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<TextView>(R.id.tv_repeat).text =
                    getString(R.string.taxi_send_again) + " " + millisUntilFinished / 1000
                requireView().findViewById<TextView>(R.id.tv_repeat)
                    .setTextColor(resources.getColor(R.color.textColorGrey))
            }
        }
        // The first countdown starts with the view; the resend handler restarts this same timer
        // from its full length.
        timer!!.start()
    }

    /**
     * The dialog cannot be cancelled; on save the presenter gets onProfileUpdated and then
     * onPrepareFinish, in that order.
     */
    private fun openEditProfile() {
        dialogProfileEdit = ProfileEditDialog(object : ProfileEditDialog.OnProfileSavedListener {
            override fun onProfileSaved(profile: Profile) {
                presenter.onProfileUpdated()
                presenter.onPrepareFinish()

            }
        })
        dialogProfileEdit?.isCancelable = false
        dialogProfileEdit?.show(requireActivity().supportFragmentManager)
    }

    /**
     * Keeps the latest profile pushed by the presenter.
     */
    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Loading shows the progress bar, disables and hides continue, and closes the keyboard. Any
     * other state re-enables and shows the button, and Warning also shows its errorMessage in a
     * snackbar; a null message makes !! throw.
     */
    override fun showScreenState(screenState: ScreenState) {
        val isLoading = screenState is ScreenState.Loading
        requireView().findViewById<View>(R.id.progress_bar).setVisibility(isLoading)
        requireView().findViewById<Button>(R.id.btn_continue).isEnabled = !isLoading

        if (isLoading) {
            UiUtils.hideKeyboard(requireActivity(), null)
            requireView().findViewById<Button>(R.id.btn_continue).setVisibility(View.INVISIBLE)
        } else {
            if (screenState is ScreenState.Warning) {
                UiUtils.showSnackBar(screenState.errorMessage!!, requireActivity())
            }
            requireView().findViewById<View>(R.id.btn_continue).show()
        }
    }
}
