/*
 * Gives Koin a ViewModelOwner built from the fragment's ViewModelStore, fetched through the getter
 * on each invocation rather than held.
 */
package app.history.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, fragment)

    private val viewModelStore: ViewModelStore
        get() = fragment.viewModelStore
}
