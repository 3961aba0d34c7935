/*
 * Collects a bank card's holder name, number, expiry and CVV, checks them as they are typed, and
 * hands an encrypted, signed card string back through ResultDispatcher. Each field's text watcher
 * writes a CardInputDelegate property, and the delegate's lambda sets that field's show flag.
 * validateCardInput reads the four properties, sets error text only on fields whose flag is set,
 * and enables the bind button only when every check passes. The bind click builds the payload and
 * dispatches success or failure, and the back or up action dispatches a cancel; all three then
 * close the activity. ResultDispatcher.config.language sets the locale for the screen's resources
 * before any view exists.
 */
package com.jallevan.elcard.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Base64
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.jallevan.elcard.sdk.ui.widget.CustomTextInputLayout
import androidx.core.os.bundleOf
import com.jallevan.elcard.sdk.internal.CardInputDelegate
import com.jallevan.elcard.sdk.internal.CvvInfoDialog
import com.jallevan.elcard.sdk.internal.DIGIT_RANGE
import com.jallevan.elcard.sdk.internal.ExpirySpacer
import com.jallevan.elcard.sdk.internal.MaxLengthWatcher
import com.jallevan.elcard.sdk.internal.PAN_LENGTH_RANGE
import com.jallevan.elcard.sdk.internal.ResultDispatcher
import com.jallevan.elcard.sdk.internal.ResultException
import com.jallevan.elcard.sdk.internal.aesEncrypt
import com.jallevan.elcard.sdk.internal.base64
import com.jallevan.elcard.sdk.internal.hmacSha256
import com.jallevan.elcard.sdk.internal.onTextChanged
import com.jallevan.elcard.sdk.internal.parseDate
import com.jallevan.elcard.sdk.internal.rsaEncrypt
import veldalin.wallet.nambaone.R
import org.json.JSONObject
import text.spacing.CardNumberSpacer
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.KeyGenerator

class BindCardActivity : AppCompatActivity() {

    /**
     * Each card field starts empty. The trailing lambda is the only code in this class that turns
     * the matching show flag to true, so an untouched field never shows an error.
     */
    private var cardName by CardInputDelegate("", this) { showCardNameError = true }
    private var cardPan by CardInputDelegate("", this) { showCardPanError = true }
    private var cardExpiry by CardInputDelegate("", this) { showCardExpiryError = true }
    private var cardCvv by CardInputDelegate("", this) { showCardCvvError = true }

    /**
     * These flags only gate whether a field's error text is displayed. The button's enabled state
     * is computed from all four checks whether or not their flags are set.
     */
    var showCardNameError = false
    var showCardPanError = false
    var showCardExpiryError = false
    var showCardCvvError = false

    /**
     * Returns true only when all four fields pass. It also pushes error text to flagged fields,
     * toggles the bind button and fills the combined expiry/CVV message, so calling it has visible
     * side effects.
     */
    fun validateCardInput(): Boolean {
        // A name needs at least three characters, so "Al" gets the empty-name error and "Ali"
        // passes.
        val cardNameError = if (cardName.isEmpty() || cardName.length < 3) {
            this.getString(R.string.ec_error_empty_card_name)
        } else {
            null
        }

        // Fewer than 16 stored digits counts as empty. A long enough number must then pass the
        // checksum and start with 9 or 6, so a number starting with 4 is reported invalid even if
        // its checksum holds.
        val cardPanError = if (cardPan.isNotEmpty() && cardPan.length >= 16) {
            if (!cardPan.isCorrectPan() || !listOf(9, 6).contains(Character.getNumericValue(cardPan[0]))) {
                this.getString(R.string.ec_error_invalid_card_pan)
            } else {
                null
            }
        } else {
            this.getString(R.string.ec_error_empty_card_pan)
        }

        // Expiry digits arrive with spaces and slashes removed, so "09 / 27" is checked as "0927"
        // and parsed with the MMyy pattern. A string that does not parse is reported invalid
        // rather than expired.
        val cardExpiryError = if (cardExpiry.isNotEmpty() && cardExpiry.length >= 4) {
            val cardExpiryDate = cardExpiry.parseDate("MMyy")
            if (cardExpiryDate != null) {
                val now = Calendar.getInstance()
                when {
                    // The parsed date moved forward one month must still lie after the current
                    // time, otherwise the card is treated as expired.
                    !Calendar.getInstance().apply {
                        time = cardExpiryDate
                        add(Calendar.MONTH, 1)
                    }.time.after(now.time) -> this.getString(R.string.ec_error_card_expired)
                    // The expired check runs first. This branch then moves `now` forward six
                    // years in place, so expiries more than six years ahead are rejected.
                    cardExpiryDate.after(
                        now.apply {
                            add(
                                Calendar.YEAR,
                                6
                            )
                        }.time
                    ) -> this.getString(R.string.ec_error_invalid_card_expired)
                    else -> null
                }
            } else {
                this.getString(R.string.ec_error_invalid_card_expired)
            }

        } else {
            this.getString(R.string.ec_error_empty_card_expired)
        }

        // Only the length is checked: three or more characters pass.
        val cardCvvError = if (cardCvv.isEmpty() || cardCvv.length < 3) {
            this.getString(R.string.ec_error_empty_cvv)
        } else {
            null
        }

        if (showCardNameError) {
            findViewById<TextInputLayout>(R.id.card_name_input)?.error = cardNameError
        }

        if (showCardPanError) {
            findViewById<TextInputLayout>(R.id.card_pan_input)?.error = cardPanError
        }

        if (showCardExpiryError) {
            findViewById<CustomTextInputLayout>(R.id.card_expiry_input)?.error = cardExpiryError
        }

        if (showCardCvvError) {
            findViewById<CustomTextInputLayout>(R.id.card_cvv_input)?.error = cardCvvError
        }

        val isFormValid = listOf(cardNameError, cardPanError, cardExpiryError, cardCvvError).all { it == null }
        findViewById<TextView>(R.id.card_bind)?.isEnabled = isFormValid

        // The combined message is rewritten only after the expiry or CVV field has been touched.
        // When both errors are null it becomes an empty string.
        if (showCardExpiryError || showCardCvvError) {
            // Merges the present errors into one sentence
            findViewById<TextView>(R.id.card_bind_error)?.text = listOf(cardExpiryError, cardCvvError)
                .asSequence()
                .map { it?.trim() }
                .filter { !it.isNullOrEmpty() }
                .map { it.orEmpty().decapitalize() }
                .mapIndexed { index, error -> if (index == 0) error.capitalize() else error }
                .joinToString(separator = " и ")
        }

        return isFormValid
    }

