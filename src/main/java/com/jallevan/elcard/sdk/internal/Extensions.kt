package com.jallevan.elcard.sdk.internal

import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.widget.TextView
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Card numbers have 16 to 19 digits. */
val PAN_LENGTH_RANGE = 16..19

/** The values of one decimal digit. */
val DIGIT_RANGE = 0..9

/** The date in this text read strictly with [pattern], or null when it does not match. */
fun String.parseDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(this)
} catch (e: ParseException) {
    null
}

/** Base64 of these bytes on one line. */
fun ByteArray.base64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/** This text (UTF-8) encrypted with the RSA public key [publicKey] (X.509), or null on failure. */
fun String.rsaEncrypt(publicKey: ByteArray): ByteArray? = try {
    val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
    Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
        init(Cipher.ENCRYPT_MODE, key)
        doFinal(toByteArray(Charsets.UTF_8))
    }
} catch (e: Exception) {
    null
}

/** This text (UTF-8) encrypted with AES-CBC under [key] and [iv], or null on failure. */
fun String.aesEncrypt(key: ByteArray, iv: ByteArray): ByteArray? = try {
    Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        doFinal(toByteArray(Charsets.UTF_8))
    }
} catch (e: Exception) {
    null
}

/** HMAC-SHA256 of this text (UTF-8) under [key]. */
fun String.hmacSha256(key: String): ByteArray = Mac.getInstance("HmacSHA256").run {
    init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    doFinal(this@hmacSha256.toByteArray(Charsets.UTF_8))
}

/** Calls [action] with the new text after each change. */
fun TextView.onTextChanged(action: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    })
}
