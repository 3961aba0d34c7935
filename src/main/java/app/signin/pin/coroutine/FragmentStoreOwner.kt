package app.signin.pin.coroutine

import androidx.fragment.app.Fragment
import h0.b.b.a.a

/**
 * Pairs the fragment's own ViewModelStore with the fragment on each call.
 */
class FragmentStoreOwner(private val fragment: Fragment) : () -> a {
    override fun invoke(): a = a(fragment.viewModelStore, fragment)
}
