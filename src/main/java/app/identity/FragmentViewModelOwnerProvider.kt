/*
 * When invoked, builds a Koin ViewModelOwner from the given fragment's ViewModelStore, with that
 * fragment as the owner.
 */
package app.identity

import androidx.fragment.app.Fragment

internal class FragmentViewModelOwnerProvider(val storeOwner: Fragment) :
        Function0<Any> {
    override fun invoke(): Any =
            org.koin.androidx.viewmodel.ViewModelOwner(storeOwner.viewModelStore, storeOwner)
}
