/*
 * Builds a Koin view-model owner from the fragment's store, so the presenter lives as long as that
 * store.
 */
package app.jalrafen.presenter

import androidx.fragment.app.Fragment

internal class ViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        return org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
