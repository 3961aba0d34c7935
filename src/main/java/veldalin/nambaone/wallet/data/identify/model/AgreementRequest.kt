/*
 * Wraps the GDPR consent flag as a one-field JSON body.
 */
package veldalin.nambaone.wallet.data.identify.model

import com.google.gson.annotations.SerializedName

data class AgreementRequest(@SerializedName("gdprConsent") var gdprConsent: Boolean)
