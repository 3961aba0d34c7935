/*
 * Drives the phone-number step of login: the presenter passes a Profile to showProfile, then calls
 * init, which derives an input mask, fills the field and attaches the listeners. setProfileValues
 * chooses the mask and sets the country picker. setEditPhoneValues builds an InputMask and writes
 * its text. A text watcher then reformats every edit through that InputMask, and checkIsPhoneValid
 * hands the digits to LoginActivity once they fill the mask. Choosing a country goes through an
 * EventBus event, CountryActivity and onActivityResult, then back to the presenter.
 */
package kg.nambaway.client.ui.login.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.event.ChangeCountyEvent
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.other.country.CountryActivity
import kg.nambaway.client.util.InputMask
import kg.nambaway.client.util.ui.UiUtils.Companion.hideKeyboard
import kg.nambaway.client.util.ui.UiUtils.Companion.showKeyboard
import kg.nambaway.client.util.ui.UiUtils.Companion.showSnackBar
import kg.nambaway.client.util.ui.UiUtils.Companion.stripUnderlines
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.fragment_login_phone.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.get

class LoginPhoneFragment : MvpAppCompatFragment(), LoginPhoneView {

    val presenter by moxyPresenter { get<LoginPhonePresenter>() }

    /**
     * Re-entry guard for the text watcher. It is set to true before the watcher's own setText, so
     * the nested afterTextChanged call skips formatting and resets the flag instead of looping.
     */
    private var mFormatting: Boolean = false
    private lateinit var inputMask: InputMask
    private lateinit var phoneFromDb: String
    private lateinit var phoneMask: String
    private lateinit var profile: Profile
    private val bgColor = TypedValue()
    private var isRussianLocale = true

