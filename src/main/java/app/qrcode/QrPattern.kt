/*
 * Enumerates QR code kinds, each paired with a regex matching its content.
 */
package app.qrcode

enum class QrPattern(val qrRegex: String) {
    TRANSFER("0.{21}"),
    PAYMENT("https?:\\/\\/(www\\.)?qrpay.example\\/#\\b([-a-zA-Z0-9_]*)"),
    UNKNOWN("")
}
