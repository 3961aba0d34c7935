/*
 * Builds a ViewModelOwner from the given fragment's own viewModelStore and the fragment itself.
 */
package app.feature.main

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelProvider(private val fragment: Fragment): Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment.viewModelStore, fragment)

}
