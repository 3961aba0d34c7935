package food.order.status

import androidx.fragment.app.Fragment

/**
 * Pairs this fragment's ViewModelStore with the fragment itself on every call.
 */
class ViewModelStoreFactory(private val fragment: Fragment) : () -> h0.b.b.a.a {
    override fun invoke(): h0.b.b.a.a {
        return h0.b.b.a.a(fragment.viewModelStore, fragment)
    }
}
