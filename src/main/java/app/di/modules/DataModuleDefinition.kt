/*
 * Registers five presenter and view-model builders into a Koin module, so screens obtain them from
 * the container. The object itself is a one-argument function taking the Module, so it can be
 * passed wherever a module-configuring lambda is expected.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import app.qr.info.QrInfoPresenter
import app.qr.merchant.MerchantQrPresenter
import app.ui.scan.QrScannerPresenter
import wallet.receive.qr.ReceiveIncomePresenter
import app.transfer.request.RequestTransferViewModel

/**
 * The arity of 1 given to the Lambda base matches the single Module parameter of invoke.
 */
internal object DataModuleDefinition : ArityLambda<Unit>(1), Function1<Module, Unit> {
    // Each presenter is registered as a factory definition and then flagged as a view model.
    override fun invoke(module: Module) {
        module.viewModel(definition = MerchantQrPresenterDefinition)

        module.viewModel(definition = QrScannerPresenterDefinition)

        module.viewModel(definition = QrInfoPresenterDefinition)

        module.viewModel(definition = ReceiveIncomePresenterDefinition)

        module.viewModel(definition = RequestTransferViewModelDefinition)
    }
}
