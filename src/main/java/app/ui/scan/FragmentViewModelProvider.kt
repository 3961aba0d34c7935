package app.ui.scan

import androidx.fragment.app.Fragment

/**
 * Pairs the fragment's ViewModelStore with the fragment itself on each call.
 */
internal class FragmentViewModelProvider(
        private val fragment: Fragment
) : () -> h0.b.b.a.a {
    override fun invoke(): h0.b.b.a.a = h0.b.b.a.a(
            fragment.viewModelStore,
            fragment
    )
}
