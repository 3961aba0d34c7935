/*
 * Maps the numeric block levels 0 to 3 to named block states.
 */
package veldalin.nambaone.wallet.domain.auth.model

enum class EnumAuthBlockStatus(
    val status: Int
) {
    NONE(0),
    MINUTE(1),
    FEW_MINUTES(2),
    COMPLETE(3);

    companion object {
        /**
         * Finds the entry whose status matches; null or an unknown code such as 7 yields NONE.
         */
        fun from(status: Int?): EnumAuthBlockStatus =
            EnumAuthBlockStatus.values().firstOrNull { it.status == status } ?: NONE
    }
}
