package app.tariff.limitinfo

import androidx.fragment.app.Fragment

class FragmentViewModelFactory(val fragment: Fragment) : () -> org.koin.androidx.viewmodel.ViewModelOwner {

    override fun invoke(): org.koin.androidx.viewmodel.ViewModelOwner {
        // Each call builds a new org.koin.androidx.viewmodel.ViewModelOwner from this fragment's own viewModelStore.
        return org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment)
    }

}
