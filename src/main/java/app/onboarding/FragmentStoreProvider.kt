package app.onboarding

import androidx.fragment.app.Fragment

internal class FragmentStoreProvider(private val fragment: Fragment) :
  () -> h0.b.b.a.a {

  /**
   * Built on each call from the fragment's current view model store.
   */
  override fun invoke(): h0.b.b.a.a = h0.b.b.a.a(fragment.viewModelStore, fragment)
}
