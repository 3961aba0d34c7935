/*
 * Kinds of transfer, each of which Gson maps to and from the same uppercase string name.
 */
package transfer.model

import com.google.gson.annotations.SerializedName

enum class TransferType {
    @SerializedName("TOPUP") TOPUP,
    @SerializedName("WITHDRAW") WITHDRAW,
    @SerializedName("TRANSFER") TRANSFER,
    @SerializedName("PAYMENT") PAYMENT,
    @SerializedName("REFUND") REFUND,
}
