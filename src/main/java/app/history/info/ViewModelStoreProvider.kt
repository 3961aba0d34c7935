package app.history.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> h0.b.b.a.a {
    /**
     * Reads the fragment's store at each call, not when this provider is constructed.
     */
    override fun invoke(): h0.b.b.a.a = h0.b.b.a.a(viewModelStore, fragment)

    private val viewModelStore: ViewModelStore
        get() = fragment.viewModelStore
}
