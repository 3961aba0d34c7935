package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName

/**
 * Patent consent request data.
 *
 * @param paymentMethodGuid Payment method GUID
 * @param paymentPinCode Payment pin code
 */
class PatentConsentRequest(
    @SerializedName("paymentMethodGuid") val paymentMethodGuid: String,
    @SerializedName("jalraFenCode") val paymentPinCode: String,
)
