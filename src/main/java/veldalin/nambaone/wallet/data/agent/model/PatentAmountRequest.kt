package veldalin.nambaone.wallet.data.agent.model

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Patent amount request data.
 *
 * @param patentAgentGuid Patent guid
 * @param email Email
 * @param fullAddress Address
 * @param daysCount Days count
 * @param districtValue District id
 * @param activityTypeCode Activity type code
 * @param countOfObjects Count of objects
 * @param dateFrom Patent start date
 */
data class PatentAmountRequest(
    @SerializedName("patentAgentGuid") val patentAgentGuid: String? = null,
    @SerializedName("email") val email: String,
    @SerializedName("fullAddress") val fullAddress: String = "г.Примерск, Центральный р-н Примерная 1",
    @SerializedName("daysCount") val daysCount: Int,
    @SerializedName("districtValue") val districtValue: String,
    @SerializedName("activityTypeCode") val activityTypeCode: String,
    @SerializedName("countOfObjects") val countOfObjects: Int = 1,
    @SerializedName("dateFrom") val dateFrom: Date = Date()
)
