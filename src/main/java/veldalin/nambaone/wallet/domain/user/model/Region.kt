/*
 * Region record linked to its parent area through areaCode.
 */
package veldalin.nambaone.wallet.domain.user.model

data class Region(val code: String, val areaCode: String, val title: String)
