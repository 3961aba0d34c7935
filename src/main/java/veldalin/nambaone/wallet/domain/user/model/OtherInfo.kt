/*
 * Lists profile statuses for marital situation and occupation, each tagged with its OtherInfoType
 * group and a display string resource. Gson maps incoming JSON names to these constants and also
 * accepts the alternate spellings listed on each. The companion filters the constants by group to
 * build per-category lists.
 */
package veldalin.nambaone.wallet.domain.user.model

import veldalin.wallet.nambaone.R

import com.google.gson.annotations.SerializedName

enum class OtherInfo(val type: OtherInfoType, val resId: Int) {
    /**
     * When reading, Gson accepts each alternate string as well as the primary name, but when
     * writing it always uses the primary name.
     */
    @SerializedName("MARRIED", alternate = ["married", "\u0416\u0435\u043d\u0430\u0442(\u0417\u0430\u043c\u0443\u0436\u0435\u043c)"])
    MARRIED(OtherInfoType.CIVIL_STATUS, R.string.profile_married),
    @SerializedName("NOT_MARRIED", alternate = ["notMarried", "\u0425\u043e\u043b\u043e\u0441\u0442(\u0430)"])
    NOT_MARRIED(OtherInfoType.CIVIL_STATUS, R.string.profile_single),
    @SerializedName("DIVORCED", alternate = ["divorced", "\u0420\u0430\u0437\u0432\u0435\u0434\u0435\u043d(\u0430)"])
    DIVORCE(OtherInfoType.CIVIL_STATUS, R.string.profile_divorce),

    @SerializedName("EMPLOYEE", alternate = ["\u041d\u0430\u0435\u043c\u043d\u044b\u0439 \u0440\u0430\u0431\u043e\u0442\u043d\u0438\u043a", "employee"])
    EMPLOYEE(OtherInfoType.OCCUPATION_STATUS, R.string.profile_employee),
    @SerializedName("ENTREPRENEUR", alternate = ["\u0418\u041f"])
    ENTREPRENEUR(OtherInfoType.OCCUPATION_STATUS, R.string.profile_entrepreneur),
    @SerializedName("PENSIONER", alternate = ["\u041f\u0435\u043d\u0441\u0438\u043e\u043d\u0435\u0440"])
    PENSIONER(OtherInfoType.OCCUPATION_STATUS, R.string.profile_pensioner),
    @SerializedName("STUDENT", alternate = ["\u0421\u0442\u0443\u0434\u0435\u043d\u0442"])
    STUDENT(OtherInfoType.OCCUPATION_STATUS, R.string.profile_student),
    @SerializedName("UNEMPLOYED", alternate = ["\u0411\u0435\u0437\u0440\u0430\u0431\u043e\u0442\u043d\u044b\u0439(\u0430\u044f)", "unemployed"])
    UNEMPLOYED(OtherInfoType.OCCUPATION_STATUS, R.string.profile_unemployed),

    /**
     * Has no SerializedName, so Gson matches it only by the name NONE; because it is in NONE_TYPE,
     * it appears in neither list below.
     */
    NONE(OtherInfoType.NONE_TYPE, R.string.unknown);

    companion object {
        /**
         * Recomputed on each access by filtering values() in declaration order, which gives
         * MARRIED, NOT_MARRIED, DIVORCE.
         */
        val civilValues: List<OtherInfo>
            get() {
                return OtherInfo.values().filter { otherInfo ->
                    otherInfo.type == OtherInfoType.CIVIL_STATUS
                }
            }

        /**
         * Gives EMPLOYEE, ENTREPRENEUR, PENSIONER, STUDENT, UNEMPLOYED in that order.
         */
        val occupationValues: List<OtherInfo>
            get() {
                return OtherInfo.values().filter { otherInfo ->
                    otherInfo.type == OtherInfoType.OCCUPATION_STATUS
                }
            }
    }
}
