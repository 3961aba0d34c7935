/*
 * Builds a Koin ViewModelOwner from the fragment's ViewModelStore and the fragment itself on each
 * invocation.
 */
package app.identify.scan.form

import androidx.fragment.app.Fragment

internal class ViewModelScopeFactory(private val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {
    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
}
