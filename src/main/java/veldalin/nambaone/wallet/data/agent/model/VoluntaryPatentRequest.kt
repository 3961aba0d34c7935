package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * If callers leave out countOfObjects and daysCount, the request asks for one trade object and 30
 * days, and both are still sent. dateFrom is a java.util.Date, unlike the ZonedDateTime fields in
 * the responses, so Gson's Date handling sets its format.
 */
data class VoluntaryPatentRequest constructor(
    // Индивидуальный идентификационный номер получателя.
    @SerializedName(
        "pin"
    )
    val pin: String,
    // Телефонный номер получателя.
    @SerializedName(
        "phone"
    )
    val phone: PhoneNumber,
    // Адрес электронной почты получателя.
    @SerializedName(
        "email"
    )
    val email: String,
    // Код учетного округа
    @SerializedName(
        "districtCode"
    )
    val districtCode: String,
    // Единый адрес
    @SerializedName(
        "fullAddress"
    )
    val fullAddress: String,
    @SerializedName(
        "tradeObjectName"
    )
    val tradeObjectName: String,
    // Код вида деятельности
    @SerializedName(
        "activityTypeCode"
    )
    val activityTypeCode: String,
    // Количество торговых объектов получателя.
    @SerializedName(
        "countOfObjects"
    )
    val countOfObjects: Int = 1,
    // Количество дней.
    @SerializedName(
        "daysCount"
    )
    val daysCount: Int = 30,
    // Дата начала
    @SerializedName(
        "dateFrom"
    )
    val dateFrom: Date
)
