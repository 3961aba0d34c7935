/*
 * Gson body for a transfer addressed by a QR token instead of a phone number; its other four
 * fields match TransferPhoneRequest key for key.
 */
package veldalin.nambaone.wallet.data.transfer.model

import transfer.model.TransferType
import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * paymentPinCode is sent as "jalraFenCode", and remark falls back to TransferType.TRANSFER when it
 * is omitted.
 */
data class TransferQrRequest(
    @SerializedName("qrToken") val qrToken: String,
    @SerializedName("amount") val amount: Amount,
    @SerializedName("jalraFenCode") val paymentPinCode: String,
    @SerializedName("remark") val remark: TransferType = TransferType.TRANSFER,
    @SerializedName("paymentMethodGuid") val paymentMethodGuid: String
)
