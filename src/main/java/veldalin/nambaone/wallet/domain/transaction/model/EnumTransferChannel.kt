/*
 * Maps transfer channels to title resources, and PUBLIC_ID shares operation_channel_bill with
 * EnumPaymentChannel.BALANCE.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.wallet.nambaone.R

import com.google.gson.annotations.SerializedName

enum class EnumTransferChannel(val titleRes: Int) {
    @SerializedName("PUBLIC_ID")
    PUBLIC_ID(R.string.operation_channel_bill),

    @SerializedName("QR")
    QR(R.string.operation_channel_qr),
    ;
}
