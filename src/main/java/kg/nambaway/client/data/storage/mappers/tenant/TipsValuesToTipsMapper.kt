/*
 * Parses a semicolon-separated tips string into (WorkerTipsType, amount) pairs. Each segment holds
 * a number followed by the lowercased type name. For example, "50money;10percent" gives [(MONEY,
 * 50.0), (PERCENT, 10.0)]. Zero amounts and segments that match no type are dropped, and output
 * order follows the input.
 */
package kg.nambaway.client.data.storage.mappers.tenant

import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.data.storage.EntityMapper
import androidx.core.util.Pair
import java.util.Locale

class TipsValuesToTipsMapper : EntityMapper<String, ArrayList<Pair<WorkerTipsType, Float>>> {
    override fun responseToCached(item: String): ArrayList<Pair<WorkerTipsType, Float>> {
        val toReturn = ArrayList<Pair<WorkerTipsType, Float>>()
        // An empty string gives an empty list without splitting.
        if (item.isNotEmpty()) {
            item.split(";").forEach {
                // MONEY is checked first, so a segment containing both names is read as money.
                if (it.contains(WorkerTipsType.MONEY.name.lowercase(Locale.getDefault()))) {
                    val index = it.indexOf(WorkerTipsType.MONEY.name.lowercase(Locale.getDefault()))
                    // Everything before the type name must parse as a float. For example, "abc" in
                    // "abcmoney" makes toFloat throw.
                    val value = it.substring(0, index).toFloat()
                    // A zero amount such as "0money" is skipped rather than added.
                    if(value != 0F) {
                        toReturn.add(
                            Pair(
                                WorkerTipsType.MONEY,
                                value
                            )
                        )
                    }
                } else if (it.contains(WorkerTipsType.PERCENT.name.lowercase(Locale.getDefault()))) {
                    val index = it.indexOf(WorkerTipsType.PERCENT.name.lowercase(Locale.getDefault()))
                    // Same rule as for money: the text before "percent" is the amount, and zero is
                    // dropped.
                    val value = it.substring(0, index).toFloat()
                    if(value != 0F) {
                        toReturn.add(
                            Pair(
                                WorkerTipsType.PERCENT,
                                value
                            )
                        )
                    }
                }
            }
        }
        return toReturn
    }

    override fun responseToCachedList(list: List<String>): List<ArrayList<Pair<WorkerTipsType, Float>>> {
        TODO("Not yet implemented")
    }
}
