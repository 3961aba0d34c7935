/*
 * Maps each account-identifier kind read from JSON to the string resource used as its input
 * prompt.
 */
package veldalin.nambaone.wallet.domain.spp.model

import com.google.gson.annotations.SerializedName
import veldalin.wallet.nambaone.R

/**
 * titleRes is an Android string resource id, so it must be resolved through a Context before
 * display.
 */
enum class EnumSppIdentifier(val titleRes: Int) {
    @SerializedName("PHONE_NUMBER")
    PHONE_NUMBER(R.string.auth_enter_phone_number),

    @SerializedName("DEFAULT")
    DEFAULT(R.string.hint_enter_account),

    @SerializedName("PERSONAL_ACCOUNT")
    PERSONAL_ACCOUNT(R.string.transfer_personal_account),

    @SerializedName("EWALLET")
    EWALLET(R.string.hint_enter_ewallet_account),

    @SerializedName("ACCOUNT_NUMBER")
    ACCOUNT_NUMBER(R.string.hint_enter_account_number)
}
