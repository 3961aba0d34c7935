/*
 * Maps each identification screen to Android string resource ids for its title, message and action
 * button. This lets one page layout render any step of the flow by reading the entry's fields.
 */
package veldalin.nambaone.wallet.domain.identify.model

import veldalin.wallet.nambaone.R

enum class EnumIdentifyPageInfo(
        val title: Int,
        val message: Int,
        val actionTitle: Int,
        val toolbarText: Int = -1,
        val clickableSpan: Int = -1
) {
    IDENTIFY_SCAN_FRONT(R.string.identify_take_photo_passport_front,
            R.string.identify_take_passport_photo_desc,
            R.string.identify_take_photo,
            R.string.identify_passport_photo),
    IDENTIFY_SCAN_BACK(R.string.identify_take_photo_passport_back,
            R.string.identify_take_passport_photo_desc,
            R.string.identify_take_photo,
            R.string.identify_passport_photo),
    IDENTIFY_SCAN_SELFIE(R.string.identify_take_selfie,
            R.string.identify_take_selfie_desc,
            R.string.identify_take_selfie_photo,
            R.string.identify_action_selfie),
    /**
     * Only this entry sets clickableSpan and leaves toolbarText at -1. The three scan entries set
     * toolbarText and keep clickableSpan at -1.
     */
    IDENTIFY_ANOTHER_COUNTRY_CITIZEN(R.string.identify_contact_the_bank,
            R.string.identify_another_country_citizen_message,
            R.string.identify_pre_fill_the_form,
            clickableSpan = R.string.identify_another_country_citizen_message_span)
}
