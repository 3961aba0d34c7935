/*
 * Keeps the user's auth state on the device and links it to the server: pin hashes, biometric
 * status, the session token, the single-pin flag, the external token and push registration. Pins
 * are hashed by getPinCodeRaw and kept in SecureStorage, sometimes under ciphers that
 * KeyStoreWrapper issues for the same alias as the storage key. Sign-in, sign-up and pin-reset
 * flows are handed to coroutine classes that get this manager. Many remote calls cast the gateway
 * to AuthRepositoryImpl. The phone number saved by verifyPhoneNumber feeds later pin hashes; until
 * then the phone part of the hash is left blank.
 */
package app.auth

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.core.app.NotificationManagerCompat
import app.analytics.AppCoroutineScope
import app.analytics.LazyAction
import app.analytics.StartupState
import app.auth.repository.AuthRepositoryImpl
import app.crypto.keys.DecodeCipher
import app.crypto.keys.EncodeCipher
import app.crypto.keys.KeyStoreWrapper
import app.network.auth.SessionStore
import app.secure.storage.SecureStorage
import app.secure.storage.Sha512Hasher
import app.sse.event.UpdatesListener
import app.sse.event.UpdatesManager
import com.google.firebase.messaging.FirebaseMessaging
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.data.auth.model.NotificationTokenRequest
import veldalin.nambaone.wallet.domain.auth.model.AuthCodeResult
import veldalin.nambaone.wallet.domain.auth.model.AuthSetting
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import veldalin.nambaone.wallet.domain.auth.model.RegisterPhoneResult
import veldalin.nambaone.wallet.domain.auth.model.SmsCode
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import timber.log.Timber

/**
 * Two preference stores are held apart: sharedPreferences holds the single-pin flag and is wiped
 * by clearAllData, while authStorage holds the forgot-launch flag, which clearAllData leaves in
 * place.
 */
