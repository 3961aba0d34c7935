/*
 * Sets the length that SmsCode requires of every valid code.
 */
@file:JvmName("SmsCodeKt")

package veldalin.nambaone.wallet.domain.auth.model

const val SMS_CODE_LENGTH = 6
