/*
 * Maps Gson status strings to label resources, and some statuses share a label. CREATED and
 * PROCESSING both show the processing text, and CANCELED and EXPIRED both show the canceled text.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

enum class TransactionStatus(val statusResId: Int) {
    @SerializedName("CREATED")
    CREATED(veldalin.wallet.nambaone.R.string.operation_status_processing),
    @SerializedName("PROCESSING")
    PROCESSING(veldalin.wallet.nambaone.R.string.operation_status_processing),
    @SerializedName("FAILED")
    FAILED(veldalin.wallet.nambaone.R.string.failure),
    @SerializedName("COMPLETED")
    COMPLETED(veldalin.wallet.nambaone.R.string.operation_status_completed),
    @SerializedName("CANCELED")
    CANCELED(veldalin.wallet.nambaone.R.string.operation_status_canceled),
    @SerializedName("EXPIRED")
    EXPIRED(veldalin.wallet.nambaone.R.string.operation_status_canceled),
    @SerializedName("REFUNDED")
    REFUNDED(veldalin.wallet.nambaone.R.string.operation_status_refunded);

    /**
     * Treats FAILED, CANCELED and EXPIRED as failed; REFUNDED and the in-progress statuses return
     * false.
     */
    fun isFailed() =
        this == FAILED || this == CANCELED || this == EXPIRED
}
