package app.jalrafen.presenter

import androidx.fragment.app.Fragment

/**
 * Built on each call from the fragment's own viewModelStore and the fragment.
 */
internal class ViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> h0.b.b.a.a {
    override fun invoke(): h0.b.b.a.a {
        return h0.b.b.a.a(fragment.viewModelStore, fragment)
    }
}
