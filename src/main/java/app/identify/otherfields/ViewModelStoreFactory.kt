/*
 * Wraps a fragment's own ViewModelStore as a Koin owner, so resolved view models are scoped to
 * that fragment.
 */
package app.identify.otherfields

import androidx.fragment.app.Fragment

internal fun Fragment.viewModelOwner(): org.koin.androidx.viewmodel.ViewModelOwner {
    val storeOwner = this
    return org.koin.androidx.viewmodel.ViewModelOwner(storeOwner.viewModelStore, storeOwner)
}
