/*
 * Gson body for a transfer addressed by the recipient's phone number. Each property is written
 * under the key in its @SerializedName, so paymentPinCode goes out as "jalraFenCode".
 */
package veldalin.nambaone.wallet.data.transfer.model

import transfer.model.TransferType
import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * remark is the only field with a default, TransferType.TRANSFER, so callers must pass every other
 * value.
 */
data class TransferPhoneRequest(
    @SerializedName("toPublicId") val toPublicId: PhoneNumber,
    @SerializedName("amount") val amount: Amount,
    @SerializedName("jalraFenCode") val paymentPinCode: String,
    @SerializedName("remark") val remark: TransferType = TransferType.TRANSFER,
    @SerializedName("paymentMethodGuid") val paymentMethodGuid: String
)
