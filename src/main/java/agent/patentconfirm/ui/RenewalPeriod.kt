/*
 * Lists renewal periods, each holding its length as a whole number.
 */
package agent.patentconfirm.ui

enum class RenewalPeriod(val period: Int) {
    HALF_MONTH(15), MONTH(30), THREE_MONTH(90), HALF_YEAR(180)
}
