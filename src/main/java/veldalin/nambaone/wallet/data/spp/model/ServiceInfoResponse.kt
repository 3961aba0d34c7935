/*
 * Gson-mapped response holding an optional comment and an optional EnumSppProcessing processing
 * method, either of which may be null.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.spp.model.EnumSppProcessing

data class ServiceInfoResponse(
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("processingMethod")
    val processingMethod: EnumSppProcessing?
)