    /**
     * Takes the phone digits including the country code, stores them in the profile and rebuilds
     * the mask and field. It then sends the number to the presenter and locks the field. If the
     * number cannot be parsed, the error is logged and the field is only refilled.
     */
    fun setPhoneNumber(phone: String) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            profile.phone = phone
            // With an empty default region the number must carry its country code, which is why
            // "+" is prepended. The region is then inferred from it, so "7..." yields "RU".
            val number = phoneUtil.parse("+" + phone, "")
            val countryCode = phoneUtil.getRegionCodeForNumber(number)
            val country = presenter.getCountry(countryCode)
            if (country != null) {
                // The picker is keyed here by the lowercased two-letter region code.
                country_picker!!.setCountryForNameCode(countryCode.lowercase(Locale.ROOT))
            }
            setProfileValues()
            setEditPhoneValues(false)
            presenter.sendPhone(phone)
            et_phone!!.isFocusable = false
            et_phone!!.isFocusableInTouchMode = false
            et_phone!!.clearFocus()
        } catch (e: NumberParseException) {
            FirebaseCrashlytics.getInstance().log("setPhoneNumber phone: $phone error")
            FirebaseCrashlytics.getInstance().recordException(e)
            setEditPhoneValues(false)
            e.printStackTrace()
        }
    }

    private fun setEditPhoneValues(clearPhone: Boolean) {
        val mask = phoneMask
        // digitsOnly drops the mask's underscores, so only its code digits count. For "+7 (___)
        // ___-__-__" that is "7", and any stored phone of at least one character is kept. Passing
        // true always starts from an empty field.
        val phone = if (!clearPhone && phoneFromDb.length >= digitsOnly(phoneMask).length) phoneFromDb else ""
        inputMask = InputMask(mask, phone)
        // Cleared so the next watcher pass formats normally rather than being treated as a nested
        // call.
        mFormatting = false
        val newText: String = inputMask.getNewText()
        et_phone!!.setText(newText)
        et_phone!!.requestFocus()
        et_phone!!.setSelection(inputMask.getSelection(newText))
        btn_continue!!.setEnabled(checkIsPhoneValid())
    }

    /**
     * Reads the lateinit profile, so showProfile must have run first. With no stored mask, it
     * falls back to the "KG" country's mask, also writing that country's localized name and code
     * into the profile. If that country is missing, it uses the default mask string.
     */
    private fun setProfileValues() {
        phoneFromDb = profile.phone
        val phoneMask = profile.phoneMask
        if (phoneMask.isNotEmpty()) {
            this.phoneMask = phoneMask
            btn_continue!!.setEnabled(true)
        } else {
            val country = presenter.getCountry("KG")
            this.phoneMask = if (country != null) {
                profile.country = (if (isRussianLocale) country.nameRu else country.nameEn)!!
                profile.countryCode = "KG"
                country.mask!!
            } else {
                getString(R.string.taxi_default_phone_mask)
            }
        }
        // The mask's digits are read as the dialling code, so the mask must contain at least one
        // digit or toInt throws. Codes shared by several regions, such as 7 and 1, or longer ones
        // like 9715, map to a fixed picker name code. For example, "+1 (___)" selects "us". All
        // other codes are looked up by phone code.
        when (digitsOnly(this.phoneMask.trim()).toInt()) {
            7 -> country_picker!!.setCountryForNameCode("ru")
            1 -> country_picker!!.setCountryForNameCode("us")
            9715 -> country_picker!!.setCountryForNameCode("ae")
            1264 -> country_picker!!.setCountryForNameCode("ai")
            1767 -> country_picker!!.setCountryForNameCode("dm")
            else -> country_picker!!.setCountryForPhoneCode(digitsOnly(this.phoneMask.trim()).toInt())
        }
        // Sends the profile to the presenter, including any country fields filled in above.
        presenter.updateProfile(profile)
    }

    private fun setEditPhoneListeners() {
        et_phone!!.setOnClickListener(
                View.OnClickListener { view: View? ->
                    if (inputMask.getSelection(et_phone!!.text.toString().trim()) != phoneMask.length) {
                        et_phone!!.setSelection(inputMask.getSelection(et_phone!!.text.toString().trim()))
                        mFormatting = false
                    }
                }
        )
        et_phone!!.addTextChangedListener(object : PhoneNumberFormattingTextWatcher() {
            // The text before each edit, captured in beforeTextChanged, so InputMask can compare
            // it with the edited text.
            private var phoneStr: String? = null
            override fun afterTextChanged(editable: Editable) {
                if (!mFormatting) {
                    mFormatting = true
                    val result = inputMask.afterTextChangedSetText(phoneStr!!, editable)
                    et_phone!!.setText(result)
                    et_phone!!.setSelection(inputMask.afterTextChangedSetSelection(result))
                } else {
                    mFormatting = false
                }
                // The button state is recomputed after every edit, including the nested one caused
                // by setText.
                btn_continue!!.setEnabled(checkIsPhoneValid())
                checkIsPhoneValid()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                phoneStr = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val number = digitsOnly(s.toString().trim())
                // Digits starting with the "49" country code switch to a German mask. Replacing both
                // inputMask and phoneMask keeps the length check in line with the new mask.
                if (number.startsWith("49")) {
                    val mask = inputMask.getGermanMask(number)
                    inputMask = InputMask(mask, number)
                    phoneMask = mask
                }
            }
        }
        )
    }

    private fun digitsOnly(str: String): String {
        return str.replace("\\D+".toRegex(), "")
    }

    private fun checkIsPhoneValid(): Boolean {
        // Every mask slot counts as a digit because underscores become "0" before non-digits are
        // removed. For example, "+7 (___) ___-__-__" gives 11. The phone is valid only when the
        // typed digit count equals that number exactly.
        val maskCount = phoneMask.replace("_".toRegex(), "0").replace("\\D".toRegex(), "").length
        val textCount = digitsOnly(et_phone!!.text.toString().trim()).length
        val isPhoneValid = maskCount == textCount
        if (isPhoneValid) {
            // When valid, the keyboard is hidden and the digits are stored in LoginActivity, where
            // the continue button reads them.
            hideKeyboard(requireActivity(), null)
            et_phone!!.clearFocus()
            (getActivity() as LoginActivity).setPhone(digitsOnly(et_phone!!.text.toString().trim()))
        }
        return isPhoneValid
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so country-change events are handled only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun init(profile: Profile?) {
        setProfileValues()
        setEditPhoneValues(false)
        setEditPhoneListeners()
    }

    override fun onAccept(action: Int) {
        (getActivity() as LoginActivity).onAccept(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only a successful country choice asks the presenter to reload the profile; cancelled
            // results are ignored.
            AppConstants.REQUEST_CODE_COUNTRY_SELECTION -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.refreshProfile(true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_phone, container, false)
    }

    /**
     * Opens country selection under the same request code that onActivityResult checks. The
     * is_russian extra comes from the activity's current language.
     */
    @Subscribe
    fun onMessage(event: ChangeCountyEvent) {
        hideKeyboard(requireActivity(), null)
        startActivityForResult(Intent(getActivity(), CountryActivity::class.java)
                .putExtra("is_russian", (requireActivity() as LoginActivity).currentLanguage.language.equals("ru", ignoreCase = true)),
                AppConstants.REQUEST_CODE_COUNTRY_SELECTION
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(requireActivity(), requireActivity().currentFocus)
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(requireContext(), requireActivity().currentFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolves a theme colour into bgColor, which stripUnderlines uses when restyling the
        // policy text's links.
        requireActivity().theme.resolveAttribute(R.attr.taxi_content_stroke3, bgColor, true)
        tv_policy!!.movementMethod = LinkMovementMethod.getInstance()
        stripUnderlines(tv_policy!!, bgColor.data)
        isRussianLocale = (requireActivity() as LoginActivity).currentLanguage.language.equals("ru", ignoreCase = true)
        // Sends the phone that checkIsPhoneValid stored in LoginActivity, not the field's raw
        // text. The field stays unfocusable until showScreenState runs.
        btn_continue!!.setOnClickListener(View.OnClickListener { view1: View? ->
            presenter.sendPhone((getActivity() as LoginActivity).phone)
            et_phone!!.isFocusable = false
            et_phone!!.isFocusableInTouchMode = false
            et_phone!!.clearFocus()
        })
        et_phone!!.setOnEditorActionListener(OnEditorActionListener { textView: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                et_phone!!.clearFocus()
                hideKeyboard(requireActivity(), et_phone)
                return@OnEditorActionListener true
            }
            false
        })
    }

    override fun showProfile(profile: Profile?) {
        // A null profile is ignored, keeping the previous one.
        profile?.let { this.profile = it }
    }

    override fun showScreenState(screenState: ScreenState?) {
        // Restores focusability that sendPhone callers removed, whatever the new state.
        et_phone!!.isFocusable = true
        et_phone!!.isFocusableInTouchMode = true

        progress_bar!!.setVisibility(screenState is ScreenState.Loading)
        btn_continue!!.setEnabled(screenState !is ScreenState.Loading)

        // While loading, the button is INVISIBLE, so it keeps its layout space. A Warning needs a
        // non-null errorMessage for the snackbar.
        if (screenState is ScreenState.Loading) {
            btn_continue!!.visibility = View.INVISIBLE
        } else if (screenState is ScreenState.Warning) {
            showSnackBar(screenState.errorMessage!!, requireActivity())
            btn_continue!!.show()
        } else {
            btn_continue!!.show()
        }
    }

    /**
     * After a profile refresh, the mask is recomputed and the field is cleared so digits typed
     * under the old mask are not kept.
     */
    override fun updatePhoneValues() {
        setProfileValues()
        setEditPhoneValues(true)
    }
}
