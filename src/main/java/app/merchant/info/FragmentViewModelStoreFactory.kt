package app.merchant.info

import androidx.fragment.app.Fragment

class FragmentViewModelStoreFactory(
  val fragment: Fragment
) : () -> h0.b.b.a.a {
  /**
   * Each call wraps the fragment's current viewModelStore together with the fragment.
   */
  override fun invoke() = h0.b.b.a.a(fragment.viewModelStore, fragment)
}
