/*
 * Builds a Koin ViewModelOwner from the fragment's own viewModelStore, with the fragment itself as
 * the second argument.
 */
package food.order.status

import androidx.fragment.app.Fragment

class ViewModelStoreFactory(private val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        return org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
