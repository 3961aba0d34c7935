/*
 * Builds the ViewModelOwner from this fragment's own viewModelStore, so the presenter is scoped to
 * this fragment rather than to its activity.
 */
package food.feature

import androidx.fragment.app.Fragment

class PresenterStoreProvider(
    private val fragment: Fragment
) : () -> org.koin.androidx.viewmodel.ViewModelOwner {

    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        return org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
