/*
 * Supplies Koin with a view model owner built from the fragment's own view model store.
 */
package app.wallet.topup.agent.preview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as a

internal class FragmentStoreOwner(private val fragment: Fragment): Function0<a> {

    override fun invoke(): a {
        return a(fragment.viewModelStore, fragment)
    }
}
