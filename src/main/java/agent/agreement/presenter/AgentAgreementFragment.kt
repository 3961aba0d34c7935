/*
 * Runs the agent agreement screen. It sets up the toolbar and hands button taps to the presenter:
 * signing the contract, asking for a code and opening the bundled agreement PDF. It keeps the sign
 * button enabled only while the typed code has six characters, and runs a one-minute countdown
 * before a new code can be asked for. The presenter is built lazily through an injector and tied
 * to the fragment lifecycle. The timer is cancelled when the view is destroyed, so its callbacks
 * never reach a view that is gone.
 */
package agent.agreement.presenter

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.agent.agreement.AgentAgreementSuccessFragment
import app.fragment.hosts.FragmentHost
import app.analytics.addTextWatcher
import app.ui.focus.BaseFragment
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.dialog.setupInsetsListener
import java.util.Locale
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class AgentAgreementFragment : BaseFragment(R.layout.fragment_agent_agreement), AgentAgreementView {
    /**
     * The lifecycle observer and the presenter property share this one Lazy, so both see the same
     * instance, created on first access; NONE skips locking, so it must only be read from one
     * thread.
     */
    private val presenterDelegate = lazy(
        LazyThreadSafetyMode.NONE,
        AgentPresenterInjector(this, null, null, FragmentViewModelStoreProvider(this), null)
    )

    // The presenter is bound to the fragment's lifecycle.
    init {
        // Because the observer is added in the constructor, it is in place before the first
        // lifecycle event is sent.
        lifecycle.addObserver(FragmentLifecycleObserver(presenterDelegate, this))
    }

    /**
     * Reading this property creates the presenter through presenterDelegate if it does not exist
     * yet.
     */
    private val presenter by presenterDelegate
    /**
     * Resolved on first use; openNextScreen casts it to FragmentHost to get the host fragment.
     */
    private val router: AgentFeedRouter by lazy(LazyThreadSafetyMode.NONE, AgentFeedRouterProvider(this))

    private var retryTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.agent_agreement)
                setNavigationOnClickListener { popFragment(this@AgentAgreementFragment) }
            }

            // The title set on the Toolbar is copied into the custom title view, then cleared on
            // the Toolbar so it does not show twice.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            presenter.launch { SignContractCoroutine(presenter)() }
        }
        requireView().findViewById<View>(R.id.getSmsButton).setClickListener {
            presenter.showSigningResult()
            requireView().findViewById<VeldalinTextField>(R.id.editText).focusInput()
        }

        // Every edit stores the text in presenter.contractId and enables the sign button only at
        // exactly six characters: "12345" leaves it disabled, "123456" enables it. Nothing happens
        // if the presenter has no view attached.
        requireView().findViewById<VeldalinTextField>(R.id.editText).editText.addTextWatcher { otpText ->
            presenter.contractId = otpText
            (presenter.view as AgentAgreementFragment?)?.let {
                it.requireView().findViewById<ProgressButton>(R.id.progressButton).isEnabled = otpText.length == 6
            }
        }
        requireView().findViewById<View>(R.id.retryTextView).setClickListener {
            presenter.showSigningResult()
        }
        requireView().findViewById<View>(R.id.agreementTextView).setClickListener {

            // The asset stream is opened on the click and handed to the coroutine that handles the
            // agreement tap.
            val inputStream = requireContext().assets.open("agent_agreement.pdf")

            presenter.launch { AgreementClickedCoroutine(presenter, inputStream)() }
        }
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            presenter.launch { SignContractCoroutine(presenter)() }
        }
        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        requireView().findViewById<ConstraintLayout>(R.id.container)
            .setOnApplyWindowInsetsListener(FragmentInsetsListener(this))

    }


    fun openNextScreen() {
        // Replaces the screen with the success fragment, using the router's host fragment as the
        // container.
        replaceScreen((router as FragmentHost).fragment, AgentAgreementSuccessFragment())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick and onFinish from calling requireView after the view is
        // gone, which would throw.
        retryTimer?.cancel()
    }

    fun showLoading(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        requireView().findViewById<View>(R.id.fullScreenProgressBar)
            .visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    // Counts down one minute before a new code can be requested.
    fun startResendTimer() {
        // Runs for 60000 ms in total and ticks every 1000 ms.
        retryTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // When time runs out, the retry link replaces the countdown text.
                requireView().findViewById<View>(R.id.retryTextView).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.timerTextView).visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and seconds: 59000 ms gives 59 s, so
                // minutes 0 and seconds 59, shown as "00:59".
                val seconds = (millisUntilFinished / 1000) % 60
                val minutes = (millisUntilFinished / 1000) / 60
                requireView().findViewById<TextView>(R.id.timerTextView).text =
                    getString(R.string.auth_enter_code_retry, "%02d:%02d".format(Locale.US, minutes, seconds))
            }
        }

        // The timer is started before the views are switched below, but its first tick goes
        // through the main looper, so the switch happens before any tick updates the text.
        retryTimer?.start()

        // Moves the screen into code entry: the code field and countdown are shown, and the
        // request and retry controls are hidden until onFinish brings retry back.
        requireView().findViewById<View>(R.id.getSmsButton).visibility = View.GONE
        requireView().findViewById<View>(R.id.editText).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.timerTextView).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.retryTextView).visibility = View.GONE

    }

    companion object {
        /** Unused marker the insets listener reads. */
        const val defaultAgreementFlag = 0
    }
}
