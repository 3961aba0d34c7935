/*
 * Builds a WithdrawCardConfirmPresenter from two dependencies resolved from the scope, the Android
 * Resources and two call-site parameters.
 */
package app.di.modules

import android.content.res.Resources
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.shared.model.BankCardMask
import veldalin.wallet.withdraw.bankcard.confirm.WithdrawCardConfirmPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WithdrawCardConfirmPresenterDefinition : Function2<Scope, ParametersHolder, WithdrawCardConfirmPresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): WithdrawCardConfirmPresenter {

        // Callers must pass the card mask first and the CardItem second, because destructuring
        // reads by position.
        val (mask: BankCardMask, card: CardItem) = params

        return WithdrawCardConfirmPresenter(scope.get(), scope.get(), scope.get<Resources>(), mask, card)
    }
}
