/*
 * Area record linked to its country through countryCode.
 */
package veldalin.nambaone.wallet.domain.user.model

data class Area(val code: String, val countryCode: String, val title: String)
