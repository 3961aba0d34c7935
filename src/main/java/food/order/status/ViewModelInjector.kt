/*
 * Lazy initializer for the order status presenter. It resolves OrderStatusPresenter through
 * DependencyResolver for the fragment, using the owner produced by the given factory.
 */
package food.order.status

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class ViewModelInjector(
    private val fragment: Fragment,
    private val factory: () -> org.koin.androidx.viewmodel.ViewModelOwner
) : () -> OrderStatusPresenter {
    override fun invoke(): OrderStatusPresenter {
        return DependencyResolver.resolve(fragment, null, null, factory, OrderStatusPresenter::class, null)
    }
}
