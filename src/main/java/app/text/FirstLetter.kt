package app.text

/**
 * The first non-blank character in upper case, shown in place of a missing logo; empty when there
 * is none.
 */
fun String?.firstLetter(): String =
    this?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""

/**
 * Up to two initials, the first letters of the first two words in upper case, shown in place of
 * a missing logo; empty when there are none.
 */
fun String?.initials(): String =
    this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.take(2)
        ?.joinToString("") { it.first().uppercaseChar().toString() } ?: ""
