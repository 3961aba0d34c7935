/*
 * Ends onboarding. It also exposes the analytics logger and the auth manager, so the fragment can
 * log a click first.
 */
package app.onboarding

import androidx.core.content.edit
import app.auth.AuthManager
import app.wallet.interactor.AnalyticsLogger
import app.analytics.replaceScreen
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.auth.enterphone.EnterPhoneFragment
import app.ui.fragment.locator.FragmentLocator

class OnboardingPresenter(
  val analyticsInteractor: AnalyticsLogger,
  val authInteractor: AuthManager,
): BaseViewModel<OnboardingView>(),
  ViewPresenter<OnboardingView> {

  // Marks onboarding as shown and opens the phone entry screen
  fun completeOnboarding() {
    // Storing false under this key in the auth storage records that onboarding is done; the edit
    // block applies the change when it ends.
    authInteractor.authStorage.edit {
      putBoolean("KEY_SHOW_ON_BOARDING", false)
    }
    // With no view attached, only the flag is saved and the screen stays as it is.
    view?.let {
      (it as OnboardingFragment).replaceScreen(EnterPhoneFragment())
    }
  }
}