    // Luhn checksum over the card number digits
    private fun String.isCorrectPan(): Boolean {
        val digits = map { Character.getNumericValue(it) }
        if (digits.size !in PAN_LENGTH_RANGE || digits.any { it !in DIGIT_RANGE }) return false

        return digits.asReversed()
            .mapIndexed { i, d ->
                when {
                    i % 2 == 1 -> d * 2
                    else -> d
                }.let { if (it > 9) it - 9 else it }
            }
            .sum()
            .rem(10) == 0
    }

    /**
     * Reports a cancel with code 100 before the default back handling closes the activity. The up
     * arrow also comes through here.
     */
    override fun onBackPressed() {
        ResultDispatcher.dispatch(
            100L,
            bundleOf("cancelled" to true), null)

        super.onBackPressed()
    }

    /**
     * On API 25 and below, the language is also forced into any override configuration, alongside
     * what attachBaseContext does.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT <= 25 && overrideConfiguration != null) {
            overrideConfiguration.setLocale(ResultDispatcher.config.language)
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Wraps the base context so the screen's resources use the configured language.
     */
    override fun attachBaseContext(newBase: Context?) {
        val language = ResultDispatcher.config.language
        var context = newBase

        if (context != null) {
            val res = context.resources
            // From API 24, a copied configuration gets the language and a context is built from
            // it. LocaleList.setDefault changes the process-wide default list, not just this
            // screen's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val conf = Configuration(res.getConfiguration())
                conf.setLocale(language)

                val localeList = LocaleList(language)

                LocaleList.setDefault(localeList)
                conf.setLocales(localeList)
                context = context.createConfigurationContext(conf)
            } else {
                // Before API 24, the shared resources' configuration is changed in place through
                // the deprecated updateConfiguration.
                val conf = res.getConfiguration()
                conf.locale = language
                res.updateConfiguration(conf, res.displayMetrics)
            }
        }

