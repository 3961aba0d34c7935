/*
 * Builds a new Koin ViewModelOwner from the fragment's viewModelStore and the fragment itself on
 * each call.
 */
package app.auth.resetpin

import androidx.fragment.app.Fragment

internal class ViewModelStoreProvider(private val fragment: Fragment) : Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    override fun invoke() = org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
}
