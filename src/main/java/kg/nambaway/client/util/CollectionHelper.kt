/*
 * Converts between string lists and comma-joined text, parses a map from "{k=v,...}" style text,
 * and casts untyped lists after checking each element.
 */
package kg.nambaway.client.util

object CollectionHelper {
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> List<*>.checkItemsAre(): List<T> =
            if (all { it is T })
                this as List<T>
            else
                throw NullPointerException()

    fun convertListToString(list: List<String?>, withSpace: Boolean): String {
        val sb = StringBuilder()
        var i = 0
        val i_max = list.size - 1
        while (i <= i_max) {
            sb.append(list[i])
            // There is no separator after the last element, and a null element appends as "null".
            sb.append(if(i == list.size - 1) "" else if (withSpace) ", " else ",")

            i += 1
        }
        "Array is: $sb"
        return sb.toString()
    }

    fun convertStringToList(stringArray: String): List<String> =
            ArrayList(stringArray.split(",".toRegex()))

    fun parseHashMap(property: String): Map<String, String> {
        // restore changed hasmap string to primary format
        val item = if (property.length > 2)
            // Drops the first and last characters, so "{a=1,b=2}" becomes "a=1,b=2".
            property.substring(1, property.length - 1)
        else
            ""

        // separate element
        // An empty map ("{}") has no pairs.
        val hash = if (item.isEmpty()) emptyList() else item.split(",".toRegex())

        // split into local map by separator
        val map = HashMap<String, String>()
        for (pair in hash) {
            val par = pair.split("=".toRegex())
            map[par[0]] = par[1]
        }
        return map
    }
}
