/*
 * Names the customer states, which Gson reads by the same names and from() reads from numeric
 * codes.
 */
package veldalin.nambaone.wallet.domain.auth.model

import com.google.gson.annotations.SerializedName

enum class EnumCustomerStatus {
    @SerializedName("NEW")
    NEW,

    @SerializedName("VERIFIED")
    VERIFIED,

    @SerializedName("RECOVERABLE_BLOCK")
    RECOVERABLE_BLOCK,

    @SerializedName("COMPLETE_BLOCK")
    COMPLETE_BLOCK;

    companion object {
        /**
         * Maps 0, 1 and 2 directly; any other value, including 3 or a negative number, falls back
         * to COMPLETE_BLOCK.
         */
        fun from(status: Int): EnumCustomerStatus =
            when (status) {
                0 -> NEW
                1 -> VERIFIED
                2 -> RECOVERABLE_BLOCK
                else -> COMPLETE_BLOCK
            }
    }
}
