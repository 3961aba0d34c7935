/*
 * Builds QrInfoPresenter from an EnumQrInfoType passed as resolution parameter 0, plus the
 * UserInteractor and MerchantInteractor from the scope.
 */
package app.di.modules

import app.qr.info.QrInfoPresenter
import user.interactor.UserInteractor
import app.wallet.interactor.MerchantInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection
import veldalin.nambaone.wallet.data.qr.model.EnumQrInfoType

object QrInfoPresenterDefinition:Function2<Scope,ParametersHolder, QrInfoPresenter> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): QrInfoPresenter {
        // The enum comes first in the constructor. elementAt fails if parameter 0 is absent, and a
        // value of another type fails when cast to EnumQrInfoType.
        return  QrInfoPresenter(holder.elementAt<EnumQrInfoType>(
            0,
            Reflection.getOrCreateKotlinClass(EnumQrInfoType::class.java)
        ), scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null),
            scope.get(Reflection.getOrCreateKotlinClass(MerchantInteractor::class.java), null, null))
    }
}
