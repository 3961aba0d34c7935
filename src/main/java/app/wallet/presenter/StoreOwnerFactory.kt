/*
 * Builds a new Koin view-model owner from the fragment's view-model store and the fragment itself
 * on each call.
 */
package app.wallet.presenter

import androidx.fragment.app.Fragment

class StoreOwnerFactory(val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner = with(fragment) {
        org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this)
    }
}
