package app.tariff.limitinfo

import androidx.fragment.app.Fragment

class FragmentViewModelFactory(val fragment: Fragment) : () -> h0.b.b.a.a {

    override fun invoke(): h0.b.b.a.a {
        // Each call builds a new h0.b.b.a.a from this fragment's own viewModelStore.
        return h0.b.b.a.a(fragment.viewModelStore, fragment)
    }

}
