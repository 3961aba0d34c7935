/*
 * Builds the sign-up phone entry screen. Each edit of the field is checked as a phone number, and
 * the result sets the field error, the button state and the number kept on the presenter. The
 * button logs an analytics event, shows loading and requests an activation code in the presenter's
 * scope. Two clickable spans inside the terms sentence open the terms or the policy URL in a web
 * view.
 */
package app.auth.enterphone

import app.analytics.tracker.logEvent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import app.analytics.requestFocusSafely
import app.analytics.setClickListener
import app.analytics.showFragment
import e0.b.a.g0.c.fragments.EnvironmentFragmentRouter
import app.html.args.WebViewFragment
import app.navigation.setupPhoneInput
import app.ui.dialog.setClickableSpans
import app.ui.focus.BaseFragment
import app.ui.focus.injectNavigator
import kotlinx.android.synthetic.main.fragment_auth_enter_phone.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterPhoneFragment : BaseFragment(R.layout.fragment_auth_enter_phone), EnterPhoneView {
    /**
     * The Koin delegate resolves the presenter lazily. The observer is added to the lifecycle
     * while the fragment is being constructed and gets the lazy delegate itself, so it is
     * registered before any lifecycle callback runs.
     */
    private val enterPhoneViewModel by viewModel<EnterPhonePresenter>().also {
        lifecycle.addObserver(
            FragmentLifecycleObserver(
                it,
                this
            )
        )
    }
    /**
     * The spans below cast this navigator to EnvironmentFragmentRouter to reach links and
     * fragmentManager, so the injected navigator has to be that type or a click throws
     * ClassCastException.
     */
    private val termsViewModel by injectNavigator<EnterPhoneNavigator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback receives only the typed digits, and the fixed prefix is added in front of
        // them. For example, "555123456" becomes PhoneNumber("+996555123456").
        setupPhoneInput(
            "",
            getString(R.string.auth_phone_number),
            editText
        ) { number ->
            val phoneNumber = PhoneNumber("+996$number")
            val presenter = enterPhoneViewModel
            // validation states in their declaration order
            when (phoneNumber.validation.ordinal) {
                // Ordinals 0 to 3 all keep the button disabled. Only ordinal 4 enables it and
                // stores the number that the code request later uses.
                0 -> {
                    // A non-null id makes showFieldError pass show = true, so this shows the same
                    // wrong-format text that ordinal 2 shows directly.
                    presenter.view?.showFieldError(R.string.error_wrong_format)
                    (presenter.view as EnterPhoneFragment?)?.setButtonEnabled(false)
                }
                1 -> {
                    (presenter.view as EnterPhoneFragment?)?.showEditTextError(R.string.auth_phone_operator_not_found, true)
                    (presenter.view as EnterPhoneFragment?)?.setButtonEnabled(false)
                }
                2 -> {
                    (presenter.view as EnterPhoneFragment?)?.showEditTextError(R.string.error_wrong_format, true)
                    (presenter.view as EnterPhoneFragment?)?.setButtonEnabled(false)
                }
                // This state clears any error but still keeps the button disabled, unlike ordinal
                // 4.
                3 -> {
                    presenter.view?.showFieldError(null)
                    (presenter.view as EnterPhoneFragment?)?.setButtonEnabled(false)
                }
                4 -> {
                    presenter.view?.showFieldError(null)
                    (presenter.view as EnterPhoneFragment?)?.setButtonEnabled(true)
                    // The presenter's number is assigned only here, so a value that has not passed
                    // validation is never stored.
                    presenter.phoneNumber = phoneNumber
                }
            }
        }

        progressButton.setClickListener {
            val presenter = enterPhoneViewModel
            (presenter.view as EnterPhoneFragment?)?.showLoading(true)
            // Logs the click with a category and a description before the request starts.
            presenter.analyticsInteractor.analytics.logEvent(
                "request_otp_click",
                "category" to "SingUp",
                "description" to "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043d\u0430\u0436\u0430\u043b \"\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442\""
            )
            // The fresh Job takes the place of the scope's own Job for this coroutine. Anything
            // thrown by requestActivationCode goes to onRequestCodeError instead of propagating.
            presenter.launch(
                Job() + CoroutineExceptionHandler { _, throwable ->
                    presenter.onRequestCodeError(throwable)
                }
            ) {
                presenter.requestActivationCode()
            }
        }

        editText.requestFocusSafely()

        val termsText = getString(R.string.auth_terms_conditions)
        val agreementText = getString(R.string.auth_terms_conditions_agreement)
        val policyText = getString(R.string.auth_terms_conditions_policy)
        val agreementIndex = termsText.indexOf(agreementText)
        val policyIndex = termsText.indexOf(policyText)
        val termsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val router = termsViewModel as EnvironmentFragmentRouter
                // Only the URL differs between the two spans. Both open a non-payment web view
                // that slides up on entry and slides down when popped, with 0 passed for the other
                // two animations.
                val webViewFragment = WebViewFragment.newInstance(router.links.termsUrl, isPayment = false)
                router.fragmentManager.showFragment(
                    webViewFragment,
                    enterAnim = R.anim.slide_up,
                    exitAnim = 0,
                    popEnterAnim = 0,
                    popExitAnim = R.anim.slide_down
                )
            }
        }
        val policySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val router = termsViewModel as EnvironmentFragmentRouter
                val webViewFragment = WebViewFragment.newInstance(router.links.policyUrl, isPayment = false)
                router.fragmentManager.showFragment(
                    webViewFragment,
                    enterAnim = R.anim.slide_up,
                    exitAnim = 0,
                    popEnterAnim = 0,
                    popExitAnim = R.anim.slide_down
                )
            }
        }
        agreementTextView.setClickableSpans(
            termsText,
            clickableSpan = *arrayOf(
                (agreementIndex to (agreementIndex + agreementText.length)) to termsSpan,
                (policyIndex to (policyIndex + policyText.length)) to policySpan
            )
        )
    }

    /**
     * The error is cleared when show is false, and also when show is true but the id is null,
     * because the let then yields null.
     */
    override fun showEditTextError(errorResId: Int?, show: Boolean) {
        editText.error = if (show) errorResId?.let { getString(it) } else null
    }

    override fun showLoading(isLoading: Boolean) {
        progressButton.setLoading(isLoading)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        progressButton.isEnabled = enabled
    }
}
