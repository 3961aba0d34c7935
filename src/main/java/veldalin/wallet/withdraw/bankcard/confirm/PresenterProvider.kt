/*
 * Lazily supplies the confirm presenter by resolving WithdrawCardConfirmPresenter through
 * DependencyResolver for this fragment, handing over the stored parameter and owner producers when
 * invoke is called.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.core.qualifier.Qualifier

class PresenterProvider(
    private val fragment: Fragment,
    parametersHolder: Qualifier?,
    extraProducer: (() -> Any)?,
    private val parametersProducer: () -> Any?,
    private val ownerProducer: () -> Any
) : Function0<WithdrawCardConfirmPresenter> {

    override fun invoke(): WithdrawCardConfirmPresenter {
        return DependencyResolver.resolve(fragment, null, null, parametersProducer, WithdrawCardConfirmPresenter::class, ownerProducer)
    }

}
