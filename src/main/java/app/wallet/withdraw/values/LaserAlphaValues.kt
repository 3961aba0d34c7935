/*
 * Eight alpha levels that rise from 0 to 255 and fall back, forming one cycle.
 */
package app.wallet.withdraw.values

object LaserAlphaValues {
    val values: Array<Int> = arrayOf(0, 64, 128, 192, 255, 192, 128, 64)
}
