/*
 * Each constant is serialized by Gson as exactly its own declared name, with the spelling as
 * written.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

enum class TransferQrType {
    @SerializedName("PERMAMENT")
    PERMAMENT,

    @SerializedName("TEMPORARY")
    TEMPORARY
}
