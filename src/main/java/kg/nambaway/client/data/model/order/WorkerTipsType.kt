/*
 * Lists the two kinds of worker tip: MONEY and PERCENT.
 */
package kg.nambaway.client.data.model.order

enum class WorkerTipsType {
    MONEY,
    PERCENT
}
