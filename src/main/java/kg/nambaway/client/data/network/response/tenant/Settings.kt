/*
 * Holds tenant-wide client settings as Gson reads them from the settings object. Each upper-case
 * JSON key maps to a camel-case property. Every value except FIRST_SCREEN stays a raw nullable
 * String, so callers must parse flags, numbers or lists themselves. They must also handle null for
 * any key the server omits. FIRST_SCREEN alone is read as a nested FirstScreenConfiguration
 * object.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so instances compare by identity. Every constructor parameter
 * defaults to null, which makes Kotlin emit a no-arg constructor that Gson can call before it
 * fills the fields.
 */
class Settings(
    @SerializedName("TIPS_VALUES") val tipsValues: String? = null,
    @SerializedName("DISPLAY_ADDITIONAL_TEXT_IN_THE_CLIENT_APPLICATION") val displayAdditionalText: String? = null,
    @SerializedName("SHOW_CALL_BUTTON") val showCallButton: String? = null,
    @SerializedName("TEXT_ON_ORDER_SCREEN") val textOnOrderScreen: String? = null,
    @SerializedName("CARD_BINDING_ON_AUTHORIZATION_PAGE") val cardBindingOnAuthorizationPage: String? = null,
    @SerializedName("FREEZE_ORDER_AT_CREATION") val freezeOrderAtCreation: String? = null,
    @SerializedName("SHOW_ORDER_CALENDAR") val showOrderCalendar: String? = null,
    @SerializedName("USE_STEP_BY_STEP_CREATING_ORDER") val useStepByStepCreatingOrder: String? = null,
    @SerializedName("REQUIRE_FILING_PROFILE") val requireFilingProfile: String? = null,
    @SerializedName("SMS_LIFETIME") val smsLifeTime: String? = null,
    @SerializedName("TYPE_VIEW_ACTIVE_ORDER") val typeViewActiveOrder: String? = null,
    @SerializedName("FIRST_SCREEN") val firstScreen: FirstScreenConfiguration? = null,
    @SerializedName("DISPLAY_NEWS") val displayNews: String? = null,
    @SerializedName("DISPLAY_TRIPS") val displayTrips: String? = null,
    @SerializedName("ORDER_REJECT_CAUSES") val orderRejectCauses: String? = null,
    @SerializedName("DISPLAY_CARD_TERMINAL") val displayCardTerminal: String? = null,
    @SerializedName("RESENDING_SMS_VIA") val resendingSmsVia: String? = null,
    @SerializedName("DISPLAY_TIPS") val displayTips: String? = null,
    @SerializedName("FILING_PROFILE_FIELDS") val fieldsFiling: String? = null,
    @SerializedName("SHOWING_PROFILE_FIELDS") val fieldsShowing: String? = null,
    @SerializedName("DISABLE_UNAUTHORIZED_CLIENT") val disableUnauthorizedClient: String? = null
) {
    // Builds a debug string from the properties it names. typeViewActiveOrder, firstScreen,
    // displayNews and displayTrips do not appear in it.
    override fun toString(): String {
        return "Settings(tipsValues=$tipsValues, displayAdditionalText=$displayAdditionalText, " +
                "showCallButton=$showCallButton, textOnOrderScreen=$textOnOrderScreen, " +
                "cardBindingOnAuthorizationPage=$cardBindingOnAuthorizationPage, " +
                "freezeOrderAtCreation=$freezeOrderAtCreation, showOrderCalendar=$showOrderCalendar, " +
                "useStepByStepCreatingOrder=$useStepByStepCreatingOrder, " +
                "requireFilingProfile=$requireFilingProfile, smsLifeTime=$smsLifeTime, " +
                "orderRejectCauses=$orderRejectCauses, displayCardTerminal=$displayCardTerminal, " +
                "resendingSmsVia=$resendingSmsVia, displayTips=$displayTips, fieldsFiling=$fieldsFiling, " +
                "fieldsShowing=$fieldsShowing, disableUnauthorizedClient=$disableUnauthorizedClient)"
    }
}
