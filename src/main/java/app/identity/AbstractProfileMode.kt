/*
 * Sealed identity mode base with mode code 5 and a fixed label.
 */
package app.identity

sealed class AbstractProfileMode : IdentityMode {
    override fun getMode() = 5

    override fun toString() = "profi"
}
