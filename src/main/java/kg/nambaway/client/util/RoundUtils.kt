/*
 * Formats distances and costs as strings. roundCost gives two decimals with a dot separator,
 * getCostInteger builds on it by trimming ".00", and normalizeCost trims or pads a cost string
 * that is already formatted.
 */
package kg.nambaway.client.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object RoundUtils {

    /**
     * For example, 12345 becomes 12.345, rounds HALF_UP to 12.35 and returns "12.35"; 12000
     * returns "12.0" because of the conversion back to Double.
     */
    fun convertMeterToKilometer(totalDistance: Int): String {
        val numberDistance = totalDistance / 1000.0
        var bd = BigDecimal.valueOf(numberDistance)
        bd = bd.setScale(2, RoundingMode.HALF_UP)

        return bd.toDouble().toString()
    }

    /**
     * Removes a fraction of ".00": "12.00" becomes "12", while "12.50" and "12.05" stay
     * unchanged.
     */
    fun getCostInteger(cost: Double?): String {
        var costt = roundCost(cost)

        if (costt.endsWith(".00")) {
            val endIndex = costt.indexOf(".00")
            costt = costt.substring(0, endIndex)
        }

        return costt
    }

    /**
     * Counts the digits after the last '.', e.g. "5.7" gives 1; a string with no dot gives 0.
     */
    private fun countOfDecimals(cost: String): Int {
        var i = cost.length - 1

        while (i >= 0) {
            if (cost[i] == '.') {
                return cost.length - i - 1
            }
            i--
        }

        return 0
    }

    fun normalizeCost(costt: String): String {
        // 5.00 -> 5, 5.7 -> 5.70
        val doubleNumber = costt.toDouble()
        val rounded = doubleNumber.toInt()

        if (Math.abs(doubleNumber - rounded) <= 1e-9) {
            return rounded.toString()
        } else if (countOfDecimals(costt) == 1) {
            return costt + "0"
        }

        return costt
    }

    /**
     * The separator is forced to '.' whatever the locale, so 7.5 always becomes "7.50" and 0.0
     * becomes "0.00".
     */
    fun roundCost(cost: Double?): String {
        val df =
            DecimalFormat("#0.00")
        val dfs = DecimalFormatSymbols.getInstance()
        dfs.decimalSeparator = '.'
        df.decimalFormatSymbols = dfs
        return df.format(cost)
    }

}
