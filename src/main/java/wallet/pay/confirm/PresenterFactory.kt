/*
 * Supplies PayConfirmFragment's lazy presenter by asking DependencyResolver for a
 * PayConfirmPresenter that is kept in the ViewModelOwner built by storeOwnerFactory.
 */
package wallet.pay.confirm

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

class PresenterFactory(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    private val storeOwnerFactory: () -> ViewModelOwner,
    parameters: (() -> Any?)?
) : () -> PayConfirmPresenter {

    /**
     * Each call goes back to the resolver; the lazy delegate in the fragment makes this run at
     * most once per fragment instance.
     */
    override fun invoke(): PayConfirmPresenter {
        return DependencyResolver.resolve(
            fragment,
            null,
            null,
            storeOwnerFactory,
            PayConfirmPresenter::class,
            null
        )
    }

}
