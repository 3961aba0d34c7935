package app.agent.patent

import androidx.fragment.app.Fragment

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> h0.b.b.a.a {

    /**
     * Each call passes this fragment's own viewModelStore together with the fragment.
     */
    override fun invoke(): h0.b.b.a.a {
        return h0.b.b.a.a(fragment.viewModelStore, fragment)
    }
}
