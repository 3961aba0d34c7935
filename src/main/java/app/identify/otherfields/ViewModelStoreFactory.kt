package app.identify.otherfields

import androidx.fragment.app.Fragment

/**
 * Built from this fragment's viewModelStore and the fragment itself, and passed as the owner to
 * getViewModel.
 */
internal fun Fragment.viewModelOwner(): h0.b.b.a.a {
    val storeOwner = this
    return h0.b.b.a.a(storeOwner.viewModelStore, storeOwner)
}
