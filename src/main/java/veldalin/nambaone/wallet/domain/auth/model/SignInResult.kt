/*
 * Lists the outcomes of a sign-in attempt so callers can branch on each case.
 */
package veldalin.nambaone.wallet.domain.auth.model

import com.google.gson.JsonObject

sealed class SignInResult {
    object NewUser : SignInResult()

    object WrongPin : SignInResult()

    /**
     * The two blocked cases carry an optional raw Gson object, which may be null.
     */
    data class PermanentlyBlocked (
        val data: JsonObject?
    ) : SignInResult()

    class TemporalyBlocked (
        val data: JsonObject?
    ) : SignInResult()

    /**
     * A successful sign-in yields only the pin hash.
     */
    data class Success(
        val pinHash: String
    ) : SignInResult()
}
