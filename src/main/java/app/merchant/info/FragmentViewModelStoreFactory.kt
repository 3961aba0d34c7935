/*
 * Supplies a Koin ViewModelOwner that pairs the fragment's view-model store with the fragment
 * itself.
 */
package app.merchant.info

import androidx.fragment.app.Fragment

class FragmentViewModelStoreFactory(
  val fragment: Fragment
) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
  override fun invoke() = org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
}