class AuthManager(
    val keyStoreWrapper: KeyStoreWrapper,
    val secureStorage: SecureStorage,
    val sharedPreferences: SharedPreferences,
    val authStorage: SharedPreferences,
    val authRemoteGateway: AuthRemoteGateway,
    val tokenProvider: SessionStore,
    val biometricManager: BiometricManager,
    val updatesManager: UpdatesListener,
    val appRestarter: StartupState,
    val appCoroutineScope: AppCoroutineScope,
    val notificationManager: NotificationManagerCompat
) {
    /**
     * Each pin key names both a SecureStorage entry and a KeyStoreWrapper alias, so the cipher and
     * the stored hash share one name.
     */
    companion object {
        private const val KEY_PIN_CODE = "KEY_PIN_CODE"
        private const val KEY_PAYMENT_PIN_CODE = "KEY_PAYMENT_PIN_CODE"
        private const val KEY_USER_PHONE_NUMBER = "KEY_USER_PHONE_NUMBER"
        private const val KEY_EXTERNAL_TOKEN = "KEY_EXTERNAL_TOKEN"

        private const val KEY_USE_SINGLE_PIN = "KEY_USE_SINGLE_PIN"

        private const val KEY_FORGOT_LAUNCH = "KEY_FORGOT_LAUNCH"
    }

    /**
     * Reads true when the flag was never written; commit writes synchronously, so a read right
     * after sees the new value.
     */
    fun isSinglePin() = sharedPreferences.getBoolean(KEY_USE_SINGLE_PIN, true)

    fun setSinglePin(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_USE_SINGLE_PIN, value).commit()
    }

    fun isForgotLaunch() = authStorage.getBoolean(KEY_FORGOT_LAUNCH, false)

    /**
     * apply writes in the background, unlike setSinglePin.
     */
    fun setForgotLaunch(value: Boolean) {
        authStorage.edit().putBoolean(KEY_FORGOT_LAUNCH, value).apply()
    }

    /**
     * Any canAuthenticate code not listed here, success included, falls through to the stored-pin
     * check. So a device with enrolled biometrics reports ENABLED only after a hash is stored
     * under KEY_PIN_CODE, and AVAILABLE otherwise.
     */
    fun getBiometricStatus(): BiometricStatus {
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NO_REGISTERED_BIOMETRIC
            else -> {
                if (secureStorage.contains(KEY_PIN_CODE))
                    BiometricStatus.ENABLED
                else
                    BiometricStatus.AVAILABLE
            }
        }
    }

    /**
     * Same mapping as getBiometricStatus, but ENABLED depends on the payment pin entry.
     */
    fun getPaymentBiometricStatus(): BiometricStatus {
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NO_REGISTERED_BIOMETRIC
            else -> {
                if (secureStorage.contains(KEY_PAYMENT_PIN_CODE))
                    BiometricStatus.ENABLED
                else
                    BiometricStatus.AVAILABLE
            }
        }
    }

    // Double SHA-512 of "pinCode:phoneNumber:serverKey"
    fun getPinCodeRaw(
        pinCode: String,
        serverKey: String,
        phoneNumber: String = secureStorage.decryptString(KEY_USER_PHONE_NUMBER) ?: ""
    ): String = Sha512Hasher.sha512Hex(Sha512Hasher.sha512Hex("$pinCode:$phoneNumber:$serverKey"))

    /**
     * The cipher passed to putStringWithCipher in setPinCodeWithCipher.
     */
    fun getPinCodeValue(): EncodeCipher {
        return keyStoreWrapper.encodeCipher(KEY_PIN_CODE)
    }

    fun getPinCodeEntry(): DecodeCipher {
        return keyStoreWrapper.decodeCipher(KEY_PIN_CODE)
    }

    /**
     * The cipher used by setPaymentPinCode to store the payment pin hash.
     */
    fun getPaymentPinCodeValue(): EncodeCipher {
        return keyStoreWrapper.encodeCipher(KEY_PAYMENT_PIN_CODE)
    }

    /**
     * Null until updateExternalToken has stored a token.
     */
    fun getExternalToken(): String? {
        return secureStorage.decryptString(KEY_EXTERNAL_TOKEN)
    }

    suspend fun signIn(pinCode: String): SignInResult = withContext(Dispatchers.IO) {
        SignInByPinCodeCoroutine(this@AuthManager, pinCode).run()
    }

    /**
     * Runs VerifyPaymentByPinCodeCoroutine; a null result throws NullPointerException here.
     */
    suspend fun signUp(pinCode: String): SignInResult = withContext(Dispatchers.IO) {
        VerifyPaymentByPinCodeCoroutine(this@AuthManager, pinCode).run()!!
    }

    /**
     * The session token is replaced before the SMS code is checked, so even an invalid code
     * changes tokenProvider.token.
     */
    suspend fun verifyPhoneNumber(phoneNumber: PhoneNumber, code: String): AuthCodeResult {
        val smsCode = SmsCode(code)
        // Session token: PBKDF2 of the phone number with a random salt, hex-encoded
        tokenProvider.token = (
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").run {

                // A fresh 16-byte salt on each call means the same phone number gives a different
                // token each time.
                SecureRandom.getInstance("SHA1PRNG").run {
                    ByteArray(16).also { nextBytes(it) }
                }.run {
                    // 1000 iterations with a 512-bit key give 64 bytes, which become 128 hex
                    // characters.
                    val pbeKeySpec = PBEKeySpec(phoneNumber.value.toCharArray(), this, 1000, 512)
                    val encoded = generateSecret(pbeKeySpec).encoded
                    val hexChars = CharArray(encoded.size * 2)
                    for(i in encoded.indices) {
                        val octet = encoded[i].toInt()
                        // Infix calls bind left to right, so this is (octet and 0xF0) ushr 4. The
                        // masks also strip the sign extension from toInt: byte 0xA7 (-89) gives
                        // high nibble 10 and low nibble 7, written as "a7".
                        val firstIndex = octet and 0xF0 ushr 4
                        val secondIndex = octet and 0x0F

                        hexChars[i * 2] = "0123456789abcdef"[firstIndex]
                        hexChars[i * 2 + 1] = "0123456789abcdef"[secondIndex]
                    }
                    String(hexChars)
                }
            }
        )
        if (!smsCode.isValid) {
            return AuthCodeResult.InvalidCode
        }
        // The phone is saved whenever verifyOtp returns, whatever result it returns; if it throws,
        // nothing is saved. The stored value is phoneNumber.raw, while the token above is derived
        // from phoneNumber.value.
        val result = (authRemoteGateway as AuthRepositoryImpl).verifyOtp(phoneNumber, code)
        secureStorage.putString(KEY_USER_PHONE_NUMBER, phoneNumber.raw)
        return result
    }

    /**
     * confirmPin goes in as getPinCodeRaw's serverKey, so the stored hash is of
     * "pin:phone:confirmPin". The keystore key is deleted before the hash is stored in plain
     * putString form.
     */
    suspend fun setPinCode(pin: String, confirmPin: String) {
        withContext(Dispatchers.IO) {
            keyStoreWrapper.deleteKey(KEY_PIN_CODE)
            secureStorage.putString(KEY_PIN_CODE, getPinCodeRaw(pin, confirmPin))
        }
    }

    suspend fun setPaymentPinCode(pin: String, confirmPin: String, oldPin: String, decryptCipher: DecodeCipher) {
        withContext(Dispatchers.IO) {
            // The hash is encrypted under the payment alias cipher. Single pin stays on only when
            // the new payment pin equals oldPin.
            secureStorage.putStringWithCipher(KEY_PAYMENT_PIN_CODE, getPinCodeRaw(pin, confirmPin), getPaymentPinCodeValue())
            setSinglePin(pin == oldPin)
        }
    }

    suspend fun setPinCodeWithCipher(pin: String, confirmPin: String, oldPin: String, decryptCipher: DecodeCipher) {
        withContext(Dispatchers.IO) {
            secureStorage.putStringWithCipher(KEY_PIN_CODE, getPinCodeRaw(pin, confirmPin), getPinCodeValue())
        }
    }

    /**
     * After this, getBiometricStatus reports AVAILABLE rather than ENABLED.
     */
    fun deletePinCode() {
        secureStorage.remove(KEY_PIN_CODE)
    }

    /**
     * The server's setting overwrites the local flag synchronously before it is returned.
     */
    suspend fun loadSinglePinSetting(): AuthSetting {
        val setting = (authRemoteGateway as AuthRepositoryImpl).getAuthSetting()
        sharedPreferences.edit().putBoolean(KEY_USE_SINGLE_PIN, setting.isSinglePin).commit()
        return setting
    }

    suspend fun updateExternalToken() {
        val externalToken = (authRemoteGateway as AuthRepositoryImpl).getExternalToken()
        secureStorage.putString(KEY_EXTERNAL_TOKEN, externalToken.token)
    }

    /**
     * The disconnect runs in a NonCancellable job on the app scope, so cancelling that scope does
     * not stop it. The restart action is invoked without waiting for it.
     */
    fun resetAndRestart() {
        tokenProvider.token = ""
        val updates = updatesManager as UpdatesManager
        appCoroutineScope.launch(NonCancellable) {
            updates.disconnect()
        }
        (appRestarter as LazyAction).action.invoke()
    }

    fun clearAllData(restartAndEnable:Boolean) {
        // Read before the secure storage is wiped below, so the push registration can still be
        // removed at the end.
        val registrationId = secureStorage.decryptString("KEY_REGISTRATION_ID")
        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.clear()
        sharedPreferencesEditor.apply()
        tokenProvider.token = ""

        // Remove every key held by the secure storage, then its values
        val storageKeyStore = secureStorage.keyStoreWrapper
        // Every alias is attempted; a failed delete is logged and the loop goes on.
        for (alias in storageKeyStore.keyStore.aliases()) {
            try {
                storageKeyStore.deleteKey(alias)
            } catch (e: Exception) {
                Timber.tag("KeyStoreWrapper").e("Error on clear, exception = $e")
            }
        }
        // Clears the values the secure storage kept, whose keys were deleted just above.
        val secureStorageEditor = secureStorage.sharedPreferences.edit()
        secureStorageEditor.clear()
        secureStorageEditor.apply()

        val updates = updatesManager as UpdatesManager
        appCoroutineScope.launch(NonCancellable) {
            updates.disconnect()
        }
        notificationManager.cancelAll()

        // Without the flag, data is wiped but the app is not restarted.
        if (restartAndEnable) {
            (appRestarter as LazyAction).action.invoke()
        }

        if (registrationId != null) {
            // Runs on GlobalScope, so it is tied to no app scope.
            GlobalScope.launch {
                (authRemoteGateway as AuthRepositoryImpl).unregisterPushToken(registrationId)
            }
        }
    }

    suspend fun registerPushToken(pushToken: String){
        // Every Throwable is logged and swallowed, CancellationException included, so callers
        // never see a failure.
        try {
            Timber.tag("FIREBASE").i(pushToken)
            (authRemoteGateway as AuthRepositoryImpl).api.registerNotificationToken(NotificationTokenRequest(pushToken))
        } catch (e: Throwable) {
            Timber.e(e, "Failed to register push token")
        }
    }

    fun requestPushToken() {
        try {
            // The token arrives asynchronously. Only a successful, non-null result is registered;
            // exceptions thrown while asking for it are ignored.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let { tokenResult ->
                        GlobalScope.launch {
                            registerPushToken(pushToken = tokenResult)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures to request a push token are ignored
        }
    }

    // Names the screens call: the same hash, flags and storage under their names.
    fun hashPin(pinCode: String, serverKey: String): String = getPinCodeRaw(pinCode, serverKey)

    fun encryptPin(pinCode: String, serverKey: String): String = getPinCodeRaw(pinCode, serverKey)

    fun encodePinCode(pinCode: String, serverKey: String): String = getPinCodeRaw(pinCode, serverKey)

    fun isSinglePin2() = isSinglePin()

    /**
     * Queries the biometric manager and storage on each read rather than caching.
     */
    val biometricStatus: BiometricStatus @JvmName("biometricStatus") get() = getBiometricStatus()

    /**
     * Builds a new decode cipher on each read.
     */
    val pinCodeEntry: DecodeCipher @JvmName("pinCodeEntry") get() = getPinCodeEntry()

    val pinStorage: SecureStorage get() = secureStorage

    val authRepository: AuthRemoteGateway get() = authRemoteGateway

    val authSettingRepository: AuthManager get() = this

    /**
     * Goes through the interface without storing the result, unlike loadSinglePinSetting, which
     * also updates the local flag.
     */
    suspend fun getAuthSetting() = authRemoteGateway.getAuthSetting()

    suspend fun updateSinglePinState() = loadSinglePinSetting()

    /**
     * The JvmName is needed because this overload and registerPushToken(String) would otherwise
     * share one JVM signature.
     */
    @JvmName("registerPushTokenOrNull")
    suspend fun registerPushToken(token: String?) {
        token?.let { registerPushToken(pushToken = it) }
    }

    /** Sets a new payment pin on the server, keeps it under the given cipher and ends the single pin. */
    suspend fun setPaymentPinCode(oldPinHash: String, newPinHash: String, newPin: String, encodeCipher: EncodeCipher?) =
        ResetPaymentPinCoroutine(this, oldPinHash, newPinHash, encodeCipher, newPin).run()

    /** Sets a new auth pin on the server and keeps it under the given cipher. */
    suspend fun setPinCodeWithKey(oldPinHash: String, newPinHash: String, newPin: String, encodeCipher: EncodeCipher?) =
        ResetPinCoroutine(this, oldPinHash, newPinHash, encodeCipher, newPin).run()

    /**
     * A null phone returns null with no request; a null method falls back to "sms".
     */
    suspend fun sendSmsCode(phoneNumber: PhoneNumber?, method: String?): RegisterPhoneResult? =
        phoneNumber?.let { authRemoteGateway.requestOtp(it, method ?: "sms") }

    /** Registers the new user's pin hash with the server in [language] and keeps [pin] under [cipher]. */
    suspend fun encryptedPinSave(pinHash: String, language: String, cipher: EncodeCipher?, pin: String) =
        RegisterCompleteCoroutine(this, language, pinHash, cipher, pin).run()

    /** Loads the signed-in user's auth data: the pin setting and the external token. */
    suspend fun loadAuthData() {
        // The setting loads first; if it throws, the external token is not refreshed.
        loadSinglePinSetting()
        updateExternalToken()
    }
}
