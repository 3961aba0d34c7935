package app.cafe.layout

import androidx.fragment.app.Fragment

class FragmentStoreProvider(private val fragment: Fragment) : () -> h0.b.b.a.a {
    /**
     * Each call pairs the fragment's viewModelStore with the fragment itself.
     */
    override fun invoke() = h0.b.b.a.a(fragment.viewModelStore, fragment)
}