        super.attachBaseContext(ContextWrapper(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ec_activity_bind_card)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = this.getString(R.string.ec_title_bind_card)

        fun Activity.hideKeyboard() {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.run {
                    currentFocus?.run { hideSoftInputFromWindow(windowToken, 0) }
                }
        }

        // The button starts disabled and stays so until validateCardInput finds every field valid.
        findViewById<TextView>(R.id.card_bind)?.apply {
            isEnabled = false
            setOnClickListener {
                this@BindCardActivity.hideKeyboard()

                // Any exception in this block, including a malformed Base64 transport key, yields
                // an empty string, which is handled below as the failure case.
                val cardData = try {
                    // A fresh 256-bit AES key and a random 16-byte IV are made on every click, so
                    // no two submissions share a key.
                    val kt = KeyGenerator.getInstance("AES")
                    kt.init(256)
                    val key = kt.generateKey()
                    val keyEncrypted = key.encoded

                    val random = SecureRandom()
                    val iv = ByteArray(16)
                    random.nextBytes(iv)

                    val transportKey = setting("elcard_transport_public_key", R.string.elcard_transport_public_key)

                    val pubKey = Base64.decode(transportKey, Base64.DEFAULT) ?: byteArrayOf()

                    val cardNumber = cardPan
                    val cardName = cardName

                    // Expiry is re-encoded from MMyy to yyMM, e.g. "0927" becomes "2709". It is
                    // left empty if it does not parse.
                    val expi = cardExpiry.parseDate("MMyy")
                    val cardExpire = if (expi != null) {
                        val sdf = SimpleDateFormat("yyMM", Locale.getDefault())

                        sdf.format(expi)
                    } else ""

                    val cardCvv = cardCvv
                    val appName = applicationContext.packageName

                    val responseObject = JSONObject().apply {
                        put("card", cardNumber)
                        put("card_name", cardName)
                        put("expiry", cardExpire)
                        put("cvv", cardCvv)
                        put("app", appName)
                    }.toString()

                    // The AES key and IV travel as a Base64 JSON object encrypted with the RSA
                    // transport key; a null result aborts the build.
                    val transportKeyObject = JSONObject().apply {
                        put("key", keyEncrypted.base64())
                        put("iv", iv.base64())
                    }.toString()
                    val encryptedTransportKeyData = transportKeyObject.rsaEncrypt(pubKey)
                        ?: throw RuntimeException("Empty credentials data")

                    val authKey = setting("elcard_app_key", R.string.elcard_app_key)

                    // Encrypting card data
                    val encryptedData = responseObject.aesEncrypt(keyEncrypted, iv)
                        ?: throw RuntimeException("Empty card data")
                    // The IV is put in front of the ciphertext before encoding. The result has the
                    // form base64(iv + ciphertext).base64(rsa block).base64(HMAC), and the HMAC is
                    // keyed with the app key and covers the first two parts with their dot.
                    val encryptedDataWithIV = iv + encryptedData
                    val encryptedDataString = encryptedDataWithIV.base64() + "." +
                            encryptedTransportKeyData.base64()
                    val signature = encryptedDataString.hmacSha256(authKey)

                    "$encryptedDataString.${signature.base64()}"
                } catch (ignored: Exception) {
                    ""
                }

                // Failure is reported with code -20 together with a readable message and a
                // ResultException. Success is reported with code 0 and the card string.
                if (cardData.isEmpty()) {
                    val message = getString(R.string.ec_error_cant_prepare_card_data)
                    ResultDispatcher.dispatch(
                        -20L,
                        bundleOf("message" to message), ResultException("Can't prepare card data"))
                } else {
                    ResultDispatcher.dispatch(
                        0L,
                        bundleOf(
                            "card_data" to cardData
                        ), null)
                }

                // The screen closes after either result, so there is no retry from this activity.
                finish()
            }
        }

        findViewById<TextInputLayout>(R.id.card_name_input)?.editText?.apply {
            onTextChanged {
                cardName = "$it"
            }
        }

        findViewById<TextInputLayout>(R.id.card_pan_input)?.placeholderText = "XXXX XXXX XXXX XXXX"
        findViewById<TextInputLayout>(R.id.card_pan_input)?.editText?.apply {
            onTextChanged {
                // Spaces are removed here, so the stored number holds only what was typed, no
                // matter what CardNumberSpacer inserts.
                cardPan = "$it".replace(" ", "")
            }
        }
        findViewById<TextInputLayout>(R.id.card_pan_input)?.editText?.apply {
            addTextChangedListener(CardNumberSpacer())
        }
        findViewById<TextInputLayout>(R.id.card_pan_input)?.editText?.apply {
            // 19 is the length of the placeholder, 16 digits plus 3 spaces. Reaching it moves
            // focus to the expiry field.
            addTextChangedListener(MaxLengthWatcher(19) {
                // Move focus to the next field
                findViewById<CustomTextInputLayout>(R.id.card_expiry_input)?.requestFocus()
            })
        }

        findViewById<CustomTextInputLayout>(R.id.card_expiry_input)?.placeholderText = "MM / YY"
        findViewById<CustomTextInputLayout>(R.id.card_expiry_input)?.editText?.apply {
            onTextChanged {
                cardExpiry = Pattern.compile("[\\s/]").matcher(it).replaceAll("")
            }
        }
        findViewById<CustomTextInputLayout>(R.id.card_expiry_input)?.editText?.apply {
            addTextChangedListener(ExpirySpacer())
        }
        findViewById<CustomTextInputLayout>(R.id.card_expiry_input)?.editText?.apply {
            // 7 matches the "MM / YY" placeholder length. Reaching it moves focus to the CVV
            // field.
            addTextChangedListener(MaxLengthWatcher(7) {
                // Move focus to the next field
                findViewById<CustomTextInputLayout>(R.id.card_cvv_input)?.requestFocus()
            })
        }

        findViewById<CustomTextInputLayout>(R.id.card_cvv_input)?.editText?.apply {
            onTextChanged {
                cardCvv = "$it"
            }
        }
        // The end icon opens the CVV help dialog under a fixed fragment tag.
        findViewById<CustomTextInputLayout>(R.id.card_cvv_input)?.setEndIconOnClickListener {
            CvvInfoDialog().show(supportFragmentManager, "com.jallevan:card_cvv_info_dialog")
        }
    }

    /** A setting of the card processor: the value stored in the SDK's settings file, else the build's resource. */
    private fun setting(key: String, default: Int) =
        getSharedPreferences("elcard_settings", MODE_PRIVATE).getString(key, null) ?: getString(default)

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up arrow reuses the back path, so it dispatches the cancel result and finishes.
            // The super call still runs afterwards.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
