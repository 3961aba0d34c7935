/*
 * Wraps a fragment as a Koin ViewModelOwner, serving as both the store owner and the source of the
 * ViewModelStore.
 */
package topup.view

import androidx.fragment.app.Fragment

internal class ViewModelStoreOwnerSupplier(private val fragment: Fragment) : Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        val storeOwner = fragment
        return org.koin.androidx.viewmodel.ViewModelOwner(storeOwner.viewModelStore, storeOwner)
    }
}
