package app.di.modules

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.app.client.inject.definition.support.DependencyResolver
import app.qr.info.QrInfoPresenter
import app.qr.merchant.MerchantQrPresenter
import app.ui.scan.QrScannerPresenter
import wallet.receive.qr.ReceiveIncomePresenter
import app.transfer.request.RequestTransferViewModel

/**
 * All five entries pass null as the third argument of h0.b.c.f.b and use kind h0.b.c.f.d.Factory.
 * They differ only in class, builder and options.
 */
internal object DataModuleDefinition : ArityLambda<Unit>(1), Function1<h0.b.c.j.a, Unit> {
    // Each presenter is registered as a factory definition and then flagged as a view model.
    override fun invoke(module: h0.b.c.j.a) {
        // module.c is called again for every entry rather than sharing one options value, so each
        // definition gets the result of its own call.
        val merchantQrOptions = module.c(false, false)
        val merchantQrDefinition = h0.b.c.f.b(module.a, MerchantQrPresenter::class, null, ProfileStateViewModelDefinition, h0.b.c.f.d.Factory, emptyList(), merchantQrOptions)
        DependencyResolver.addDefinition(module.d, merchantQrDefinition)
        // markViewModel must receive the same object just given to addDefinition; a freshly built
        // definition would flag a different object.
        DependencyResolver.markViewModel(merchantQrDefinition)

        val qrScannerOptions = module.c(false, false)
        val qrScannerDefinition = h0.b.c.f.b(module.a, QrScannerPresenter::class, null, ProfileEditViewModelDefinition, h0.b.c.f.d.Factory, emptyList(), qrScannerOptions)
        DependencyResolver.addDefinition(module.d, qrScannerDefinition)
        DependencyResolver.markViewModel(qrScannerDefinition)

        val qrInfoOptions = module.c(false, false)
        val qrInfoDefinition = h0.b.c.f.b(module.a, QrInfoPresenter::class, null, QrViewModelDefinition, h0.b.c.f.d.Factory, emptyList(), qrInfoOptions)
        DependencyResolver.addDefinition(module.d, qrInfoDefinition)
        DependencyResolver.markViewModel(qrInfoDefinition)

        val receiveIncomeOptions = module.c(false, false)
        val receiveIncomeDefinition = h0.b.c.f.b(module.a, ReceiveIncomePresenter::class, null, ListItemViewModelFactory, h0.b.c.f.d.Factory, emptyList(), receiveIncomeOptions)
        DependencyResolver.addDefinition(module.d, receiveIncomeDefinition)
        DependencyResolver.markViewModel(receiveIncomeDefinition)

        val requestTransferOptions = module.c(false, false)
        val requestTransferDefinition = h0.b.c.f.b(module.a, RequestTransferViewModel::class, null, EmptyStateViewModelFactory, h0.b.c.f.d.Factory, emptyList(), requestTransferOptions)
        DependencyResolver.addDefinition(module.d, requestTransferDefinition)
        DependencyResolver.markViewModel(requestTransferDefinition)
    }
}
