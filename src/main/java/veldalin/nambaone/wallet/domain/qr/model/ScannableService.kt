/*
 * Matches a scanned string against each service's full-string regex and collects the captured
 * groups under that service's id. findMatches tries every entry, so one input can match several
 * services. Several entries share identical patterns, such as the four GAS entries, and all of
 * them then appear in the result.
 */
package veldalin.nambaone.wallet.domain.qr.model

import timber.log.Timber
import java.util.regex.Pattern

enum class ScannableService (
    val id: String,
    val regex: String
) {
    TEPLOSET(
        id = "CPRPS||Teploset",
        regex = "^10(\\d{8})(\\d{7})(\\d{2}?)\\d\$"
    ),

    TEPLOENERGO(
        id = "CPRPS||Teploenergo",
        regex = "^\\d{2}(\\d{8})\\d{6}(\\d{4})(\\d{2})\\d{2}\$"
    ),

    MASTER_DOMOFON(
        id = "CPRPS||MasterDomofon",
        regex = "^65(\\d{6})(\\d{4})(\\d{2})\$"
    ),

    DOMOFON_SERVICE(
        id = "CPRPS||DomofonService",
        regex = "^65(\\d{6})(\\d{4})(\\d{2})\$"
    ),

    CENTRAL_DOMOFON_SERVICE(
        id = "CPRPS||CentralDomofonService",
        regex = "^95(\\d{7})(\\d{4})(\\d{2})\$"
    ),

    CENTER_DOMOFON(
        id = "CPRPS||CenterDomofon",
        regex = "^95(\\d{7})(\\d{4})(\\d{2})\$"
    ),

    BISHKEK_GOR_LIFT(
        id = "CPRPS||BishkekGorlift",
        regex = "^93\\d(\\d{7})\\d{5}(\\d{5})(\\d{2})\$"
    ),

    LIFT(
        id = "CPRPS||Lift",
        regex = "^\\d{2}(\\d{6})\\d{1}(\\d{4})(\\d{2})\\d{1}\$"
    ),

    TAZALYK(
        id = "CPRPS||Tazalyk",
        regex = "^[01][349](\\d{8})(\\d{5})(\\d{2})\\d\$"
    ),

    VODOKANAL(
        id = "CPRPS||Vodokanal",
        regex = "^02(\\d{8})\\d(\\d{4})(\\d{2})\\d{3}\$"
    ),

    GAS(
        id = "CPRPS||Gas",
        regex = "^03(\\d{9})\\d{3}(\\d{6})(\\d{2})\\d{6}\$"
    ),

    GAS_JALAL_ABAD(
        id = "CPRPS||GasJalalAbad",
        regex = "^03(\\d{9})\\d{3}(\\d{6})(\\d{2})\\d{6}\$"
    ),

    GAS_OSH(
        id = "CPRPS||GasOsh",
        regex = "^03(\\d{9})\\d{3}(\\d{6})(\\d{2})\\d{6}\$"
    ),

    GAS_BATKEN(
        id = "CPRPS||GasBatken",
        regex = "^03(\\d{9})\\d{3}(\\d{6})(\\d{2})\\d{6}\$"
    ),

    KOMTRANSKOM(
        id = "CPRPS||Komtranscom",
        regex = "^95(\\d{8})(\\d{5})(\\d{2})\\d\$"
    ),

    SEVER_ELECTRO_LINE(
        id = "CPRPS||SeverelectroLine",
        regex = "^00(\\d{9})00(\\d{7})(\\d{2})\\d\$"
    ),

    OSH_ELECTRO(
        id = "CPRPS||Oshelectro",
        regex = "^(\\d{11})(\\d{3})(\\d{2})\$"
    );

    companion object {
        /**
         * Returns a map from service id to its captured groups, in group order, or an empty map
         * when nothing matches. Example: "65" followed by six, four and two digits (14 in all)
         * matches only MASTER_DOMOFON and DOMOFON_SERVICE, and each gets those three groups.
         */
        fun findMatches(data : String) : Map<String, List<String>> {
            val dataMap = hashMapOf<String, MutableList<String>>()
            for (service in values()) {
                // Each pattern is compiled on every call. matches() requires the whole input to
                // fit, not just a substring.
                val p = Pattern.compile(service.regex)
                val m = p.matcher(data)
                if (m.matches()) {
                    // The entry is created as soon as the pattern matches, so a matching id
                    // appears even if no group is added.
                    dataMap[service.id] = arrayListOf()
                    for (i in 1..m.groupCount()) {
                        try {
                            // A group that took no part in the match yields null and is skipped.
                            m.group(i)?.let { result ->
                                dataMap[service.id]?.add(result)
                            }
                        } catch (e : Exception) {
                            Timber.e("No match found")
                        }
                    }
                }
            }

            // The result is a HashMap, so its ids are not in declaration order.
            return dataMap
        }
    }
}
