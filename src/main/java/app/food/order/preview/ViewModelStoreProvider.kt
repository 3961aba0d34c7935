/*
 * Builds a Koin view model owner from the fragment's own view model store, which scopes the
 * resolved presenter to that fragment.
 */
package app.food.order.preview

import androidx.fragment.app.Fragment

internal class ViewModelStoreProvider(private val fragment: Fragment) : Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        val vmStoreOwner = fragment
        val vmStore = vmStoreOwner.viewModelStore
        return org.koin.androidx.viewmodel.ViewModelOwner(vmStore, vmStoreOwner)
    }
}
