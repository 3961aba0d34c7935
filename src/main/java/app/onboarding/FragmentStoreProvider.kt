/*
 * Supplies a Koin ViewModelOwner that pairs the fragment's ViewModelStore with the fragment, for a
 * lazy view model lookup.
 */
package app.onboarding

import androidx.fragment.app.Fragment

internal class FragmentStoreProvider(private val fragment: Fragment) :
  () -> org.koin.androidx.viewmodel.ViewModelOwner {

  override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
}
