/*
 * Holds one district entry that Gson reads from JSON: its value, name and code, an optional region
 * and parent value, a final-element flag, a timestamp and a district type.
 */
package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentDistrictType
import org.threeten.bp.ZonedDateTime

data class PatentDistrictResponse constructor(
    // Значение
    @SerializedName(
        "value"
    )
    val value: String,
    // Наименование
    @SerializedName(
        "name"
    )
    val name: String,
    // Код
    @SerializedName(
        "code"
    )
    val code: String,
    @SerializedName(
        "region"
    )
    val region: String?,
    // Родительский код.
    @SerializedName(
        "parentValue"
    )
    val parentValue: String?,
    @SerializedName(
        "isFinalElement"
    )
    val isFinalElement: Boolean,
    @SerializedName(
        "timestamp"
    )
    val timestap: ZonedDateTime,
    // Тип района
    @SerializedName(
        "type"
    )
    val type: EnumPatentDistrictType
)
