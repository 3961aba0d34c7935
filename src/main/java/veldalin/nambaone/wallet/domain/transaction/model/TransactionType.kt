/*
 * Enumerates operation kinds whose constant names equal their Gson serialized names, each with a
 * title resource. Several kinds share a title: the three topup kinds, both QR payment kinds and
 * both non-cashback refund kinds. The type is Parcelable, writing only the constant name and
 * restoring it with valueOf, so parceled values depend on the constant names staying unchanged.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class TransactionType(val titleResId: Int) : Parcelable {
    @SerializedName("WithdrawTransactionDetails")
    WithdrawTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_withdraw),
    @SerializedName("TopupTransactionDetails")
    TopupTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_topup),
    @SerializedName("AgentTransferOutgoingTransactionDetails")
    AgentTransferOutgoingTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_topup_via_agent),
    @SerializedName("AgentTransferIncomingTransactionDetails")
    AgentTransferIncomingTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_withdraw_via_agent),
    @SerializedName("TopupBankCardTransactionDetails")
    TopupBankCardTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_topup),
    @SerializedName("TopupDirectTransactionDetails")
    TopupDirectTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_topup),
    @SerializedName("TransferIncomingTransactionDetails")
    TransferIncomingTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_transfer_income),
    @SerializedName("TransferOutgoingTransactionDetails")
    TransferOutgoingTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_transfer_outgoing),
    @SerializedName("MerchantPaymentQrBalanceTransactionDetails")
    MerchantPaymentQrBalanceTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_payment),
    @SerializedName("MerchantPaymentQrBankCardTransactionDetails")
    MerchantPaymentQrBankCardTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_payment),
    @SerializedName("MerchantPaymentRefundTransactionDetails")
    MerchantPaymentRefundTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_refund),
    @SerializedName("TopupRefundTransactionDetails")
    TopupRefundTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_refund),
    @SerializedName("MerchantPaymentCashbackRefundTransactionDetails")
    MerchantPaymentCashbackRefundTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_cashback_refund),
    @SerializedName("MerchantPaymentCashbackTransactionDetails")
    MerchantPaymentCashbackTransactionDetails(veldalin.wallet.nambaone.R.string.operation_type_cashback);

    /**
     * Covers only the two plain transfer kinds; both agent transfer kinds return false.
     */
    val isTransfer: Boolean
        get() = this == TransferIncomingTransactionDetails || this == TransferOutgoingTransactionDetails

    /**
     * Returns zero because the parcel carries only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes just the name and ignores flags; createFromParcel reads that string back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TransactionType> {
            // Throws NullPointerException if the parcel holds a null string, and
            // IllegalArgumentException from valueOf if the name matches no constant.
            override fun createFromParcel(parcel: Parcel): TransactionType = TransactionType.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<TransactionType?> = arrayOfNulls(size)
        }
    }
}
