/*
 * Makes an OnboardingHolder for a parent; the adapter registers it as the holder creator.
 */
package app.onboarding

import android.view.ViewGroup

internal object OnboardingHolderFactory : (ViewGroup) -> OnboardingHolder {

  override fun invoke(parent: ViewGroup): OnboardingHolder = OnboardingHolder(parent)
}
