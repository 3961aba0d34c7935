/*
 * Sealed base for levels that report mode 5 and print as "advanced".
 */
package app.identity

sealed class IdentityLevelBase : IdentifyMode {
    override fun getMode(): Int = 5
    override fun toString(): String = "advanced"
}
