/*
 * Holds a fragment behind OnboardingItemView and adds no members.
 */
package app.ui.fragment.locator

import androidx.fragment.app.Fragment
import app.onboarding.OnboardingItemView

class FragmentLocator(private val fragment: Fragment) : OnboardingItemView {

}
