package agent.agreement.presenter

import androidx.fragment.app.Fragment

/**
 * Each call builds a fresh h0.b.b.a.a from this fragment's current viewModelStore.
 */
internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<h0.b.b.a.a> {
    override fun invoke() = h0.b.b.a.a(fragment.viewModelStore, fragment)
}
