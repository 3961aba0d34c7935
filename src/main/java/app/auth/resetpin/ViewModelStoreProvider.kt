package app.auth.resetpin

import androidx.fragment.app.Fragment

internal class ViewModelStoreProvider(private val fragment: Fragment) : Function0<h0.b.b.a.a> {
    /**
     * Pairs this fragment's view model store with the fragment itself.
     */
    override fun invoke() = h0.b.b.a.a(fragment.viewModelStore, fragment)
}
