/*
 * Holds one agent patent and derives status flags from its status enum. Each flag compares status
 * against fixed values; APPROVED matches none of them, and ACTIVE matches only isActive.
 */
package veldalin.nambaone.wallet.domain.agent.model

import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.ACTIVE
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.EXPIRED
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.FAILED
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.ISSUED
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.PAID
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.PAYMENT_LINK_EXPIRED
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.PAYMENT_PROCESS_FINISHED
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus.PAYMENT_PROCESS_STARTED
import org.threeten.bp.ZonedDateTime

data class Patent(
  val agentPatentId: String,
  val email: String,
  val fullName: String,
  val districtValue: String,
  val activityTypeCode: String,
  val daysCount: Int,
  val dateFrom: ZonedDateTime,
  val isExpired: Boolean,
  val status: EnumPatentStatus,
  val expirationDate: ZonedDateTime,
) {
  val isActive: Boolean get() = status == ACTIVE
  /**
   * True while the patent is issued, paid, or moving through payment.
   */
  val isProcessing: Boolean get() = status == PAYMENT_PROCESS_STARTED
      || status == ISSUED
      || status == PAYMENT_PROCESS_STARTED
      || status == PAYMENT_PROCESS_FINISHED
      || status == PAID

  /**
   * Reads only the EXPIRED status, not the separate isExpired field, so the two can disagree.
   */
  val isPaymentRequired: Boolean get() = status == EXPIRED
  /**
   * An expired payment link counts as a failure, the same as FAILED.
   */
  val isFailed: Boolean get() = status == FAILED || status == PAYMENT_LINK_EXPIRED
}
