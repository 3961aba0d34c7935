/*
 * Builds a view-model owner from the fragment's view-model store, scoping resolved view models to
 * that fragment.
 */
package app.auth.pin

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class StoreOwnerProvider(val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke():ViewModelOwner=ViewModelOwner(fragment.viewModelStore,fragment)
}
