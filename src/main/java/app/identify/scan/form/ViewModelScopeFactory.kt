package app.identify.scan.form

import androidx.fragment.app.Fragment

internal class ViewModelScopeFactory(private val fragment: Fragment) : () -> h0.b.b.a.a {
    /**
     * Builds a new instance on every call, tied to this fragment's viewModelStore.
     */
    override fun invoke(): h0.b.b.a.a = h0.b.b.a.a(fragment.viewModelStore, fragment)
}
