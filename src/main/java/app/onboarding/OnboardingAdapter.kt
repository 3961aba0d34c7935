/*
 * List adapter that shows each OnboardingScreen through holders from OnboardingHolderFactory.
 */
package app.onboarding

import ui.list.MultiTypeAdapter

internal class OnboardingAdapter: MultiTypeAdapter<OnboardingScreen>() {

  init {
    registerHolder(OnboardingScreen::class.java, OnboardingHolderFactory)
  }
}
