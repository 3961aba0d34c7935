package app.notification.presenter

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Passed to PresenterResolver as its parametersProvider and builds a new value on each call.
 */
internal class FragmentStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {

    // The fragment serves both as the view-model store owner and the saved-state registry owner
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
