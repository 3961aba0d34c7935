/*
 * Maps the JSON values "region" and "districtCode" to district types.
 */
package veldalin.nambaone.wallet.domain.agent.model

import com.google.gson.annotations.SerializedName

enum class EnumPatentDistrictType {
  @SerializedName("region") REGION,
  @SerializedName("districtCode") DISTRICT_CODE,
}
