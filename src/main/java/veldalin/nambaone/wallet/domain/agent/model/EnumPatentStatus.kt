/*
 * Patent statuses, each read from the JSON string given in its SerializedName annotation.
 */
package veldalin.nambaone.wallet.domain.agent.model

import com.google.gson.annotations.SerializedName

enum class EnumPatentStatus {
  /**
   * The JSON value APPROVED_BY_CLIENT differs from the constant name, so Gson relies on the
   * annotation to map it.
   */
  @SerializedName("APPROVED_BY_CLIENT") APPROVED,
  @SerializedName("ISSUED") ISSUED,
  @SerializedName("PAID") PAID,
  @SerializedName("ACTIVE") ACTIVE,
  @SerializedName("FAILED") FAILED,
  @SerializedName("EXPIRED") EXPIRED,
  @SerializedName("PAYMENT_PROCESS_STARTED") PAYMENT_PROCESS_STARTED,
  @SerializedName("PAYMENT_PROCESS_FINISHED") PAYMENT_PROCESS_FINISHED,
  @SerializedName("PAYMENT_LINK_EXPIRED") PAYMENT_LINK_EXPIRED,
}
