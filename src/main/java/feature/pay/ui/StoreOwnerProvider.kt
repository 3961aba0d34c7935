/*
 * Makes the fragment itself the view model owner, so resolved presenters share that fragment's
 * lifetime.
 */
package feature.pay.ui

import androidx.fragment.app.Fragment

class StoreOwnerProvider(private val fragment: Fragment) : Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
    public override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        val storeOwner = fragment
        // Fragment.viewModelStore throws IllegalStateException before the fragment is attached.
        val viewModelStore = storeOwner.viewModelStore
        return org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, storeOwner)
    }
}
