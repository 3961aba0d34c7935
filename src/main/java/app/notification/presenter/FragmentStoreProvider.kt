package app.notification.presenter

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a

/**
 * Passed to PresenterResolver as its parametersProvider and builds a new value on each call.
 */
internal class FragmentStoreProvider(
    private val fragment: Fragment
) : Function0<a> {

    // The fragment serves both as the view-model store owner and the saved-state registry owner
    override fun invoke(): a {
        return a(fragment.viewModelStore, fragment)
    }
}
