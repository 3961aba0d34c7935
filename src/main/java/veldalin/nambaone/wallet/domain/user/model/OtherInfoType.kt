/*
 * Groups OtherInfo constants into categories, each with a string resource for its heading.
 */
package veldalin.nambaone.wallet.domain.user.model

import veldalin.wallet.nambaone.R

enum class OtherInfoType(val titleRes: Int) {
    CIVIL_STATUS(R.string.profile_marital_status),
    OCCUPATION_STATUS(R.string.profile_occupation),
    NONE_TYPE(R.string.unknown)
}
