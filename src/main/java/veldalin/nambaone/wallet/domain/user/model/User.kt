/*
 * Holds a user's identity, passport and address data, with checks derived from those fields.
 */
package veldalin.nambaone.wallet.domain.user.model

import java.util.Calendar

data class User(
        val gender: Gender?,
        val address: Address,
        val actualAddress: Address,
        val passportIssuedAt: Calendar?,
        val passportExpiresAt: Calendar?,
        val passportAuthority: String,
        val passportNumber: String,
        val tin: String,
        val customerId: String,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        var citizen: String,
        val passportFrontLink: String,
        val passportBackLink: String,
        val dateOfBirth: Calendar?,
        val civilStatus: OtherInfo?,
        val occupation: OtherInfo?,
        val isLocked: Boolean
) {
    /**
     * Fixed at construction as last, first and middle name joined by spaces, so an empty
     * middleName leaves a trailing space.
     */
    @Transient
    val fullName: String = "$lastName $firstName $middleName"

    fun isCitizenKyrgyzstan(): Boolean {
        // The match is exact and case-sensitive, and an empty citizen also counts as Kyrgyzstan.
        return citizen == "kyrgyzstan" || citizen.isEmpty()
    }

    fun isScansNotAttached(): Boolean {
        // True when either scan link is empty.
        return passportFrontLink.isEmpty() || passportBackLink.isEmpty()
    }
}
