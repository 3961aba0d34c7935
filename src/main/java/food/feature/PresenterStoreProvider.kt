package food.feature

import androidx.fragment.app.Fragment

class PresenterStoreProvider(
    private val fragment: Fragment
) : () -> h0.b.b.a.a {

    /**
     * Each call creates a new owner from the fragment's ViewModelStore.
     */
    override fun invoke(): h0.b.b.a.a {
        return h0.b.b.a.a(fragment.viewModelStore, fragment)
    }
}
