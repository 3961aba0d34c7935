/*
 * Models a customer's identification application as either absent or active, with its status,
 * photo and review details.
 */
package veldalin.nambaone.wallet.domain.identify.model

import org.threeten.bp.ZonedDateTime

sealed class IdentityApplication {

    object Absent : IdentityApplication()
    data class Active(
            val customerId: String,
            val status: EnumIdentifyStatus?,
            val identificationPhoto: String,
            val selfieScanPosition: EnumSelfieScanPosition,
            val reviewedAt: ZonedDateTime,
            val reviewedBy: String,
            val declineReason: List<String>,
            val updatedAt: ZonedDateTime
    ) : IdentityApplication()

    /**
     * True only for an Active application whose status is non-null and in progress. Absent, or
     * Active with a null status, gives false.
     */
    fun inProcess() = this is Active && status?.inProgress() == true
}
