/*
 * Supplies this fragment's own ViewModelStore as owner, so the presenter is scoped to the
 * fragment.
 */
package app.cafe.order.picker

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ConfirmOrderScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {

  override fun invoke() = ViewModelOwner(fragment.viewModelStore, fragment)
}
