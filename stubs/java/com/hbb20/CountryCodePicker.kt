// Stand-in for the country code picker library com.hbb20:ccp (CountryCodePicker), which no
// registry serves. Only the members the app calls: it shows the selected country's ISO code and
// phone code, and a tap calls launchCountrySelectionDialog() (subclasses replace the dialog).
package com.hbb20

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

open class CountryCodePicker : RelativeLayout {

    private val textView = TextView(context)

    /** ISO 3166 name code of the selected country, upper case ("KG"). */
    var selectedCountryNameCode: String = "KG"
        private set

    /** Phone code of the selected country (996 for KG). */
    var selectedCountryCodeAsInt: Int = 996
        private set

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        textView.gravity = Gravity.CENTER_VERTICAL
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { launchCountrySelectionDialog() }
        showSelection()
    }

    /** Selects the country with this ISO name code (any case); an unknown code changes nothing. */
    open fun setCountryForNameCode(countryNameCode: String?) {
        val region = countryNameCode?.uppercase(Locale.ROOT) ?: return
        val code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)
        if (code == 0) return
        selectedCountryNameCode = region
        selectedCountryCodeAsInt = code
        showSelection()
    }

    /** Selects the main country of this phone code; an unknown code changes nothing. */
    open fun setCountryForPhoneCode(countryCode: Int) {
        val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode)
        if (region == null || region == PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY || region == "ZZ") return
        selectedCountryNameCode = region
        selectedCountryCodeAsInt = countryCode
        showSelection()
    }

    /** Opens the country selection; the stand-in has no dialog of its own. */
    open fun launchCountrySelectionDialog() {
        launchCountrySelectionDialog(selectedCountryNameCode)
    }

    /** Opens the country selection with this country preselected; no dialog in the stand-in. */
    open fun launchCountrySelectionDialog(countryNameCode: String) {}

    private fun showSelection() {
        textView.text = "$selectedCountryNameCode +$selectedCountryCodeAsInt"
    }
}
