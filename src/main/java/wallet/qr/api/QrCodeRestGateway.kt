/*
 * Wraps QrApi calls and maps their transport responses into domain values: a merchant order token,
 * generated transfer QR data and payee details.
 */
package wallet.qr.api

import app.qr.gateway.QrRemoteGateway
import veldalin.nambaone.wallet.domain.qr.model.QrGeneratedData
import veldalin.nambaone.wallet.domain.qr.model.TransferPayeeData
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.data.qr.model.TransferQrRequest
import veldalin.nambaone.wallet.data.qr.model.TransferQrType

class QrCodeRestGateway(private val api: QrApi) : QrRemoteGateway {

    // The request body is an empty JSON object
    suspend fun getMerchantQrOrderToken() =
            api.generateMerchantQr("{}").orderToken

    /**
     * Always requests the PERMAMENT type, then copies the response's token and comment into
     * QrGeneratedData.
     */
    suspend fun createPermanentTransferQr(value: String) =
            api.generateTransferQr(TransferQrRequest(TransferQrType.PERMAMENT, value))
                    .run {
                        QrGeneratedData(token, comment)
                    }

    suspend fun getTransferPayeeInfo(value: String) =
            api.getTransferQrInfo(value).run {
                // A missing amount becomes Amount.ZERO, so TransferPayeeData never carries a null
                // amount from here.
                TransferPayeeData(comment, amount ?: Amount.ZERO)
            }

}
