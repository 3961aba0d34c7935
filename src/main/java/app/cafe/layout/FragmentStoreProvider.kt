/*
 * Builds a new Koin ViewModelOwner from the fragment's view model store and the fragment on every
 * call.
 */
package app.cafe.layout

import androidx.fragment.app.Fragment

class FragmentStoreProvider(private val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke() = org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
}
