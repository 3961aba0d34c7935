package veldalin.nambaone.wallet.domain.shared.model

private const val MAX_UNIT_SYMBOLS = 11
private const val MAX_NANOS_SYMBOLS = 2
/**
 * Allows 11 unit digits, 2 nanos digits and 4 more characters, 17 in all.
 */
private const val MAX_NUMBER_OF_CHARS = MAX_UNIT_SYMBOLS + MAX_NANOS_SYMBOLS + 4
private const val AMOUNT_FORMAT = "[000] [000] [000]"
