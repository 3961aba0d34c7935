/*
 * Packs the fragment's ViewModelStore and the fragment into a ViewModelOwner on each call; reading
 * viewModelStore throws while the fragment is detached.
 */
package agent.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelStoreProvider(private val fragment: Fragment):
    (() -> ViewModelOwner) {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment.viewModelStore, fragment)
}
