/*
 * Records how an operation was started: Gson maps the QR and IN_APP values to constants, and each
 * constant carries its title string resource.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

enum class TransactionInitType(val titleResId: Int) {
    @SerializedName("QR")
    QR(titleResId = veldalin.wallet.nambaone.R.string.operation_init_type_qr),
    @SerializedName("IN_APP")
    IN_APP(titleResId = veldalin.wallet.nambaone.R.string.operation_init_type_inapp),
    /**
     * Has no serialized-name annotation, so Gson matches it only by its constant name.
     */
    UNKNOWN(titleResId = veldalin.wallet.nambaone.R.string.unknown)
}
